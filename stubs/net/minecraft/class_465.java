// Stand-in for Minecraft's HandledScreen (intermediary class_465): a screen over a screen handler whose
// 176x166 background is centred, with its top-left at field_2776/field_2800. It implements the mod's
// HandledScreenAccessor in place of the Mixin transformation that would add it in the game.
package net.minecraft;

import pacific.armorstatus.mixin.HandledScreenAccessor;

public abstract class class_465<T extends class_1703> extends class_437 implements HandledScreenAccessor {
    protected final T field_2797;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(field_2776, field_2800, field_2776 + 176, field_2800 + 166, 0xFFC6C6C6);
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            ctx.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
            if (!slot.method_7677().method_7960()) ctx.method_51427(slot.method_7677(), x, y);
        }
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public int getBackgroundX() { return field_2776; }
    @Override public int getBackgroundY() { return field_2800; }
}
