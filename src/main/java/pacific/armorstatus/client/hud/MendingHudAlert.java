/*
 * Renders a HUD panel listing every equipped stack that the mending check reports as below
 * threshold. It is drawn each frame through a registered HUD callback, or on demand through
 * drawPreview. collectLowItems walks four armor slots and both hands, and addIfLow turns each
 * qualifying stack into a LowItem with its fraction, rounded percent text and colors. draw then
 * lays the items out left to right, followed by an XP bottle count. Both drawing paths write the
 * drawn size into lastBoxW and lastBoxH.
 */
package pacific.armorstatus.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import pacific.armorstatus.client.MendingHelper;
import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

/**
 * Draws ALL mending-capable items that are below the threshold,
 * as an inline row of 16x16 icons, each with a durability bar beneath
 * and its durability % to the right.
 *
 * The panel sits at cfg.mendingAlertX / cfg.mendingAlertY and expands
 * to the right as more items come into play.
 */
public class MendingHudAlert {

    /**
     * Fixed panel height: 5 px top padding, a 16 px icon, a 2 px bar one pixel below it, and the
     * rest as bottom space; only the width grows with the item count.
     */
    public static final int BOX_H = 36;

    /**
     * Size of the most recently drawn panel, overwritten by both draw and drawPlaceholder; the
     * width stays 100 until the first draw.
     */
    public static int lastBoxW = 100;
    public static int lastBoxH = BOX_H;

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166
    };

    private static final int ICON_SIZE = 16;
    private static final int PAD = 5;   // padding inside box
    private static final int ITEM_GAP = 2;   // gap between item slots

    public static void register() {
        HudRenderCallback.EVENT.register(MendingHudAlert::onHudRender);
    }

    /**
     * Runs every HUD frame and returns before any work when there is no local player, when the
     * checked options flag is set, or when either mending switch in the config is off; with no
     * qualifying stack nothing is drawn and lastBoxW keeps its previous value.
     */
    private static void onHudRender(class_332 ctx, class_9779 tc) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (!cfg.mendingIndicator || !cfg.mendingHudAlert) return;

        // Collect all items that are below threshold
        List<LowItem> items = collectLowItems(client, cfg);
        if (items.isEmpty()) return;

        int xpCount = MendingHelper.countXpBottles(client);
        draw(ctx, client.field_1772, cfg, items, xpCount, cfg.mendingAlertX, cfg.mendingAlertY);
    }

    /**
     * Unlike the HUD path this skips the options and config-switch checks and falls back to a
     * fixed placeholder when nothing qualifies, so something is always drawn at the given
     * position.
     */
    public static void drawPreview(class_332 ctx, class_327 tr,
                                   ArmorStatusConfig cfg,
                                   int x, int y) {
        class_310 client = class_310.method_1551();
        List<LowItem> items = collectLowItems(client, cfg);
        int xpCount = MendingHelper.countXpBottles(client);
        if (items.isEmpty()) {
            // Show placeholder in preview mode
            drawPlaceholder(ctx, tr, x, y);
        } else {
            draw(ctx, tr, cfg, items, xpCount, x, y);
        }
    }

    // ── Row-based draw ────────────────────────────────────────────────────────

    private static void draw(class_332 ctx, class_327 tr,
                             ArmorStatusConfig cfg,
                             List<LowItem> items, int xpCount,
                             int boxX, int boxY) {

        // Compute total content width
        String xpStr = xpCount > 0 ? "♻×" + xpCount : "♻!";
        // Green with the bottle count when bottles are present, red with an exclamation mark
        // otherwise; both are opaque ARGB.
        int xpColor = xpCount > 0 ? 0xFF55FF55 : 0xFFFF4444;

        // Each item takes 16 px icon + 2 px gap + text width + ITEM_GAP + 4, i.e. 24 px plus its
        // text; two items with 18 px texts and a 20 px XP label give 5 + 42 + 42 + 20 + 5 = 114.
        // The result is clamped to at least 60.
        int w = PAD;
        for (LowItem li : items) {
            w += ICON_SIZE + 2 + tr.method_1727(li.pctText) + ITEM_GAP + 4;
        }
        w += tr.method_1727(xpStr) + PAD;
        w = Math.max(w, 60);

        lastBoxW = w;
        lastBoxH = BOX_H;

        // Background
        ctx.method_25294(boxX, boxY, boxX + w, boxY + BOX_H, 0xDD101018);

        // Pulsing orange border
        float pulse = (float) (Math.sin(System.currentTimeMillis() / 380.0) * 0.5 + 0.5);
        // pulse runs 0..1 on a sine with a period of about 2.4 s (2π × 380 ms), so the alpha
        // swings from 0x44 to 0x44 + 0xBB = 0xFF before being shifted into the top byte of an
        // orange color.
        int bAlpha = (int) (0x44 + pulse * 0xBB);
        int borderColor = (bAlpha << 24) | 0xFF8800;

        // Draw border
        drawBorder(ctx, boxX - 1, boxY - 1, w + 2, BOX_H + 2, borderColor);

        // Draw each item
        int cx = boxX + PAD;
        // cx advances by exactly the per-item width used in the sizing loop, so the XP label lands
        // at the end of the computed width.
        for (LowItem li : items) {
            // Item icon (vanilla item render)
            ctx.method_51427(li.stack, cx, boxY + PAD);

            // Durability mini-bar below icon
            int barFull = ICON_SIZE;
            // The filled length is the fraction of 16, truncated and floored at 1 px so a nearly
            // broken item still shows color; 0.3 × 16 = 4.8 gives 4 px, and 0.02 gives 0, which
            // becomes 1.
            int barFilled = Math.max(1, (int) (li.pct * barFull));
            // Dark track first, then the colored fill over it; both are 2 px tall and start one
            // pixel below the icon.
            ctx.method_25294(cx, boxY + PAD + ICON_SIZE + 1,
                    cx + barFull, boxY + PAD + ICON_SIZE + 3, 0xFF333333);
            ctx.method_25294(cx, boxY + PAD + ICON_SIZE + 1,
                    cx + barFilled, boxY + PAD + ICON_SIZE + 3, li.barColor);

            // Percent text to the right of icon
            cx += ICON_SIZE + 2;
            // Text is offset 4 px down so it sits beside the middle of the 16 px icon.
            ctx.method_51433(tr, li.pctText, cx, boxY + PAD + 4, li.textColor, true);
            cx += tr.method_1727(li.pctText) + ITEM_GAP + 4;
        }

        // ♻ XP count at far right
        ctx.method_51433(tr, xpStr, cx, boxY + PAD + 4, xpColor, true);
    }

    /**
     * Fixed 110 px box with a static border and label, reached only from the preview; it still
     * updates lastBoxW and lastBoxH so the stored size matches what was drawn.
     */
    private static void drawPlaceholder(class_332 ctx, class_327 tr,
                                        int boxX, int boxY) {
        int w = 110;
        lastBoxW = w;
        lastBoxH = BOX_H;
        ctx.method_25294(boxX, boxY, boxX + w, boxY + BOX_H, 0xCC101018);
        drawBorder(ctx, boxX - 1, boxY - 1, w + 2, BOX_H + 2, 0xFF888800);
        ctx.method_51433(tr, "♻ Mending Alert",
                boxX + PAD, boxY + BOX_H / 2 - 4,
                0xFFFFAA00, true);
    }

    // ── Collect low items ─────────────────────────────────────────────────────

    public record LowItem(class_1799 stack, float pct, String pctText,
                          int textColor, int barColor) {
    }

    /**
     * Order is the four ARMOR_SLOTS entries, then main hand, then off hand, which becomes the
     * left-to-right order in the panel; an empty list comes back when there is no player.
     */
    private static List<LowItem> collectLowItems(
            class_310 client, ArmorStatusConfig cfg) {
        List<LowItem> result = new ArrayList<>();
        if (client.field_1724 == null) return result;

        for (class_1304 s : ARMOR_SLOTS)
            addIfLow(client, cfg, client.field_1724.method_6118(s), result);
        addIfLow(client, cfg, client.field_1724.method_6047(), result);
        addIfLow(client, cfg, client.field_1724.method_6079(), result);
        return result;
    }

    private static void addIfLow(class_310 client, ArmorStatusConfig cfg,
                                 class_1799 stack, List<LowItem> out) {
        // The threshold decision belongs to MendingHelper; this method only derives display values
        // for the stacks it accepts.
        if (!MendingHelper.isBelowMendingThreshold(stack, cfg, client)) return;
        int max = stack.method_7936();
        // Remaining durability is the maximum minus the damage, so a 250-max item with 200 damage
        // gives 50 and pct 0.2.
        int cur = max - stack.method_7919();
        float pct = (float) cur / max;
        float pctP = pct * 100f;

        int textColor, barColor;
        // Bands: at or below warnCritPct, the text alternates red and yellow every 400 ms, read
        // from the clock on each frame, and the bar is red. At or below warnLowPct, both are
        // orange. Anything else still listed is pale yellow.
        if (pctP <= cfg.warnCritPct) {
            boolean blink = (System.currentTimeMillis() / 400L) % 2 == 0;
            textColor = blink ? 0xFFFF4444 : 0xFFFFFF00;
            barColor = 0xFFFF4444;
        } else if (pctP <= cfg.warnLowPct) {
            textColor = 0xFFFFAA00;
            barColor = 0xFFFFAA00;
        } else {
            textColor = 0xFFFFFF55;
            barColor = 0xFFFFFF55;
        }

        // Rounded to a whole percent, so 37.6 prints as 38%, while the bar uses the unrounded
        // fraction.
        String pctText = String.format("%.0f%%", pctP);
        out.add(new LowItem(stack, pct, pctText, textColor, barColor));
    }

    // ── Util ──────────────────────────────────────────────────────────────────

    static void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        // Top and bottom strips span the full width, while the side strips skip the corner rows so
        // corners are not drawn twice; callers pass the box grown by one pixel on each side so the
        // border sits just outside the fill.
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, color);
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }
}
