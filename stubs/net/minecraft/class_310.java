// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, its player, world,
// options, text renderer, screen, interaction manager and GUI-scaled window. setScreen prints the new
// screen, gives it fresh screen events, initialises it and fires Fabric's ScreenEvents.AFTER_INIT.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_636 field_1761;
    private final class_1041 window;

    public class_310(int scaledWidth, int scaledHeight) {
        this.window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen == null) return;
        ScreenEvents.clearEvents(screen);
        screen.method_25423(this, window.method_4486(), window.method_4502());
        ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.method_4486(), window.method_4502());
    }
}
