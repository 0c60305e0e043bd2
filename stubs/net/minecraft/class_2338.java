// Stand-in for Minecraft's BlockPos (intermediary class_2338); the mod only passes it on.
package net.minecraft;

public class class_2338 {
}
