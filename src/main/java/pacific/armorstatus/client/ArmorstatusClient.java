/*
 * Adds the mod's client-side startup. It loads the saved settings, registers the HUD, monitor and
 * overlay handlers, and creates three key bindings in the mod's own category. A single end-of-tick
 * listener then polls those keys each client tick. One key opens the settings screen; the other
 * two flip a config flag and save it straight away.
 */
package pacific.armorstatus.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.client.hud.ArmorHudRenderer;
import pacific.armorstatus.client.hud.MendingHudAlert;
import pacific.armorstatus.client.monitor.ArmorMonitor;
import pacific.armorstatus.client.monitor.MendingMonitor;
import pacific.armorstatus.client.monitor.ToolGuardHandler;
import pacific.armorstatus.client.render.MendingOverlayRenderer;
import pacific.armorstatus.client.screen.ArmorStatusScreen;

public class ArmorstatusClient implements ClientModInitializer {

    /**
     * Category shared by all three bindings, built from the "armorstatus" namespace and path, so
     * they appear grouped together in the controls list.
     */
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655("armorstatus", "armorstatus"));

    private static class_304 openSettingsKey;
    private static class_304 toggleDisplayKey;
    private static class_304 toggleAutoEjectKey;

    @Override
    public void onInitializeClient() {
        // Loads the config before any handler is registered, so callbacks that read
        // ConfigManager.getConfig() see the saved values instead of defaults.
        ConfigManager.load();

        ArmorHudRenderer.register();
        MendingHudAlert.register();
        ArmorMonitor.register();
        MendingMonitor.register();
        ToolGuardHandler.register();
        MendingOverlayRenderer.register();

        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.armorstatus.settings", class_3675.class_307.field_1668, 320, CATEGORY));

        // Both toggle bindings are created with key code -1, unlike the settings key. The player
        // has to assign them before they can fire.
        toggleDisplayKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.armorstatus.toggle_display", class_3675.class_307.field_1668, -1, CATEGORY));

        toggleAutoEjectKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.armorstatus.toggle_auto_eject", class_3675.class_307.field_1668, -1, CATEGORY));

        // Each key is polled separately, so several of them can act in the same tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The screen is opened only while field_1755 is null. A press made while that field
            // holds a value is consumed without effect.
            if (openSettingsKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new ArmorStatusScreen(null));
            }
            if (toggleDisplayKey.method_1436()) {
                var cfg = ConfigManager.getConfig();
                // Each press flips the flag and saves it at once, so the new state is written to
                // disk without a separate save step.
                cfg.hudVisible = !cfg.hudVisible;
                ConfigManager.save();
            }
            if (toggleAutoEjectKey.method_1436()) {
                var cfg = ConfigManager.getConfig();
                cfg.autoEject = !cfg.autoEject;
                ConfigManager.save();
            }
        });
    }
}
