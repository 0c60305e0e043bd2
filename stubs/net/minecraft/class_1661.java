// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 0-8 hotbar (the selected slot
// 0 is the main hand), 9-35 main, 36 feet, 37 legs, 38 chest, 39 head, 40 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    final class_1799[] stacks = new class_1799[41];

    public class_1661() { Arrays.fill(stacks, class_1799.field_8037); }

    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
