/*
 * Lets the player drag and resize the armor HUD on screen, then writes the result into the shared
 * ArmorStatusConfig. The config's positionMode picks what is edited: either two blocks (armor at
 * index 0, hands at index 1) that share one scale, or six single-slot handles that each have their
 * own scale. The mending alert box can be dragged in both modes. Positions and scales stay in
 * local arrays until Done, which copies them to the config, saves through ConfigManager and
 * reopens the parent, while Esc reopens the parent without copying them. A press picks a target
 * and pushes an undo snapshot, a drag moves or scales that target, and a release ends every drag;
 * syncAllFields keeps the number fields matched to the arrays.
 */
package pacific.armorstatus.client.screen;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.client.hud.MendingHudAlert;
import pacific.armorstatus.client.screen.widget.NumberField;
import pacific.armorstatus.client.screen.widget.StyledButton;

public class HudEditScreen extends class_437 {

    /**
     * Screen that is reopened both on Esc and after Done.
     */
    private final class_437 parent;

    // ── Block / slot dimensions ───────────────────────────────────────────
    private static final int HUD_W       = 100;
    /**
     * Base block size at scale 1. setW/setH multiply it by setScaleLocal, while resolvePresetX/Y
     * use it unscaled.
     */
    private static final int HUD_H       = 72;   // vertical armor set block
    private static final int HANDS_HUD_H = 36;   // hands block (2 rows)
    // Individual single-slot widget
    private static final int HANDLE_W    = 44;
    /**
     * Slot handles keep this fixed height; only their width follows the per-slot scale.
     */
    private static final int HANDLE_H    = 16;
    /**
     * Width of the resize strip on a block's right edge. A press inside this strip resizes the
     * block instead of moving it.
     */
    private static final int GRIP        = 8;

    /**
     * Both arrays are indexed by slot 0–5, the same index passed to
     * cfg.getSlotX/getSlotY/getSlotScale.
     */
    private static final String[] SLOT_LABELS = { "H","C","L","B","MH","OH" };
    private static final int[]    SLOT_COLORS = {
        0xFF5C6BC0, 0xFF26A69A, 0xFF66BB6A, 0xFF8D6E63, 0xFFEC407A, 0xFFAB47BC
    };

    // ── Dimension helpers (scale-aware) ──────────────────────────────────
    private int setW()              { return Math.max(30, (int)(HUD_W * setScaleLocal)); }
    /**
     * The floors keep tiny blocks grabbable. At scale 0.3 the width is 100*0.3=30, the height is
     * 72*0.3=21.6→21, the hands height is 36*0.3=10.8→10 raised to 14, and a slot width of
     * 44*0.3=13.2→13 is raised to 20.
     */
    private int setH()              { return Math.max(20, (int)(HUD_H * setScaleLocal)); }
    private int handsH()            { return Math.max(14, (int)(HANDS_HUD_H * setScaleLocal)); }
    private int slotW(int slotIndex) { return Math.max(20, (int)(HANDLE_W * slotScalesLocal[slotIndex])); }

    // ── Per-slot coords; in set mode [0]=Armor, [1]=Hands ───────────────
    private final int[] hudX = new int[6];
    /**
     * Top-left corners in screen pixels. Drags clamp them to 0..width-1 and 0..height-1.
     */
    private final int[] hudY = new int[6];
    /**
     * Kept within 0.3–4.0 by both the loader and the resize drag.
     */
    private float setScaleLocal = 1.0f;

    // ── Individual mode per-slot scale ────────────────────────────────────
    private final float[] slotScalesLocal = new float[6];

    // ── Undo / Redo ───────────────────────────────────────────────────────
    private static final int MAX_HISTORY = 30;
    /**
     * Snapshots come from captureState and are pushed at the head. Once the stack holds more than
     * MAX_HISTORY, the oldest is dropped from the tail.
     */
    private final Deque<int[]> undoStack = new ArrayDeque<>();
    private final Deque<int[]> redoStack = new ArrayDeque<>();

    // ── X/Y fields ────────────────────────────────────────────────────────
    private NumberField xFieldArmor, yFieldArmor;
    /**
     * The hands fields are only built in set mode, which is why syncAllFields null-checks them.
     */
    private NumberField xFieldHands, yFieldHands;

    // ── Set mode drag state ───────────────────────────────────────────────
    private int    draggingSetBlock   = -1;
    /**
     * -1 means no block is being moved; otherwise this is 0 for armor or 1 for hands.
     * draggingResizeSet is true while the armor grip is being dragged.
     */
    private boolean draggingResizeSet  = false;
    /**
     * Cursor X and scale captured at press. Every drag recomputes the scale from these, not from
     * the previous drag step, so steps never add up errors.
     */
    private double resizeDragStartX;
    private float  resizeDragStartScale;

    // ── Mending HUD alert position & drag ────────────────────────────────
    private int mendAlertX, mendAlertY;
    /**
     * The offsets keep the grabbed point of the box under the cursor while it moves.
     */
    private boolean draggingMendAlert = false;
    private double mendDragOffX, mendDragOffY;

    // ── Individual mode drag state ────────────────────────────────────────
    private int selectedSlot    = 0;
    /**
     * Both are -1 when idle. Only one of them is set by a given press.
     */
    private int draggingSlot    = -1;
    private int draggingResizeSlot = -1;
    private double dragOffsetX;
    private double dragOffsetY;

    // Init runs again when the window is resized: only the first one reads the config, so unsaved
    // edits stay.
    private boolean loaded;

    /**
     * Takes the screen to go back to; the title text is fixed.
     */
    public HudEditScreen(class_437 parent) {
        super(class_2561.method_43470("Edit HUD Position"));
        this.parent = parent;
    }

    /**
     * Rebuilds every widget for the current mode, placed along the bottom at height-28 with
     * buttons anchored to the right edge. It runs again on window resize. Only the first run reads
     * positions and scales from the config, so edits survive. Drag flags are reset on each run
     * because widgets are rebuilt mid-interaction.
     */
    @Override
    protected void method_25426() {
        ArmorStatusConfig cfg = ConfigManager.getConfig();

        if (!loaded) {
            // An out-of-range stored scale, such as 5.0 or 0.1, falls back to 1.0.
            setScaleLocal = (cfg.setScale >= 0.3f && cfg.setScale <= 4.0f) ? cfg.setScale : 1.0f;
            for (int i = 0; i < 6; i++) slotScalesLocal[i] = cfg.getSlotScale(i);

            mendAlertX = cfg.mendingAlertX;
            mendAlertY = cfg.mendingAlertY;
        }
        draggingMendAlert = false;

        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            if (!loaded) for (int i = 0; i < 6; i++) { hudX[i] = cfg.getSlotX(i); hudY[i] = cfg.getSlotY(i); }
            selectedSlot = 0; draggingSlot = -1; draggingResizeSlot = -1;

            // The supplier decides whether the button shows as active. Both the supplier and the
            // action read selectedSlot at call time, so they follow the current selection. These
            // buttons change the config object directly instead of local state.
            method_37063(new StyledButton(12, this.field_22790 - 28, 36, 18, class_2561.method_43470("%"),
                () -> cfg.getSlotFormat(selectedSlot) == ArmorStatusConfig.SlotFormat.PERCENTAGE,
                btn -> cfg.setSlotFormat(selectedSlot, ArmorStatusConfig.SlotFormat.PERCENTAGE)));
            method_37063(new StyledButton(52, this.field_22790 - 28, 40, 18, class_2561.method_43470("1/1"),
                () -> cfg.getSlotFormat(selectedSlot) == ArmorStatusConfig.SlotFormat.NUMBER,
                btn -> cfg.setSlotFormat(selectedSlot, ArmorStatusConfig.SlotFormat.NUMBER)));

            int fx = 104;
            // Each field is bounded by the screen size. Its callback writes to whatever slot is
            // selected at the moment of the edit, and selecting another slot refreshes the shown
            // value through syncAllFields.
            xFieldArmor = new NumberField(fx, this.field_22790 - 28, 46, 18, hudX[selectedSlot],
                    this.field_22789 - 1, v -> hudX[selectedSlot] = v);
            yFieldArmor = new NumberField(fx + 56, this.field_22790 - 28, 46, 18, hudY[selectedSlot],
                    this.field_22790 - 1, v -> hudY[selectedSlot] = v);
            method_37063(xFieldArmor); method_37063(yFieldArmor);
            // Pushes undo before changing anything so the reset can be undone. It takes only the
            // selected slot's coordinates from a freshly built default config.
            method_37063(new StyledButton(this.field_22789 - 280, this.field_22790 - 28, 50, 18,
                class_2561.method_43471("armorstatus.button.default_pos"), btn -> {
                    pushUndo();
                    ArmorStatusConfig def = new ArmorStatusConfig();
                    hudX[selectedSlot] = def.getSlotX(selectedSlot); hudY[selectedSlot] = def.getSlotY(selectedSlot);
                    syncAllFields();
                }));
            method_37063(new StyledButton(this.field_22789 - 224, this.field_22790 - 28, 52, 18,
                class_2561.method_43471("armorstatus.button.centre"), btn -> centreSelected()));
            method_37063(new StyledButton(this.field_22789 - 166, this.field_22790 - 28, 30, 18,
                class_2561.method_43470("↩"), btn -> performUndo()));
            method_37063(new StyledButton(this.field_22789 - 130, this.field_22790 - 28, 30, 18,
                class_2561.method_43470("↪"), btn -> performRedo()));
        } else {
            if (!loaded) {
                // For a non-CUSTOM preset the stored customX/Y act as offsets from that corner, so
                // they are turned into absolute coordinates here. The hands block always uses its
                // stored absolute position.
                hudX[0] = cfg.position == ArmorStatusConfig.PresetPosition.CUSTOM ? cfg.customX : resolvePresetX(cfg, this.field_22789);
                hudY[0] = cfg.position == ArmorStatusConfig.PresetPosition.CUSTOM ? cfg.customY : resolvePresetY(cfg, this.field_22790);
                hudX[1] = cfg.handsSetX; hudY[1] = cfg.handsSetY;
            }
            draggingSetBlock = -1; draggingResizeSet = false;

            // Spacing is clamped to 8..60 and written to the config immediately. renderSetHandles
            // draws its value at x 36, between the two buttons.
            method_37063(new StyledButton(12, this.field_22790 - 28, 20, 18, "−",
                btn -> cfg.setSpacing = Math.max(8, cfg.setSpacing - 1)));
            method_37063(new StyledButton(56, this.field_22790 - 28, 20, 18, "+",
                btn -> cfg.setSpacing = Math.min(60, cfg.setSpacing + 1)));

            int ax = 100;
            xFieldArmor = new NumberField(ax, this.field_22790 - 28, 44, 18, hudX[0], this.field_22789 - 1, v -> hudX[0] = v);
            yFieldArmor = new NumberField(ax + 54, this.field_22790 - 28, 44, 18, hudY[0], this.field_22790 - 1, v -> hudY[0] = v);
            method_37063(xFieldArmor); method_37063(yFieldArmor);

            // The hands fields start 114 px right of the armor fields.
            int hfx = ax + 114;
            xFieldHands = new NumberField(hfx, this.field_22790 - 28, 44, 18, hudX[1], this.field_22789 - 1, v -> hudX[1] = v);
            yFieldHands = new NumberField(hfx + 54, this.field_22790 - 28, 44, 18, hudY[1], this.field_22790 - 1, v -> hudY[1] = v);
            method_37063(xFieldHands); method_37063(yFieldHands);

            // Moves armor back to where its current preset would put it with zero offset applied
            // by the preset, and moves hands to the defaults from a new config.
            method_37063(new StyledButton(this.field_22789 - 280, this.field_22790 - 28, 50, 18,
                class_2561.method_43471("armorstatus.button.default_pos"), btn -> {
                    pushUndo();
                    hudX[0] = resolvePresetX(cfg, this.field_22789); hudY[0] = resolvePresetY(cfg, this.field_22790);
                    ArmorStatusConfig def = new ArmorStatusConfig();
                    hudX[1] = def.handsSetX; hudY[1] = def.handsSetY;
                    syncAllFields();
                }));
            method_37063(new StyledButton(this.field_22789 - 224, this.field_22790 - 28, 52, 18,
                class_2561.method_43471("armorstatus.button.centre"), btn -> centreSelected()));
            method_37063(new StyledButton(this.field_22789 - 166, this.field_22790 - 28, 30, 18,
                class_2561.method_43470("↩"), btn -> performUndo()));
            method_37063(new StyledButton(this.field_22789 - 130, this.field_22790 - 28, 30, 18,
                class_2561.method_43470("↪"), btn -> performRedo()));
        }

        // Done is the only path that calls save.
        method_37063(new StyledButton(this.field_22789 - 92, this.field_22790 - 28, 80, 18,
            class_2561.method_43471("armorstatus.button.done"), btn -> save()));
        // Set last, so the first-run branches above all see false during the first init.
        loaded = true;
    }

    /**
     * Draws the dimmed backdrop, then the grid, then the handles and the alert box. super draws
     * last, so buttons and fields sit on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x88000000);
        drawGrid(context);
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL)
            renderIndividualHandles(context, cfg, mouseX, mouseY);
        else
            renderSetHandles(context, cfg, mouseX, mouseY);
        renderMendingAlertHandle(context, cfg, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void renderSetHandles(class_332 context, ArmorStatusConfig cfg, int mouseX, int mouseY) {
        // Render both blocks
        renderSetBlock(context, cfg, mouseX, mouseY, 0);
        renderSetBlock(context, cfg, mouseX, mouseY, 1);

        context.method_51439(field_22793, class_2561.method_43470(String.valueOf(cfg.setSpacing)), 36, this.field_22790 - 23, 0xFFEEEEFF, true);
        int ax = 100;
        context.method_51439(field_22793, class_2561.method_43470("A X:"), ax - 18, this.field_22790 - 23, 0xFF8899BB, false);
        context.method_51439(field_22793, class_2561.method_43470("Y:"), ax + 49, this.field_22790 - 23, 0xFF8899BB, false);
        context.method_51439(field_22793, class_2561.method_43470("H X:"), ax + 96, this.field_22790 - 23, 0xFF8899BB, false);
        context.method_51439(field_22793, class_2561.method_43470("Y:"), ax + 163, this.field_22790 - 23, 0xFF8899BB, false);

        // The hint shows resizing first, then moving, then the idle help text.
        boolean resizing = draggingResizeSet; boolean moving = draggingSetBlock >= 0;
        String hint = resizing ? "Drag ◀▶ to resize  •  Release to confirm"
                : moving   ? "Release to place"
                : "Drag to reposition  •  Armor right edge to resize  •  Esc to cancel";
        drawHint(context, hint);
    }

    /**
     * Hit areas are computed from the live mouse position. Only the armor block has a grip, and it
     * reaches 4 px past the right edge. The armor body excludes the grip strip, while the hands
     * body covers the whole block.
     */
    private void renderSetBlock(class_332 context, ArmorStatusConfig cfg, int mouseX, int mouseY, int blockIdx) {
        boolean isArmor = blockIdx == 0;
        int hx = hudX[blockIdx]; int hy = hudY[blockIdx];
        int bw = setW(); int bh = isArmor ? setH() : handsH();

        boolean onResize = isArmor && mouseX >= hx + bw - GRIP && mouseX < hx + bw + 4 && mouseY >= hy && mouseY < hy + bh;
        boolean onBody   = mouseX >= hx && mouseX < hx + bw - (isArmor ? GRIP : 0) && mouseY >= hy && mouseY < hy + bh;
        boolean hovered  = onBody || onResize;
        boolean dragging = draggingSetBlock == blockIdx;

        // Resizing takes priority for the border colour, then moving, then hovering the grip, then
        // hovering the body.
        int borderColor = (isArmor && draggingResizeSet) ? 0xFFFF9800
                : dragging ? 0xFF00E5FF
                : (isArmor && onResize) ? 0xFFFF9800
                : hovered ? 0xFF00BCD4 : 0xFF445566;

        if (hovered || dragging || (isArmor && draggingResizeSet)) context.method_25294(hx - 3, hy - 3, hx + bw + 3, hy + bh + 3, 0x2200BCD4);
        drawBorder(context, hx - 1, hy - 1, bw + 2, bh + 2, borderColor);
        context.method_25294(hx, hy, hx + bw, hy + bh, 0x55101018);

        String blockLabel = isArmor ? "Armor" : "Hands";
        context.method_51439(field_22793, class_2561.method_43470(blockLabel), hx + 3, hy + 2, 0xFF8888AA, false);

        String[] labels; float[] pcts; int[] colors;
        if (isArmor) {
            labels = new String[]{ "Helmet", "Chest", "Legs", "Boots" };
            pcts   = new float[]{ 0.85f, 0.52f, 0.23f, 0.09f }; colors = new int[] { 0xFF4CAF50, 0xFFFFFF55, 0xFFFF9800, 0xFFFF4444 };
        } else {
            labels = new String[]{ "Main", "Off" }; pcts = new float[]{ 0.70f, 0.40f };
            colors = new int[] { 0xFF4CAF50, 0xFF4CAF50 };
        }
        // Sample rows share the height below the 12 px title. At scale 1 armor gives (72-12)/4=15
        // and hands gives (36-12)/2=12. When the minimum of 8 makes rows overflow a small block,
        // the break below skips the rest.
        int rowH = Math.max(8, (bh - 12) / labels.length);
        for (int i = 0; i < labels.length; i++) {
            int ry = hy + 12 + i * rowH; if (ry + rowH - 2 > hy + bh) break;
            context.method_25294(hx + 2, ry, hx + 12, ry + rowH - 2, 0xFF333348);
            context.method_51439(field_22793, class_2561.method_43470(labels[i] + " " + (int)(pcts[i] * 100) + "%"), hx + 15, ry + 1, colors[i], true);
        }

        if (isArmor) {
            int gripColor = (draggingResizeSet || onResize) ? 0xFFFF9800 : 0x66FF9800;
            context.method_25294(hx + bw - GRIP, hy, hx + bw, hy + bh, gripColor);
            for (int gy = hy + bh / 2 - 6; gy <= hy + bh / 2 + 6; gy += 4) context.method_25294(hx + bw - GRIP + 3, gy, hx + bw - 2, gy + 2, 0xCCFFFFFF);
        }

        String info = blockLabel + "  X:" + hx + "  Y:" + hy + (isArmor ? "  ×" + String.format("%.2f", setScaleLocal) : "");
        int pw = field_22793.method_1727(info) + 6;
        // The readout goes under the block, clamped inside the screen width. It flips above the
        // block if it would reach the bottom toolbar (height-34), and goes back below if flipping
        // would put it under y 24, where the hint bar sits.
        int infoX = Math.max(2, Math.min(this.field_22789 - pw - 2, hx));
        int infoY = hy + bh + 4;
        if (infoY + 14 > this.field_22790 - 34) infoY = hy - 18;
        if (infoY < 24) infoY = hy + bh + 4;
        context.method_25294(infoX, infoY, infoX + pw, infoY + 12, 0xCC101018);
        context.method_51439(field_22793, class_2561.method_43470(info), infoX + 3, infoY + 2, 0xFF00BCD4, false);

        // Centre grip glyph, brighter while this block is being dragged.
        context.method_51439(field_22793, class_2561.method_43470("⠿"), hx + bw / 2 - 3, hy + bh / 2 - 4, dragging ? 0xFF00E5FF : 0x8800BCD4, false);
    }

    /**
     * Draws all six slot handles. Only the selected slot shows the format tag and the resize grip.
     * A readout at the top-left shows the selected slot's position and scale.
     */
    private void renderIndividualHandles(class_332 context, ArmorStatusConfig cfg, int mouseX, int mouseY) {
        for (int i = 0; i < 6; i++) {
            int hx = hudX[i]; int hy = hudY[i]; int hw = slotW(i); boolean selected = i == selectedSlot;
            // On unselected handles onBody excludes the grip strip, so that strip shows no hover
            // there. The press handler still treats the whole handle as a hit.
            boolean onResize = selected && mouseX >= hx + hw - GRIP && mouseX < hx + hw + 4 && mouseY >= hy && mouseY < hy + HANDLE_H;
            boolean onBody   = mouseX >= hx && mouseX < hx + hw - GRIP && mouseY >= hy && mouseY < hy + HANDLE_H;
            boolean hov = onBody || onResize;
            if (selected || hov) context.method_25294(hx - 3, hy - 3, hx + hw + 3, hy + HANDLE_H + 3, 0x3300BCD4);
            int border = i == draggingResizeSlot ? 0xFFFF9800 : i == draggingSlot ? 0xFF00E5FF
                    : selected ? 0xFF00BCD4 : hov ? 0xFF607D8B : 0xFF444455;
            drawBorder(context, hx - 1, hy - 1, hw + 2, HANDLE_H + 2, border);
            // Keeps the slot colour's RGB and replaces its alpha with 0x99 for a translucent fill.
            context.method_25294(hx, hy, hx + hw, hy + HANDLE_H, (SLOT_COLORS[i] & 0x00FFFFFF) | 0x99000000);
            context.method_51439(field_22793, class_2561.method_43470(SLOT_LABELS[i]), hx + 3, hy + 4, 0xFFFFFFFF, true);
            if (selected) {
                String fmtLabel = cfg.getSlotFormat(i) == ArmorStatusConfig.SlotFormat.NUMBER ? "1/1" : "%";
                // The format tag sits just left of the grip. It is skipped when the handle is too
                // narrow, meaning the tag would start within 20 px of the left edge.
                int fmtX = hx + hw - GRIP - field_22793.method_1727(fmtLabel) - 4;
                if (fmtX > hx + 20) context.method_51439(field_22793, class_2561.method_43470(fmtLabel), fmtX, hy + 4, 0xFFFFFFFF, false);
                int gripColor = (draggingResizeSlot == i || onResize) ? 0xFFFF9800 : 0x66FF9800;
                context.method_25294(hx + hw - GRIP, hy, hx + hw, hy + HANDLE_H, gripColor);
                context.method_25294(hx + hw - GRIP + 3, hy + 3, hx + hw - 2, hy + 5, 0xCCFFFFFF);
                context.method_25294(hx + hw - GRIP + 3, hy + 7, hx + hw - 2, hy + 9, 0xCCFFFFFF);
                context.method_25294(hx + hw - GRIP + 3, hy + 11, hx + hw - 2, hy + 13, 0xCCFFFFFF);
            }
        }
        String pos = SLOT_LABELS[selectedSlot] + "  X:" + hudX[selectedSlot] + "  Y:" + hudY[selectedSlot] + "  ×" + String.format("%.2f", slotScalesLocal[selectedSlot]);
        int pw = field_22793.method_1727(pos) + 6; context.method_25294(4, 4, 4 + pw, 18, 0xCC101018);
        context.method_51439(field_22793, class_2561.method_43470(pos), 7, 7, 0xFF00BCD4, false);
        int fx = 104;
        context.method_51439(field_22793, class_2561.method_43470("X:"), fx - 14, this.field_22790 - 23, 0xFF8899BB, false);
        context.method_51439(field_22793, class_2561.method_43470("Y:"), fx - 14 + 56, this.field_22790 - 23, 0xFF8899BB, false);
        String hint = draggingResizeSlot >= 0 ? "Drag ◀▶ to resize  •  Release to confirm"
                : draggingSlot >= 0 ? "Release to place"
                : "Click to select  •  Drag body to move  •  Right edge to resize  •  Esc to cancel";
        drawHint(context, hint);
    }

    /**
     * Centres a backing bar 8 px wider than the text at the top of the screen, between y 7 and 21.
     */
    private void drawHint(class_332 context, String hint) {
        int hw = field_22793.method_1727(hint) + 8;
        context.method_25294(field_22789 / 2 - hw / 2, 7, field_22789 / 2 + hw / 2, 21, 0xCC101018);
        context.method_27534(field_22793, class_2561.method_43470(hint), field_22789 / 2, 11, 0xFFBBCCFF);
    }

    /**
     * super runs first, so buttons and fields take clicks before the HUD does. The alert box is
     * tested before blocks or handles, so it wins where they overlap. Its size comes from
     * MendingHudAlert.lastBoxW/H. Returns true only when something was hit.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) return true;
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        double mx = click.comp_4798(); double my = click.comp_4799();

        // Check the mending alert block first
        if (cfg.mendingIndicator && cfg.mendingHudAlert && click.method_74245() == 0) {
            int bw = MendingHudAlert.lastBoxW; int bh = MendingHudAlert.lastBoxH;
            if (mx >= mendAlertX && mx < mendAlertX + bw && my >= mendAlertY && my < mendAlertY + bh) {
                draggingMendAlert = true; mendDragOffX = mx - mendAlertX; mendDragOffY = my - mendAlertY;
                return true;
            }
        }

        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            for (int i = 0; i < 6; i++) {
                int hx = hudX[i]; int hy = hudY[i]; int hw = slotW(i);
                boolean inHandle = mx >= hx && mx < hx + hw && my >= hy && my < hy + HANDLE_H;
                if (!inHandle) continue;
                selectedSlot = i; syncAllFields();
                // Any button selects a slot, but only button 0 starts a drag and records undo. The
                // grip test here covers hx+hw-GRIP up to the handle edge, without the extra 4 px
                // used for hover.
                if (click.method_74245() == 0) {
                    pushUndo();
                    if (mx >= hx + hw - GRIP) { draggingResizeSlot = i; resizeDragStartX = mx; resizeDragStartScale = slotScalesLocal[i]; }
                    else { draggingSlot = i; dragOffsetX = mx - hx; dragOffsetY = my - hy; }
                }
                return true;
            }
        } else {
            // Set mode blocks, hands block checked before armor
            for (int blockIdx = 1; blockIdx >= 0; blockIdx--) {
                boolean isArmor = blockIdx == 0; int hx = hudX[blockIdx]; int hy = hudY[blockIdx];
                int bw = setW(); int bh = isArmor ? setH() : handsH();
                boolean inBlock = mx >= hx && mx < hx + bw && my >= hy && my < hy + bh;
                if (inBlock && click.method_74245() == 0) {
                    pushUndo();
                    if (isArmor && mx >= hx + bw - GRIP) { draggingResizeSet = true; resizeDragStartX = mx; resizeDragStartScale = setScaleLocal; }
                    else { draggingSetBlock = blockIdx; dragOffsetX = mx - hx; dragOffsetY = my - hy; }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The alert drag runs before the mode check. A resize sets scale = start + dx/80, clamped to
     * 0.3–4.0; for example, 1.0 plus a 40 px move right gives 1.5, and a 120 px move left gives
     * 1.0-1.5, raised to 0.3. A move sets the position to the cursor minus the grab offset,
     * clamped to the screen.
     */
    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (draggingMendAlert) {
            mendAlertX = (int) Math.max(0, Math.min(this.field_22789 - 1, click.comp_4798() - mendDragOffX));
            mendAlertY = (int) Math.max(0, Math.min(this.field_22790 - 1, click.comp_4799() - mendDragOffY));
            return true;
        }
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            if (draggingResizeSlot >= 0) {
                float newScale = resizeDragStartScale + (float) ((click.comp_4798() - resizeDragStartX) / 80.0);
                slotScalesLocal[draggingResizeSlot] = (float) Math.max(0.3, Math.min(4.0, newScale));
                return true;
            }
            if (draggingSlot >= 0) {
                hudX[draggingSlot] = (int) Math.max(0, Math.min(this.field_22789 - 1, click.comp_4798() - dragOffsetX));
                hudY[draggingSlot] = (int) Math.max(0, Math.min(this.field_22790 - 1, click.comp_4799() - dragOffsetY));
                syncAllFields(); return true;
            }
        } else {
            if (draggingResizeSet) {
                float newScale = resizeDragStartScale + (float) ((click.comp_4798() - resizeDragStartX) / 80.0);
                setScaleLocal = (float) Math.max(0.3, Math.min(4.0, newScale)); return true;
            }
            if (draggingSetBlock >= 0) {
                hudX[draggingSetBlock] = (int) Math.max(0, Math.min(this.field_22789 - 1, click.comp_4798() - dragOffsetX));
                hudY[draggingSetBlock] = (int) Math.max(0, Math.min(this.field_22790 - 1, click.comp_4799() - dragOffsetY));
                syncAllFields(); return true;
            }
        }
        return super.method_25403(click, dx, dy);
    }

    /**
     * Clears every drag flag whichever button was released, so no drag can stay stuck.
     */
    @Override
    public boolean method_25406(class_11909 click) {
        draggingSetBlock = -1; draggingResizeSet = false;
        draggingSlot = -1; draggingResizeSlot = -1; draggingMendAlert = false;
        return super.method_25406(click);
    }

    /**
     * Uses GLFW key codes and modifier bits. Escape (256) returns to the parent without saving.
     * With Control (bit 2), Z (90) undoes, Shift+Z redoes, and Y (89) redoes.
     */
    @Override
    public boolean method_25404(class_11908 keyInput) {
        if (keyInput.comp_4795() == 256) { assert field_22787 != null; field_22787.method_1507(parent); return true; }
        boolean ctrl = (keyInput.comp_4797() & 2) != 0; boolean shift = (keyInput.comp_4797() & 1) != 0;
        if (ctrl) {
            if (keyInput.comp_4795() == 90) { if (shift) performRedo(); else performUndo(); return true; }
            if (keyInput.comp_4795() == 89) { performRedo(); return true; }
        }
        return super.method_25404(keyInput);
    }

    /**
     * Layout is [0..5] X, [6..11] Y, [12] set scale and [13..18] slot scales. Scales are stored as
     * truncated thousandths, so 1.2345 becomes 1234 and restores as 1.234.
     */
    private int[] captureState() {
        int[] s = new int[19];
        for (int i = 0; i < 6; i++) s[i]     = hudX[i];
        for (int i = 0; i < 6; i++) s[6 + i] = hudY[i];
        s[12] = (int)(setScaleLocal * 1000);
        for (int i = 0; i < 6; i++) s[13 + i] = (int)(slotScalesLocal[i] * 1000);
        return s;
    }

    /**
     * Must read the exact layout captureState writes. It refreshes the fields afterwards so they
     * show the restored values.
     */
    private void restoreState(int[] s) {
        for (int i = 0; i < 6; i++) hudX[i] = s[i];
        for (int i = 0; i < 6; i++) hudY[i] = s[6 + i];
        setScaleLocal = s[12] / 1000f;
        for (int i = 0; i < 6; i++) slotScalesLocal[i] = s[13 + i] / 1000f;
        syncAllFields();
    }

    /**
     * A new action clears redo, since the redo chain no longer follows from the current state.
     */
    private void pushUndo() { undoStack.push(captureState()); if (undoStack.size() > MAX_HISTORY) undoStack.pollLast(); redoStack.clear(); }
    /**
     * Undo and redo each save the current state on the opposite stack before restoring, so the two
     * can alternate freely.
     */
    private void performUndo() { if (undoStack.isEmpty()) return; redoStack.push(captureState()); restoreState(undoStack.pop()); }
    private void performRedo() { if (redoStack.isEmpty()) return; undoStack.push(captureState()); restoreState(redoStack.pop()); }

    /**
     * Uses the current scaled size. In set mode only the armor block moves; for example, with
     * width 427 and setW 100, X becomes (427-100)/2=163.
     */
    private void centreSelected() {
        pushUndo();
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            hudX[selectedSlot] = Math.max(0, (this.field_22789  - slotW(selectedSlot)) / 2); hudY[selectedSlot] = Math.max(0, (this.field_22790 - HANDLE_H) / 2);
        } else {
            hudX[0] = Math.max(0, (this.field_22789  - setW()) / 2); hudY[0] = Math.max(0, (this.field_22790 - setH()) / 2);
        }
        syncAllFields();
    }

    /**
     * Pushes array values into whichever fields the current mode shows, leaving fields that were
     * never built untouched.
     */
    private void syncAllFields() {
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            if (xFieldArmor != null) xFieldArmor.setValue(hudX[selectedSlot]);
            if (yFieldArmor != null) yFieldArmor.setValue(hudY[selectedSlot]);
        } else {
            if (xFieldArmor != null) xFieldArmor.setValue(hudX[0]);
            if (yFieldArmor != null) yFieldArmor.setValue(hudY[0]);
            if (xFieldHands != null) xFieldHands.setValue(hudX[1]);
            if (yFieldHands != null) yFieldHands.setValue(hudY[1]);
        }
    }

    /**
     * Set mode forces CUSTOM so the saved coordinates are read back as absolute, because
     * resolvePresetX/Y return customX/Y as-is for CUSTOM. The alert position is written in both
     * modes before the file is saved.
     */
    private void save() {
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            for (int i = 0; i < 6; i++) { cfg.setSlotX(i, hudX[i]); cfg.setSlotY(i, hudY[i]); cfg.setSlotScale(i, slotScalesLocal[i]); }
        } else {
            cfg.position = ArmorStatusConfig.PresetPosition.CUSTOM;
            cfg.customX = hudX[0]; cfg.customY = hudY[0]; cfg.setScale = setScaleLocal;
            cfg.handsSetX = hudX[1]; cfg.handsSetY = hudY[1];
        }
        cfg.mendingAlertX = mendAlertX; cfg.mendingAlertY = mendAlertY;
        ConfigManager.save(); assert field_22787 != null; field_22787.method_1507(parent);
    }

    /**
     * Draws nothing unless both mending flags are on, which matches the press check. The
     * coordinate readout appears only while hovering or dragging, and flips above the box near the
     * bottom toolbar.
     */
    private void renderMendingAlertHandle(class_332 context, ArmorStatusConfig cfg, int mouseX, int mouseY) {
        if (!cfg.mendingIndicator || !cfg.mendingHudAlert) return;
        int bw = MendingHudAlert.lastBoxW; int bh = MendingHudAlert.lastBoxH;
        boolean hov = mouseX >= mendAlertX && mouseX < mendAlertX + bw && mouseY >= mendAlertY && mouseY < mendAlertY + bh;
        boolean drag = draggingMendAlert;
        MendingHudAlert.drawPreview(context, field_22793, cfg, mendAlertX, mendAlertY);
        int borderColor = drag ? 0xFF00E5FF : hov ? 0xFFFFCC00 : 0x88FFAA00;
        drawBorder(context, mendAlertX - 2, mendAlertY - 2, bw + 4, bh + 4, borderColor);
        String label = drag ? "Release to place" : hov ? "Drag to reposition" : "♻ Alert";
        context.method_51439(field_22793, class_2561.method_43470(label), mendAlertX, mendAlertY - 11, 0xFFFFCC00, true);
        if (hov || drag) {
            String info = "♻  X:" + mendAlertX + "  Y:" + mendAlertY; int pw = field_22793.method_1727(info) + 6;
            int infoX = Math.max(2, Math.min(this.field_22789 - pw - 2, mendAlertX));
            int infoY = mendAlertY + bh + 4;
            if (infoY + 12 > this.field_22790 - 34) infoY = mendAlertY - 18;
            context.method_25294(infoX, infoY, infoX + pw, infoY + 12, 0xCC101018);
            context.method_51439(field_22793, class_2561.method_43470(info), infoX + 3, infoY + 2, 0xFFFFCC00, false);
        }
    }

    /**
     * One-pixel dots every 32 px as a placement guide.
     */
    private void drawGrid(class_332 context) {
        int step = 32;
        for (int gx = 0; gx < field_22789; gx += step) for (int gy = 0; gy < field_22790; gy += step) context.method_25294(gx, gy, gx + 1, gy + 1, 0x22FFFFFF);
    }

    /**
     * Draws four 1 px strips along the inside edges of the rectangle from x,y to x+w,y+h.
     */
    private void drawBorder(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color); context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color); context.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    /**
     * Preset offsets push inward from the chosen edge. For example, with screen width 427,
     * TOP_RIGHT with offset 0 gives 427-100-2=325, and BOTTOM_CENTER gives 213-50=163.
     */
    private int resolvePresetX(ArmorStatusConfig cfg, int sw) {
        return switch (cfg.position) {
            case TOP_LEFT, BOTTOM_LEFT -> 2 + cfg.customX; case TOP_RIGHT, BOTTOM_RIGHT -> sw - HUD_W - 2 - cfg.customX;
            case BOTTOM_CENTER -> sw / 2 - HUD_W / 2 + cfg.customX; case CUSTOM -> cfg.customX;
        };
    }

    /**
     * A horizontal layout counts as 18 px tall; otherwise HUD_H is used. Bottom presets also keep
     * 24 px clear, so with height 240 and a vertical layout this gives 240-72-24=144.
     */
    private int resolvePresetY(ArmorStatusConfig cfg, int sh) {
        int totalH = cfg.horizontal ? 20 - 2 : HUD_H;
        return switch (cfg.position) {
            case TOP_LEFT, TOP_RIGHT -> 2 + cfg.customY; case BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER -> sh - totalH - 24 - cfg.customY;
            case CUSTOM -> cfg.customY;
        };
    }

    @Override public boolean method_25421() { return false; }
}
