// Stand-in for Minecraft's NarrationMessageBuilder (intermediary class_6382); the mod calls nothing on it.
package net.minecraft;

public interface class_6382 {
}
