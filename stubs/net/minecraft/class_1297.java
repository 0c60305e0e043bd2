// Stand-in for Minecraft's Entity (intermediary class_1297); the mod only passes it on.
package net.minecraft;

public class class_1297 {
}
