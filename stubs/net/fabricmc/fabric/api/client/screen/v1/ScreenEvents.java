// Stand-in for Fabric API's ScreenEvents: AFTER_INIT, and each screen's own afterRender event, made afresh
// each time the screen is initialised (clearEvents), as Fabric does.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, w, h) ->
            listeners.forEach(l -> l.afterInit(client, screen, w, h)));

    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    /** Called by the client before it initialises the screen. */
    public static void clearEvents(class_437 screen) { AFTER_RENDER.remove(screen); }

    public static Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, ctx, mx, my, delta) ->
                listeners.forEach(l -> l.afterRender(sc, ctx, mx, my, delta))));
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
