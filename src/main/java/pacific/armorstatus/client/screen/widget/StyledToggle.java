/*
 * A labeled on/off switch bound through getter and setter to a boolean. A press with button 0
 * writes the negation of the current getter value, and each render reads getter again to draw the
 * track, the knob position and the label color.
 */
package pacific.armorstatus.client.screen.widget;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class StyledToggle extends class_339 {
    private final class_2561 label;
    private final BooleanSupplier getter;
    private final Consumer<Boolean> setter;

    public StyledToggle(int x, int y, int w, int h,
                        class_2561 label, BooleanSupplier getter, Consumer<Boolean> setter) {
        // An empty message is passed up; the label is kept in its own field and drawn in
        // method_48579.
        super(x, y, w, h, class_2561.method_43473());
        this.label  = label;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubleClick) {
        // Flips whatever getter reports at click time, so the widget keeps no state of its own.
        if (click.method_74245() == 0) setter.accept(!getter.getAsBoolean());
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        boolean on = getter.getAsBoolean();
        class_327 tr = class_310.method_1551().field_1772;

        int bg = method_49606() ? 0xFF2A2A40 : 0xFF1E1E30;
        ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);

        // Switch track and knob
        int tx = method_46426() + 4, ty = method_46427() + method_25364() / 2 - 5;
        // A 24 x 10 track; the 8 px knob sits at offset 2 when off and offset 14 when on, leaving
        // 2 px at either end.
        ctx.method_25294(tx, ty, tx + 24, ty + 10, on ? 0xFF1565C0 : 0xFF383848);
        int kx = on ? tx + 14 : tx + 2;
        ctx.method_25294(kx, ty + 1, kx + 8, ty + 9, on ? 0xFF00BCD4 : 0xFF666680);

        // The label starts 32 px in, clear of the track that ends 28 px in, and is dimmed when
        // off.
        ctx.method_51439(tr, label,
                method_46426() + 32, method_46427() + (method_25364() - 8) / 2,
                on ? 0xFFEEEEFF : 0xFF888899, false);
    }

    @Override protected void method_47399(class_6382 b) {}
}
