// Stand-in for Minecraft's BlockHitResult (intermediary class_3965); the mod only passes it on.
package net.minecraft;

public class class_3965 {
}
