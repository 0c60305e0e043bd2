// Stand-in for Minecraft's KeyInput (intermediary class_11908): a GLFW key code and modifier bits.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4797) {
}
