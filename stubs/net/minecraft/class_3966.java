// Stand-in for Minecraft's EntityHitResult (intermediary class_3966); the mod only passes it on.
package net.minecraft;

public class class_3966 {
}
