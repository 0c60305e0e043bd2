/*
 * A horizontal slider bound through getter and setter to an int from 0 to maxValue. It holds no
 * value of its own: each frame it reads getter to draw the label, the track, a fill colored by
 * fraction and a handle. Pressing button 0 inside the widget starts a drag; that press and each
 * later drag event turn the pointer x into a value that is passed to setter, and any release ends
 * the drag.
 */
package pacific.armorstatus.client.screen.widget;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class DurabilitySlider extends class_339 {
    private final class_2561 label;
    private final int maxValue;
    private final IntSupplier getter;
    private final IntConsumer setter;
    /**
     * Set only by a press inside the widget, so drag events outside it keep updating until
     * release.
     */
    private boolean dragging = false;

    public DurabilitySlider(int x, int y, int w, int h,
                            class_2561 label, IntSupplier getter, IntConsumer setter) {
        // Defaults to a range of 0 to 100, which the label shows as a percent.
        this(x, y, w, h, label, 100, getter, setter);
    }

    public DurabilitySlider(int x, int y, int w, int h,
                            class_2561 label, int maxValue, IntSupplier getter, IntConsumer setter) {
        super(x, y, w, h, class_2561.method_43473());
        this.label    = label;
        this.maxValue = maxValue;
        this.getter   = getter;
        this.setter   = setter;
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        int value = getter.getAsInt();
        class_327 tr = class_310.method_1551().field_1772;

        // Label
        String suffix = maxValue == 100 ? "%" : "/" + maxValue;
        // Example: 40 with max 100 shows "40%", while 40 with max 64 shows "40/64".
        ctx.method_51439(tr,
                class_2561.method_43473().method_10852(label).method_27693(":  " + value + suffix),
                method_46426(), method_46427() - 11, 0xFFAAAACC, false);

        // Track
        int ty = method_46427() + method_25364() / 2 - 2;
        ctx.method_25294(method_46426(), ty, method_46426() + method_25368(), ty + 4, 0xFF252535);

        // Filled portion
        int fillW = maxValue > 0 ? (int) ((value / (float) maxValue) * method_25368()) : 0;
        // The maxValue > 0 guards keep a zero range from dividing by zero, which leaves an empty
        // fill.
        float pct = maxValue > 0 ? value / (float) maxValue : 0f;
        // Example: 20 of 100 gives 0.20, which fails the 0.10 test and falls in the 0.25 band.
        int fillColor = pct <= 0.10f ? 0xFFEF5350
                : pct <= 0.25f ? 0xFFFF9800
                : pct <= 0.50f ? 0xFFFFEB3B
                :                0xFF4CAF50;
        // The fill width is value / max of the widget width, so 30 of 100 on a 120 px track gives
        // 36 px; at zero nothing is drawn.
        if (fillW > 0) ctx.method_25294(method_46426(), ty, method_46426() + fillW, ty + 4, fillColor);

        // Handle
        int hx = method_46426() + fillW;
        int hc = (method_49606() || dragging) ? 0xFFFFFFFF : 0xFFBBBBCC;
        // The handle is 8 px wide, centered on the end of the fill, and spans the full widget
        // height.
        ctx.method_25294(hx - 4, method_46427(), hx + 4, method_46427() + method_25364(), hc);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        // Sets the value on the press as well, so a single click jumps to that spot.
        if (click.method_74245() == 0 && method_25405(click.comp_4798(), click.comp_4799())) {
            dragging = true;
            applyMouse(click.comp_4798());
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        // Updates from x alone; the vertical position is ignored while dragging.
        if (dragging) { applyMouse(click.comp_4798()); return true; }
        return false;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Clears the drag on any release and returns false, leaving the event unclaimed.
        dragging = false;
        return false;
    }

    private void applyMouse(double mx) {
        // Maps the pointer offset to a value and clamps it: with left 10, width 100 and max 100, x
        // = 60 gives 50; x left of the track gives 0 and x past it gives maxValue.
        int v = (int) Math.round(Math.max(0, Math.min(maxValue, (mx - method_46426()) / method_25368() * maxValue)));
        setter.accept(v);
    }

    @Override protected void method_47399(class_6382 b) {}
}
