// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779); the mod calls nothing on it.
package net.minecraft;

public interface class_9779 {
}
