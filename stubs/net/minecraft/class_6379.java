// Stand-in for Minecraft's Selectable (intermediary class_6379): a bound of Screen.addDrawableChild.
package net.minecraft;

public interface class_6379 {
}
