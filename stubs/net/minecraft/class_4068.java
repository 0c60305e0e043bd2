// Stand-in for Minecraft's Drawable (intermediary class_4068): a bound of Screen.addDrawableChild.
package net.minecraft;

public interface class_4068 {
}
