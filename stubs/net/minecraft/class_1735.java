// Stand-in for Minecraft's Slot (intermediary class_1735): one stack of an inventory, at a position
// of its screen.
package net.minecraft;

public class class_1735 {
    private final class_1799[] stacks;
    private final int index;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1799[] stacks, int index, int x, int y) {
        this.stacks = stacks;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return stacks[index]; }
    public void method_7673(class_1799 stack) { stacks[index] = stack; }
}
