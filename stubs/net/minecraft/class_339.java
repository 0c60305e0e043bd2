// Stand-in for Minecraft's ClickableWidget (intermediary class_339): position, size, message, hover and
// focus. It takes a button-0 click inside its bounds and calls onClick; render sets hovered from the mouse.
package net.minecraft;

/**
 * Position, size and message are fixed at construction, and there is no active or visible flag,
 * unlike the game's widget, whose setters and flags can change or disable these.
 */
public abstract class class_339 implements class_364, class_4068, class_6379 {
    private final int x, y, width, height;
    private final class_2561 message;
    private boolean hovered, focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public final void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        hovered = method_25405(mouseX, mouseY);
        method_48579(ctx, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 ctx, int mouseX, int mouseY, float delta);
    protected abstract void method_47399(class_6382 builder);

    public void method_25348(class_11909 click, boolean doubled) {}

    /**
     * Plays no click sound before onClick, unlike the game's widget.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) return false;
        method_25348(click, doubled);
        return true;
    }

    public boolean method_25403(class_11909 click, double dx, double dy) { return false; }
    public boolean method_25406(class_11909 click) { return false; }
    public boolean method_25404(class_11908 input) { return false; }
    public boolean method_25400(class_11905 input) { return false; }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public boolean method_49606() { return hovered; }
    public boolean method_25370() { return focused; }
    public void method_25365(boolean focused) { this.focused = focused; }
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
    public class_2561 method_25369() { return message; }
}
