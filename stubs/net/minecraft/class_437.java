// Stand-in for Minecraft's Screen (intermediary class_437): its title, size, children, focus and input
// as in the game. A click goes to each child in order and the first that takes it is focused (and, for
// button 0, dragged); drags and releases go to the focused child; Escape closes the screen; other keys
// and typed characters go to the focused child.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** What the client does on setScreen: size the screen, clear its children and call init(). */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add((class_339) child);
        return child;
    }

    protected void method_41843() {
        children.clear();
        focused = null;
        method_25426();
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 child : List.copyOf(children)) child.method_25394(ctx, mouseX, mouseY, delta);
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : List.copyOf(children)) {
            if (child.method_25402(click, doubled)) {
                if (focused != null && focused != child) focused.method_25365(false);
                focused = child;
                child.method_25365(true);
                if (click.method_74245() == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double dx, double dy) {
        return dragging && focused != null && focused.method_25403(click, dx, dy);
    }

    public boolean method_25406(class_11909 click) {
        dragging = false;
        return focused != null && focused.method_25406(click);
    }

    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256) {
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.method_25404(input);
    }

    public boolean method_25400(class_11905 input) { return focused != null && focused.method_25400(input); }

    public boolean method_25421() { return true; }
}
