/*
 * Fabric's AFTER_INIT hook attaches an after-render listener to each class_465 screen as it is set
 * up, and that listener runs on every frame of that screen. It walks the screen's slots, asks
 * MendingHelper whether each stack has Mending and whether it is at or below the threshold, and
 * draws the mark at the slot's offset from the background origin. The background origin comes from
 * the HandledScreenAccessor mixin. The config is fetched on every frame, so changing
 * mendingIndicator takes effect at once without a reload.
 */
package pacific.armorstatus.client.render;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_465;

import pacific.armorstatus.client.MendingHelper;
import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.mixin.HandledScreenAccessor;

/**
 * Marks every slot of an open HandledScreen whose item has Mending with a ♻: orange when the item
 * is at or below the mending threshold, green otherwise (the HUD indicator's colours).
 */
public class MendingOverlayRenderer {

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_465<?> handled)) return;
            ScreenEvents.afterRender(screen).register((s, ctx, mouseX, mouseY, tickDelta) -> {
                ArmorStatusConfig cfg = ConfigManager.getConfig();
                if (!cfg.mendingIndicator) return;
                HandledScreenAccessor accessor = (HandledScreenAccessor) handled;
                for (class_1735 slot : handled.method_17577().field_7761) {
                    class_1799 stack = slot.method_7677();
                    if (!MendingHelper.hasMending(stack, client)) continue;
                    int color = MendingHelper.isBelowMendingThreshold(stack, cfg, client) ? 0xFFFFAA00 : 0xFF55FF55;
                    // The slot's own x and y are added to the background origin. In the inventory,
                    // slots 9 and 10 sit 18 apart, at x 240 and 258.
                    ctx.method_51433(client.field_1772, "♻",
                            accessor.getBackgroundX() + slot.field_7873, accessor.getBackgroundY() + slot.field_7872,
                            color, true);
                }
            });
        });
    }
}
