// Stand-in for Minecraft's Direction (intermediary class_2350); the mod only passes it on.
package net.minecraft;

public enum class_2350 {
}
