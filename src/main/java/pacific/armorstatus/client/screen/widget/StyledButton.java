/*
 * A flat button with three looks, selected, hovered and normal, chosen each frame from
 * selectedSupplier and the hover state. Selected takes priority over hover for the background, the
 * top accent and the text color. A press with button 0 runs the PressAction with the button
 * itself. Constructors accept either a String or a ready text label; the ones without a supplier
 * pass () -> false, so those buttons never draw as selected.
 */
package pacific.armorstatus.client.screen.widget;

import java.util.function.BooleanSupplier;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class StyledButton extends class_339 {
    /**
     * Background and text colors; C_ACCENT is also used, at partial alpha, for the hover strip.
     */
    private static final int C_BG_NORM = 0xFF222234;
    private static final int C_BG_HOV  = 0xFF2E2E48;
    private static final int C_BG_SEL  = 0xFF1565C0;
    private static final int C_ACCENT  = 0xFF00BCD4;
    private static final int C_TEXT_ON = 0xFFEEEEFF;
    private static final int C_TEXT_OFF= 0xFF8888AA;

    /**
     * Receives the pressed button so one callback can tell which button fired it.
     */
    @FunctionalInterface
    public interface PressAction { void onPress(StyledButton button); }

    /**
     * Queried on every render, so the selected look follows outside state without calling any
     * setter.
     */
    private final BooleanSupplier selectedSupplier;
    private final PressAction onPress;

    public StyledButton(int x, int y, int w, int h, String label,
                        BooleanSupplier selected, PressAction onPress) {
        super(x, y, w, h, class_2561.method_43470(label));
        this.selectedSupplier = selected;
        this.onPress = onPress;
    }

    public StyledButton(int x, int y, int w, int h, String label, PressAction onPress) {
        this(x, y, w, h, label, () -> false, onPress);
    }

    public StyledButton(int x, int y, int w, int h, class_2561 label,
                        BooleanSupplier selected, PressAction onPress) {
        super(x, y, w, h, label);
        this.selectedSupplier = selected;
        this.onPress = onPress;
    }

    public StyledButton(int x, int y, int w, int h, class_2561 label, PressAction onPress) {
        this(x, y, w, h, label, () -> false, onPress);
    }

    @Override
    public void method_25348(class_11909 click, boolean doubleClick) {
        // Other mouse buttons do nothing.
        if (click.method_74245() == 0) onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        boolean sel = selectedSupplier.getAsBoolean();
        boolean hov = method_49606();

        // Selected wins over hover, so a selected button keeps its color under the pointer.
        int bg = sel ? C_BG_SEL : (hov ? C_BG_HOV : C_BG_NORM);
        ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);

        // Selected buttons get a solid 2 px top strip; hovered, unselected buttons get a
        // translucent 1 px strip.
        if (sel) {
            ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 2, C_ACCENT);
        } else if (hov) {
            ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 1, 0x5500BCD4);
        }

        // Drawn after the accent, so a translucent light line overlays the top row and a dark line
        // shades the bottom row.
        ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 1, 0x25FFFFFF);
        ctx.method_25294(method_46426(), method_46427() + method_25364() - 1, method_46426() + method_25368(), method_46427() + method_25364(), 0x20000000);

        class_327 tr = class_310.method_1551().field_1772;
        // Centers the text: x = left + (width - text width) / 2, and y takes 8 as the text height,
        // so an 18 px button puts the text 5 px down.
        int tw = tr.method_27525(method_25369());
        int tc = sel ? C_TEXT_ON : (hov ? 0xFFCCDDFF : C_TEXT_OFF);
        ctx.method_51439(tr, method_25369(),
                method_46426() + (method_25368() - tw) / 2,
                method_46427() + (method_25364() - 8) / 2,
                tc, false);
    }

    @Override protected void method_47399(class_6382 b) {}
}
