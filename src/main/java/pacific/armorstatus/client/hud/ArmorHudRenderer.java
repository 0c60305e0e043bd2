/*
 * Draws durability readouts for worn armor and held items on the HUD every frame through a
 * registered HUD callback. Drawing stops when there is no player, when the client's
 * field_1690.field_1842 option is set, or when hudVisible is false. SET mode stacks armor entries
 * from a preset anchor and places hands from their own base. INDIVIDUAL mode gives each of the six
 * slots its own position, format and scale from the config arrays. Both modes compute the
 * remaining durability ratio and a warning color, then call renderEntry. renderEntry draws the
 * icon, the text and an optional Mending marker inside a pushed, translated and scaled matrix.
 */
package pacific.armorstatus.client.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

import pacific.armorstatus.client.MendingHelper;
import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

public class ArmorHudRenderer {

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166
    };

    /**
     * A fixed estimate of an entry's width, used only to anchor right and centered presets. The
     * actual text width is not measured for this.
     */
    private static final int ENTRY_WIDTH   = 70;
    /**
     * Vertical room kept clear at the bottom of the screen when an entry is anchored to a bottom
     * preset.
     */
    private static final int HOTBAR_MARGIN = 24;

    public static void register() {
        HudRenderCallback.EVENT.register(ArmorHudRenderer::onHudRender);
    }

    private static void onHudRender(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (!cfg.hudVisible) return;

        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            renderIndividual(ctx, client, cfg);
        } else {
            renderSet(ctx, client, cfg);
        }
    }

    // —— SET mode ——————————————————————————————————————————————————————————————
    private static void renderSet(class_332 ctx, class_310 client, ArmorStatusConfig cfg) {
        class_327 tr = client.field_1772;
        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();
        int baseX = resolveBaseX(cfg, sw);
        int baseY = resolveBaseY(cfg, sh);

        // Uses the same 0.3 to 4.0 validity range as getSlotScale, so an out-of-range set scale
        // renders at 1.0.
        float scale = (cfg.setScale >= 0.3f && cfg.setScale <= 4.0f) ? cfg.setScale : 1.0f;
        int spacing = cfg.setSpacing;
        int stepX   = (int)(spacing * scale);   // spacing along render direction
        int stepY   = (int)(spacing * scale);

        boolean[] show  = {cfg.showHelmet, cfg.showChestplate, cfg.showLeggings, cfg.showBoots};
        int[]     color = {cfg.helmetColor, cfg.chestplateColor, cfg.leggingsColor, cfg.bootsColor};

        // Pass 1 — armor
        // renderIdx is the position among rendered entries only (skips hidden or empty pieces)
        int renderIdx = 0;
        // renderIdx advances only when an entry is actually drawn, so hidden, empty or
        // undamageable slots leave no gap. With the helmet hidden, the chestplate takes position
        // 0.
        for (int i = 0; i < 4; i++) {
            if (!show[i]) continue;
            class_1799 stack = client.field_1724.method_6118(ARMOR_SLOTS[i]);
            if (stack.method_7960() || !stack.method_7963()) continue;

            int max = stack.method_7936();
            int cur = max - stack.method_7919();
            // Only damageable stacks reach this point. For example, cur 100 of max 250 gives p =
            // 0.4.
            float p = cur / (float) max;

            int itemX = cfg.horizontal ? baseX + renderIdx * stepX : baseX;
            int itemY = cfg.horizontal ? baseY             : baseY + renderIdx * stepY;

            // A null format makes renderEntry fall back to the global cfg.format.
            renderEntry(ctx, tr, cfg, stack, cur, max, p,
                    applyWarningColor(p, color[i]), itemX, itemY, null, scale);
            renderIdx++;
        }

        // Pass 2 — hands, laid out from their own base position
        int handBaseX = cfg.handsSetX;
        int handBaseY = cfg.handsSetY;
        int handIdx = 0;

        // handIdx is incremented only after the main hand is drawn. If the main hand is empty or
        // undamageable, the off hand moves into position 0.
        if (cfg.showMainHand) {
            class_1799 s = client.field_1724.method_6047();
            if (!s.method_7960() && s.method_7963()) {
                int max = s.method_7936(), cur = max - s.method_7919();
                float p = cur / (float) max;
                int ix = cfg.horizontal ? handBaseX + handIdx * stepX : handBaseX;
                int iy = cfg.horizontal ? handBaseY             : handBaseY + handIdx * stepY;
                renderEntry(ctx, tr, cfg, s, cur, max, p,
                        applyWarningColor(p, cfg.mainHandColor), ix, iy, null, scale);
                handIdx++;
            }
        }
        if (cfg.showOffHand) {
            class_1799 s = client.field_1724.method_6079();
            if (!s.method_7960() && s.method_7963()) {
                int max = s.method_7936(), cur = max - s.method_7919();
                float p = cur / (float) max;
                int ix = cfg.horizontal ? handBaseX + handIdx * stepX : handBaseX;
                int iy = cfg.horizontal ? handBaseY             : handBaseY + handIdx * stepY;
                renderEntry(ctx, tr, cfg, s, cur, max, p,
                        applyWarningColor(p, cfg.offHandColor), ix, iy, null, scale);
            }
        }
    }

    // —— INDIVIDUAL mode ———————————————————————————————————————————————————————
    private static void renderIndividual(class_332 ctx, class_310 client, ArmorStatusConfig cfg) {
        class_327 tr = client.field_1772;

        // Armor slots
        boolean[] show  = {cfg.showHelmet, cfg.showChestplate, cfg.showLeggings, cfg.showBoots};
        int[]     color = {cfg.helmetColor, cfg.chestplateColor, cfg.leggingsColor, cfg.bootsColor};

        // Loop index i is also the config slot index 0-3, so each armor piece reads its own
        // position, format and scale. The hands use indices 4 and 5.
        for (int i = 0; i < 4; i++) {
            if (!show[i]) continue;
            class_1799 stack = client.field_1724.method_6118(ARMOR_SLOTS[i]);
            if (stack.method_7960() || !stack.method_7963()) continue;

            int max = stack.method_7936();
            int cur = max - stack.method_7919();
            float p = cur / (float) max;

            renderEntry(ctx, tr, cfg, stack, cur, max, p,
                    applyWarningColor(p, color[i]),
                    cfg.getSlotX(i), cfg.getSlotY(i), cfg.getSlotFormat(i), cfg.getSlotScale(i));
        }

        // Hands
        if (cfg.showMainHand) {
            class_1799 s = client.field_1724.method_6047();
            if (!s.method_7960() && s.method_7963()) {
                int max = s.method_7936(), cur = max - s.method_7919();
                float p = cur / (float) max;
                renderEntry(ctx, tr, cfg, s, cur, max, p,
                        applyWarningColor(p, cfg.mainHandColor),
                        cfg.getSlotX(4), cfg.getSlotY(4), cfg.getSlotFormat(4), cfg.getSlotScale(4));
            }
        }
        if (cfg.showOffHand) {
            class_1799 s = client.field_1724.method_6079();
            if (!s.method_7960() && s.method_7963()) {
                int max = s.method_7936(), cur = max - s.method_7919();
                float p = cur / (float) max;
                renderEntry(ctx, tr, cfg, s, cur, max, p,
                        applyWarningColor(p, cfg.offHandColor),
                        cfg.getSlotX(5), cfg.getSlotY(5), cfg.getSlotFormat(5), cfg.getSlotScale(5));
            }
        }
    }

    // —— Entry renderer ————————————————————————————————————————————————————————
    /**
     * Renders one slot entry: icon [text] [+mending].
     *
     * @param ctx       DrawContext
     * @param tr        font renderer
     * @param cfg       config
     * @param stack     item stack for this slot
     * @param cur       current durability
     * @param max       max durability
     * @param pct       percent (0-1)
     * @param color     ARGB color for the durability text
     * @param x         origin X (before scale)
     * @param y         origin Y (before scale)
     * @param slotFmt   per-slot display format; null = use cfg.format
     */
    private static void renderEntry(class_332 ctx, class_327 tr, ArmorStatusConfig cfg,
                                    class_1799 stack, int cur, int max, float pct, int color,
                                    int x, int y, ArmorStatusConfig.SlotFormat slotFmt, float scale) {
        // The translate comes before the scale, so x and y stay in screen pixels while the entry's
        // contents are scaled around that origin. The popMatrix at the end keeps this transform
        // from leaking into later HUD drawing.
        Matrix3x2fStack ms = ctx.method_51448();
        ms.pushMatrix();
        ms.translate(x, y);
        if (scale != 1.0f) ms.scale(scale, scale);

        // 1. Icon
        int textX = 0;
        if (cfg.showIcons) {
            // With icons on, the item is drawn at the origin and the text is shifted 18 pixels
            // right to clear it.
            ctx.method_51427(stack, 0, -4);
            textX = 18;
        }

        // 2. Durability text
        String text = slotFmt != null
                ? (slotFmt == ArmorStatusConfig.SlotFormat.NUMBER ? cur + "/" + max : String.format("%.0f%%", pct * 100))
                : buildText(cfg.format, cur, max, pct);
        ctx.method_51433(tr, text, textX, 0, color, true);

        // 3. Mending indicator  (placed after text + 2px gap)
        if (cfg.mendingIndicator) {
            class_310 mc = class_310.method_1551();
            if (MendingHelper.hasMending(stack, mc)) {
                boolean needsFix = MendingHelper.isBelowMendingThreshold(stack, cfg, mc);
                // Blinking red/yellow when critical (at or below warnCritPct durability)
                boolean isCritical = pct * 100 <= cfg.warnCritPct;
                int mendColor;
                if (isCritical) {
                    // Integer division by 400 changes the parity every 400 ms, so the marker
                    // alternates between red and yellow at that rate.
                    mendColor = (System.currentTimeMillis() / 400) % 2 == 0 ? 0xFFFF4444 : 0xFFFFFF00;
                } else {
                    // Orange means the item is at or below the Mending threshold. Green means it
                    // has Mending but is above the threshold.
                    mendColor = needsFix ? 0xFFFFAA00 : 0xFF55FF55;
                }
                // The marker's position is taken from the measured width of the text actually
                // drawn, so it follows both display formats.
                int mendX = textX + tr.method_1727(text) + 2;
                ctx.method_51433(tr, "♻", mendX, 0, mendColor, false);
                // XP bottle count right of ♻ when low and we have bottles
                if (needsFix) {
                    // The bottle count is computed again for every entry that needs repair, on
                    // every frame. It is shown only when it is above zero.
                    int xpCount = MendingHelper.countXpBottles(mc);
                    if (xpCount > 0) {
                        String xpStr = "×" + xpCount;
                        int xpX = mendX + tr.method_1727("♻") + 1;
                        ctx.method_51433(tr, xpStr, xpX, 0, 0xFFAAFF00, false);
                    }
                }
            }
        }

        ms.popMatrix();
    }

    // —— Helpers ———————————————————————————————————————————————————————————————
    private static String buildText(ArmorStatusConfig.DisplayFormat format, int cur, int max, float p) {
        return switch (format) {
            // Every format other than NUMBER, which currently means only PERCENTAGE, falls through
            // to the rounded percentage.
            case NUMBER     -> cur + "/" + max;
            default         -> String.format("%.0f%%", p * 100);
        };
    }

    private static int applyWarningColor(float pct, int configured) {
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        float p = pct * 100;
        // Checks go from most severe to least, and each is inclusive. For example, 0.2 becomes 20,
        // which fails the 10 test and passes the 25 test, so colorLow is returned. The configured
        // base color shows only above warnMidPct.
        if (p <= cfg.warnCritPct) return cfg.colorCrit;
        if (p <= cfg.warnLowPct)  return cfg.colorLow;
        if (p <= cfg.warnMidPct)  return cfg.colorMid;
        return configured;
    }

    private static int resolveBaseX(ArmorStatusConfig cfg, int sw) {
        int margin = 2;
        return switch (cfg.position) {
            case TOP_LEFT,    BOTTOM_LEFT    -> margin + cfg.customX;
            // For right presets, customX moves the anchor leftward. For example, a screen width of
            // 320 with customX 2 gives 320 - 70 - 2 - 2 = 246.
            case TOP_RIGHT,   BOTTOM_RIGHT   -> sw - ENTRY_WIDTH - margin - cfg.customX;
            // Centers an ENTRY_WIDTH-wide block, then shifts it by customX. A width of 320 with
            // customX 0 gives 125.
            case BOTTOM_CENTER               -> sw / 2 - ENTRY_WIDTH / 2 + cfg.customX;
            case CUSTOM                      -> cfg.customX;
        };
    }

    private static int resolveBaseY(ArmorStatusConfig cfg, int sh) {
        int margin = 2;
        float scale = (cfg.setScale >= 0.3f && cfg.setScale <= 4.0f) ? cfg.setScale : 1.0f;
        // Counts armor slots that are enabled, whether or not anything is worn. Hand entries,
        // which have their own base, are not counted.
        int armorSlots = (cfg.showHelmet ? 1 : 0) + (cfg.showChestplate ? 1 : 0)
                       + (cfg.showLeggings ? 1 : 0) + (cfg.showBoots ? 1 : 0);
        int step = (int)(cfg.setSpacing * scale);
        // A horizontal row takes one step of height. A vertical stack takes one step per enabled
        // slot, with a minimum of one.
        int totalHeight = cfg.horizontal ? step : Math.max(1, armorSlots) * step;

        return switch (cfg.position) {
            case TOP_LEFT, TOP_RIGHT         -> margin + cfg.customY;
            case BOTTOM_LEFT, BOTTOM_RIGHT,
                 BOTTOM_CENTER              -> sh - totalHeight - HOTBAR_MARGIN - cfg.customY;
            case CUSTOM                     -> cfg.customY;
        };
    }

}
