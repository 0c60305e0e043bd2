// Stand-in for Minecraft's Element (intermediary class_364): a bound of Screen.addDrawableChild.
package net.minecraft;

public interface class_364 {
}
