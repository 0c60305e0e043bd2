// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): a sync id, slots and the cursor stack.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId) { this.field_7763 = syncId; }
}
