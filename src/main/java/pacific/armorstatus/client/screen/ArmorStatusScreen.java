/*
 * Builds and draws a fixed-size, six-tab settings panel that edits the shared ArmorStatusConfig
 * object in place. method_25426 adds the tab buttons, the widgets of whichever tab activeTab
 * selects, and a done button; widget lambdas read and write cfg fields directly, so edits reach
 * the live object before ConfigManager.save runs from the done button. method_25394 paints the
 * frame and the active tab's static labels at coordinates that must line up with the widgets the
 * matching build method placed, then draws a color-picker popup when pickingSlot is set.
 * method_25402 handles the swatch clicks that open and resolve that popup, sharing pickingSlot and
 * the popup position with the renderer.
 */
package pacific.armorstatus.client.screen;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.client.screen.widget.NumberField;
import pacific.armorstatus.client.screen.widget.StyledButton;
import pacific.armorstatus.client.screen.widget.StyledToggle;

/**
 * Panel position px/py is computed in method_25426, and every build and render helper derives its
 * coordinates from px, py and contentTop(), so layout values are only meaningful after that method
 * has run.
 */
public class ArmorStatusScreen extends class_437 {

    /**
     * Panel width and height in pixels; the tab row, footer, rules and right-aligned fields are
     * all positioned from these, so changing W also changes the last tab's width.
     */
    private static final int W = 350, H = 355;

    // ── Palette ──────────────────────────────────────────────────────────────
    // Uses cfg.themeColor as the primary accent — set via the Colors tab color picker.
    private static final int C_BG     = 0xF2101018;
    /**
     * Content area fill, spanning from the bottom of the tab row to the footer rule.
     */
    private static final int C_PANEL  = 0xFF14141F;
    /**
     * C_HDR1 and C_HDR2 are the two ends of the header gradient; unlike the accent line and tab
     * underline they ignore cfg.themeColor.
     */
    private static final int C_HDR1   = 0xFF0D1B6B;
    private static final int C_HDR2   = 0xFF2A0D5E;
    // Fixed semantic colors (not theme-dependent)
    private static final int C_ACCENT = 0xFF00BCD4;
    /**
     * Stripe and title color of the Guard tab's warning box.
     */
    private static final int C_WARN   = 0xFFFF9800;
    /**
     * Primary text color, used for the title, the spacing value and reserved-slot entries.
     */
    private static final int C_TEXT   = 0xFFEEEEFF;
    /**
     * Secondary text for row labels, hints and threshold suffixes.
     */
    private static final int C_TEXT2  = 0xFF8888AA;
    /**
     * Thin divider color shared by section-label rules, the footer line and the Alerts tab
     * divider.
     */
    private static final int C_RULE   = 0xFF252540;

    // Color picker swatches
    private static final int[] SWATCHES = {
        0xFFFFFFFF, 0xFFFFCDD2, 0xFFFF5252, 0xFFFF9800, 0xFFFFEB3B,
        0xFF66BB6A, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFF607D8B,
        0xFF795548, 0xFF212121,
    };

    // ── State ─────────────────────────────────────────────────────────────────
    private final class_437 parent;
    /**
     * Top-left corner of the panel, recentered on every method_25426 call and clamped to 0 so the
     * panel never starts left of or above the screen origin.
     */
    private int px, py;
    /**
     * Index 0–5 of the shown tab; it picks both the build method in method_25426 and the render
     * method in method_25394, and it keeps its value across method_25426 calls because that method
     * never resets it.
     */
    private int activeTab     = 0;
    /**
     * Which color the open picker will write: 0–5 piece colors, 6–8 warning colors, 9 theme color,
     * and -1 when no picker is open; this numbering must match applyColor.
     */
    private int pickingSlot   = -1;
    /**
     * Popup top-left corner: set to the click position plus 4 when a swatch is clicked, then
     * pulled back on screen by renderColorPicker, which stores the clamped values so clicks are
     * hit-tested where the swatches were drawn.
     */
    private int pickPopX, pickPopY;

    /**
     * Header band height; tab buttons start directly below it.
     */
    private static final int HEADER_H = 28;
    /**
     * Tab row height; contentTop() adds HEADER_H, TAB_H and an 8 px gap.
     */
    private static final int TAB_H    = 22;
    /**
     * Number of tabs; must match the label array and both activeTab switches, which handle cases 0
     * through 5.
     */
    private static final int NUM_TABS = 6;
    /**
     * With W at 350, tabs 0–4 are 58 px wide and the last one gets 350 − 5 × 58 = 60 px.
     */
    private static final int TAB_W    = 58; // ~348/6 — remainder absorbed by last tab
    /**
     * Footer height; the done button sits 3 px into it and the footer rule is drawn along its top
     * edge.
     */
    private static final int FOOTER_H = 24;

    private static final int AT_ROW_H   = 18;
    /**
     * Width of each number field on the Alerts and Mending tabs; the fields are right-aligned so
     * their right edge lands 12 px inside the panel.
     */
    private static final int AT_FIELD_W = 52;

    /**
     * Keeps the screen to return to when the done button is pressed; the title comes from the
     * armorstatus.screen.title translation key.
     */
    public ArmorStatusScreen(class_437 parent) {
        super(class_2561.method_43471("armorstatus.screen.title"));
        this.parent = parent;
    }

    // ── Init ──────────────────────────────────────────────────────────────────
    @Override
    protected void method_25426() {
        // Centers the panel; on a 300 px field_22789 the result (300 − 350) / 2 = −25 is clamped
        // to 0, so the panel is anchored left and runs past the right side.
        px = Math.max(0, (field_22789  - W) / 2);
        py = Math.max(0, (field_22790 - H) / 2);
        // Any open picker is discarded whenever this method runs, so pickingSlot never carries
        // over into a freshly built widget set.
        pickingSlot = -1;

        // Label order must match tab indices 0–5 used in both switch statements.
        class_2561[] tabLabels = {
            class_2561.method_43471("armorstatus.tab.display"),
            class_2561.method_43471("armorstatus.tab.colors"),
            class_2561.method_43471("armorstatus.tab.alerts"),
            class_2561.method_43471("armorstatus.tab.slots"),
            class_2561.method_43471("armorstatus.tab.guard"),
            class_2561.method_43471("armorstatus.tab.mending"),
        };
        for (int i = 0; i < NUM_TABS; i++) {
            // Copy of the loop index so each button's lambdas capture a fixed tab number.
            final int ti = i;
            // For i = 5 the width is 350 − 290 = 60, so the tab row fills W exactly.
            int w = (i == NUM_TABS - 1) ? (W - i * TAB_W) : TAB_W;
            // The selected-state supplier compares against the live activeTab; a click sets
            // activeTab and calls method_41843, and the tab-specific widgets below are chosen only
            // inside this method, so they change only when it runs again.
            method_37063(new StyledButton(
                px + i * TAB_W, py + HEADER_H, w, TAB_H,
                tabLabels[i],
                () -> activeTab == ti,
                btn -> { activeTab = ti; method_41843(); }
            ));
        }

        // Every tab binds its widgets to this one object, so widget edits change the live
        // configuration immediately.
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        // Only the active tab's widgets are created; the other tabs have no widgets until
        // selected.
        switch (activeTab) {
            case 0 -> buildDisplayTab(cfg);
            case 1 -> buildColorsTab(cfg);
            case 2 -> buildAlertsTab(cfg);
            case 3 -> buildSlotsTab(cfg);
            case 4 -> buildGuardTab(cfg);
            case 5 -> buildMendingTab(cfg);
        }

        // Added last; its action saves the config and then shows parent, and it is the only place
        // in this file that calls ConfigManager.save.
        method_37063(new StyledButton(
            px + W - 70, py + H - FOOTER_H + 3, 64, 18,
            class_2561.method_43471("armorstatus.button.done"),
            btn -> { ConfigManager.save(); field_22787.method_1507(parent); }
        ));
    }

    // ── Tab 1: Display ────────────────────────────────────────────────────────
    //   Format → Layout → Show Icons → Position Mode → position area
    private void buildDisplayTab(ArmorStatusConfig cfg) {
        // 12 px inset from the panel's left edge, the same margin every tab uses.
        int cx = px + 12;
        int cy = contentTop();

        // Format
        cy += 14;
        // Each pair reads its selected state from cfg, so exactly one of the two looks active
        // whenever format holds one of these two values.
        method_37063(new StyledButton(cx, cy, 76, 18,
            class_2561.method_43471("armorstatus.format.percent"),
            () -> cfg.format == ArmorStatusConfig.DisplayFormat.PERCENTAGE,
            btn -> cfg.format = ArmorStatusConfig.DisplayFormat.PERCENTAGE));
        method_37063(new StyledButton(cx + 80, cy, 76, 18,
            class_2561.method_43471("armorstatus.format.number"),
            () -> cfg.format == ArmorStatusConfig.DisplayFormat.NUMBER,
            btn -> cfg.format = ArmorStatusConfig.DisplayFormat.NUMBER));
        // Row height 18 plus an 8 px gap; with the 14 px label step this gives the 40 px section
        // pitch renderDisplayTab uses.
        cy += 26;

        // Layout
        cy += 14;
        // The vertical and horizontal buttons both map onto the single boolean cfg.horizontal.
        method_37063(new StyledButton(cx, cy, 88, 18,
            class_2561.method_43471("armorstatus.layout.vertical"),
            () -> !cfg.horizontal,
            btn -> cfg.horizontal = false));
        method_37063(new StyledButton(cx + 92, cy, 98, 18,
            class_2561.method_43471("armorstatus.layout.horizontal"),
            () -> cfg.horizontal,
            btn -> cfg.horizontal = true));
        cy += 26;

        // Show Icons
        method_37063(new StyledToggle(cx, cy, 180, 18,
            class_2561.method_43471("armorstatus.section.icons"),
            () -> cfg.showIcons, v -> cfg.showIcons = v));
        // The icons toggle has no section label, so only 26 is added; renderDisplayTab mirrors
        // this with its 18 + 8 step.
        cy += 26;

        // Position Mode
        cy += 14;
        // Mode buttons call method_41843 after changing positionMode because the position area
        // below is built differently for each mode.
        method_37063(new StyledButton(cx, cy, 110, 18,
            class_2561.method_43471("armorstatus.position.mode.set"),
            () -> cfg.positionMode == ArmorStatusConfig.PositionMode.SET,
            btn -> { cfg.positionMode = ArmorStatusConfig.PositionMode.SET; method_41843(); }));
        method_37063(new StyledButton(cx + 114, cy, 118, 18,
            class_2561.method_43471("armorstatus.position.mode.individual"),
            () -> cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL,
            btn -> { cfg.positionMode = ArmorStatusConfig.PositionMode.INDIVIDUAL; method_41843(); }));
        cy += 26;

        // Position area
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.SET) {
            cy += 14;
            // Preset buttons index this array by label position, so the six labels below must
            // follow the enum's declaration order, and the enum needs at least six constants.
            ArmorStatusConfig.PresetPosition[] presets = ArmorStatusConfig.PresetPosition.values();
            class_2561[] pLbls = {
                class_2561.method_43471("armorstatus.position.tl"),
                class_2561.method_43471("armorstatus.position.tr"),
                class_2561.method_43471("armorstatus.position.bl"),
                class_2561.method_43471("armorstatus.position.br"),
                class_2561.method_43471("armorstatus.position.bc"),
                class_2561.method_43471("armorstatus.position.xy"),
            };
            // Six 48 px buttons with 2 px gaps span 6 × 50 = 300 px starting at cx.
            int pw = 48;
            for (int i = 0; i < pLbls.length; i++) {
                final int pi = i;
                method_37063(new StyledButton(cx + i * (pw + 2), cy, pw, 18,
                    pLbls[i],
                    () -> cfg.position == presets[pi],
                    btn -> {
                        // Choosing preset index 0–4 resets customX and customY to 2; index 5, the
                        // last label, keeps whatever custom coordinates are stored.
                        cfg.position = presets[pi];
                        if (pi < 5) { cfg.customX = 2; cfg.customY = 2; }
                    }));
            }
            // The spacing row ends up at contentTop + 186, where renderDisplayTab draws the
            // spacing label and current value.
            cy += 26;
            // Minus lowers setSpacing by 1 but not below 8; plus raises it by 1 up to 40, so a
            // plus click at 40 leaves it at 40.
            method_37063(new StyledButton(cx + 100, cy + 1, 16, 16, "−",
                btn -> cfg.setSpacing = Math.max(8, cfg.setSpacing - 1)));
            method_37063(new StyledButton(cx + 138, cy + 1, 16, 16, "+",
                btn -> cfg.setSpacing = Math.min(40, cfg.setSpacing + 1)));
            // Both modes open HudEditScreen with this screen as its parent.
            method_37063(new StyledButton(cx + 160, cy, 170, 18,
                class_2561.method_43471("armorstatus.button.edit_hud"),
                btn -> field_22787.method_1507(new HudEditScreen(this))));
        } else {
            // In individual mode the preset row and spacing controls are replaced by this single
            // wider button.
            method_37063(new StyledButton(cx, cy, 210, 18,
                class_2561.method_43471("armorstatus.button.edit_individual"),
                btn -> field_22787.method_1507(new HudEditScreen(this))));
        }
    }

    // ── Tab 2: Colors ─────────────────────────────────────────────────────────
    private void buildColorsTab(ArmorStatusConfig cfg) {
        // Only the warning-percentage buttons are widgets here; the color swatches and their popup
        // are drawn in renderColorsTab and handled in method_25402.
        int cx = px + 12;
        // Warning % adjusters (±5%)
        for (int i = 0; i < 3; i++) {
            final int fi = i;
            // Rows come from colorWarnRowY, which the renderer and click handler also use, so
            // labels, swatches and buttons stay aligned.
            int wy = colorWarnRowY(i);
            // Each click moves the matching percentage by 5, and adjustWarnPct keeps it within
            // 0–100.
            method_37063(new StyledButton(cx + 106, wy + 2, 14, 14, "−", btn -> adjustWarnPct(cfg, fi, -5)));
            method_37063(new StyledButton(cx + 122, wy + 2, 14, 14, "+", btn -> adjustWarnPct(cfg, fi, +5)));
        }
    }

    // Row Y positions for Colors tab
    // Layout: sectionLabel(14) + 6 piece rows(6×22) + gap(8) + sectionLabel(14) + warn rows(22 each), then theme section
    private int colorPieceRowY(int i)  { return contentTop() + 14 + i * 22; }
    // Warning section label starts after piece rows: contentTop + 14 + 132 + 8
    // warn rows start 14 below that label
    private int colorWarnRowY(int i)   { return contentTop() + 14 + 132 + 8 + 14 + i * 22; }

    // ── Tab 3: Alerts ─────────────────────────────────────────────────────────
    // Uses a row-index approach.

    private int alertRowY(int row) { return contentTop() + 14 + row * 20; }
    /**
     * Unit suffix drawn after each threshold field on the Alerts and Mending tabs, chosen by the
     * same flag that sets the field maximum.
     */
    private String thresholdSuffix(ArmorStatusConfig cfg) {
        return cfg.thresholdAbsolute ? " dur" : " %";
    }

    private void buildAlertsTab(ArmorStatusConfig cfg) {
        int cx      = px + 12;
        // Absolute thresholds allow up to 2000, percentages up to 100; this max is only read while
        // building, and the thresholdAbsolute toggle below calls method_41843 after flipping the
        // flag.
        int max     = cfg.thresholdAbsolute ? 2000 : 100;

        // ── Helmet / Chestplate / Leggings / Boots (rows 0–3) ──────────────
        // Number field is right-aligned; suffix shown in renderAlertsTab at fixed x.
        int fx = px + W - 12 - AT_FIELD_W;
        // Fields start from the current cfg value and write back through their lambdas; rows 0–3
        // land at contentTop + 14, 34, 54 and 74.
        method_37063(new NumberField(fx, alertRowY(0), AT_FIELD_W, 18, cfg.helmetThreshold,     max, v -> cfg.helmetThreshold     = v));
        method_37063(new NumberField(fx, alertRowY(1), AT_FIELD_W, 18, cfg.chestplateThreshold, max, v -> cfg.chestplateThreshold = v));
        method_37063(new NumberField(fx, alertRowY(2), AT_FIELD_W, 18, cfg.leggingsThreshold,   max, v -> cfg.leggingsThreshold   = v));
        method_37063(new NumberField(fx, alertRowY(3), AT_FIELD_W, 18, cfg.bootsThreshold,      max, v -> cfg.bootsThreshold      = v));

        // ── Hand items (rows 4–5) — start 10px lower to sit within their own block ──
        int HAND_OFFSET = 10;
        // HAND_OFFSET shifts the hand rows to contentTop + 104 and 124, leaving room for the
        // held-items label renderAlertsTab draws at contentTop + 92; both methods declare the same
        // value 10.
        method_37063(new NumberField(fx, alertRowY(4) + HAND_OFFSET, AT_FIELD_W, 18, cfg.mainHandThreshold, max, v -> cfg.mainHandThreshold = v));
        method_37063(new NumberField(fx, alertRowY(5) + HAND_OFFSET, AT_FIELD_W, 18, cfg.offHandThreshold,  max, v -> cfg.offHandThreshold  = v));

        // ── Tool block toggle ───────────────────────────────────────────────
        int toolY = alertRowY(6) + HAND_OFFSET + 4;
        // toolY works out to contentTop + 148, just below the offhand field that ends at
        // contentTop + 142.
        method_37063(new StyledToggle(cx, toolY, 322, 18,
            class_2561.method_43471("armorstatus.alert.tool_block"),
            () -> cfg.toolBlockEnabled, v -> cfg.toolBlockEnabled = v));

        // ── Shared settings ─────────────────────────────────────────────────
        int divY = toolY + 18 + 10;

        // Shared toggles start 10 px below the tool toggle, at contentTop + 176, then step 22 px
        // per row.
        method_37063(new StyledToggle(cx, divY, 322, 18,
            class_2561.method_43471("armorstatus.alert.threshold_absolute"),
            () -> cfg.thresholdAbsolute,
            v -> { cfg.thresholdAbsolute = v; method_41843(); }));
        divY += 22;

        method_37063(new StyledToggle(cx, divY, 322, 18,
            class_2561.method_43471("armorstatus.alert.auto_eject"),
            () -> cfg.autoEject, v -> cfg.autoEject = v));
        divY += 22;

        // Chat and action-bar toggles share one row, each taking roughly half the 322 px width.
        method_37063(new StyledToggle(cx,       divY, 155, 18, class_2561.method_43471("armorstatus.alert.chat"),
            () -> cfg.notifyChat,      v -> cfg.notifyChat      = v));
        method_37063(new StyledToggle(cx + 160, divY, 158, 18, class_2561.method_43471("armorstatus.alert.actionbar"),
            () -> cfg.notifyActionBar, v -> cfg.notifyActionBar = v));
        divY += 22;

        // The final row, at contentTop + 242, holds only the sound toggle.
        method_37063(new StyledToggle(cx, divY, 155, 18,
            class_2561.method_43471("armorstatus.alert.sound"),
            () -> cfg.notifySound, v -> cfg.notifySound = v));
    }

    // ── Tab 4: Slots ──────────────────────────────────────────────────────────
    //
    // Individual mode: toggle (155px) + [%] button (28px) + [1/1] button (36px)
    //   drawn fully by one StyledButton child per format.
    // Set mode: full-width toggle (322px), no format.

    private void buildSlotsTab(ArmorStatusConfig cfg) {
        int cx     = px + 12;
        int cy     = contentTop() + 14;
        // Per-slot format buttons appear only in individual position mode, which is switched on
        // the Display tab.
        boolean ind = cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL;

        // The slot indices 0–5 passed here are what getSlotFormat and setSlotFormat receive; armor
        // rows fall at contentTop + 14, 36, 58 and 80.
        buildSlotRow(cfg, cx, cy, 0, class_2561.method_43471("armorstatus.slot.helmet"),     () -> cfg.showHelmet,     v -> cfg.showHelmet     = v, ind); cy += 22;
        buildSlotRow(cfg, cx, cy, 1, class_2561.method_43471("armorstatus.slot.chestplate"), () -> cfg.showChestplate, v -> cfg.showChestplate = v, ind); cy += 22;
        buildSlotRow(cfg, cx, cy, 2, class_2561.method_43471("armorstatus.slot.leggings"),   () -> cfg.showLeggings,   v -> cfg.showLeggings   = v, ind); cy += 22;
        // The larger 36 px step puts the main-hand row at contentTop + 116, below the held-items
        // label renderSlotsTab draws at contentTop + 102.
        buildSlotRow(cfg, cx, cy, 3, class_2561.method_43471("armorstatus.slot.boots"),      () -> cfg.showBoots,      v -> cfg.showBoots      = v, ind); cy += 36; // gap before hand section
        buildSlotRow(cfg, cx, cy, 4, class_2561.method_43471("armorstatus.slot.mainhand"),   () -> cfg.showMainHand,   v -> cfg.showMainHand   = v, ind); cy += 22;
        buildSlotRow(cfg, cx, cy, 5, class_2561.method_43471("armorstatus.slot.offhand"),    () -> cfg.showOffHand,    v -> cfg.showOffHand    = v, ind);
    }

    /**
     * Adds one visibility toggle bound to getter and setter, and, when showFormat is set, two
     * format buttons whose selected state compares getSlotFormat(slotIdx) with their own format.
     */
    private void buildSlotRow(ArmorStatusConfig cfg, int cx, int cy, int slotIdx,
                               class_2561 label, BooleanSupplier getter,
                               Consumer<Boolean> setter, boolean showFormat) {
        // Without format buttons the toggle takes the full 322 px; with them it shrinks to 155 so
        // the buttons fit at cx + 160 and cx + 191.
        int toggleW = showFormat ? 155 : 322;
        method_37063(new StyledToggle(cx, cy, toggleW, 18, label, getter, setter));
        if (showFormat) {
            method_37063(new StyledButton(cx + 160, cy, 28, 18,
                class_2561.method_43470("%"),
                () -> cfg.getSlotFormat(slotIdx) == ArmorStatusConfig.SlotFormat.PERCENTAGE,
                btn -> cfg.setSlotFormat(slotIdx, ArmorStatusConfig.SlotFormat.PERCENTAGE)));
            method_37063(new StyledButton(cx + 191, cy, 36, 18,
                class_2561.method_43470("1/1"),
                () -> cfg.getSlotFormat(slotIdx) == ArmorStatusConfig.SlotFormat.NUMBER,
                btn -> cfg.setSlotFormat(slotIdx, ArmorStatusConfig.SlotFormat.NUMBER)));
        }
    }

    // ── Tab 5: Guard ──────────────────────────────────────────────────────────
    //
    // Warning block is non-interactive (render only).
    // Reserved slot list is render-only.

    private void buildGuardTab(ArmorStatusConfig cfg) {
        int cx = px + 12;
        int cy = contentTop();
        // Toggles start at contentTop + 52, leaving the band from contentTop − 1 to + 46 for the
        // warning box renderGuardTab paints.
        method_37063(new StyledToggle(cx, cy + 52, 322, 18,
            class_2561.method_43471("armorstatus.guard.enable"),
            () -> cfg.reservedSlotsEnabled, v -> cfg.reservedSlotsEnabled = v));

        method_37063(new StyledToggle(cx, cy + 74, 322, 18,
            class_2561.method_43471("armorstatus.guard.prefer_empty"),
            () -> cfg.preferEmptySlot, v -> cfg.preferEmptySlot = v));

        // Opens SlotPickerScreen with this screen as parent; the list drawn from contentTop + 126
        // shows whatever cfg.getReservedSlots returns.
        method_37063(new StyledButton(cx, cy + 96, 322, 18,
            class_2561.method_43471("armorstatus.guard.configure_slots"),
            btn -> field_22787.method_1507(new SlotPickerScreen(this))));
    }

    // ── Tab 6: Mending ───────────────────────────────────────────────────────
    private void buildMendingTab(ArmorStatusConfig cfg) {
        int cx = px + 12;
        int cy = contentTop() + 18; // skip the section label
        // Same maximum rule as the Alerts tab, keyed to thresholdAbsolute.
        int max = cfg.thresholdAbsolute ? 2000 : 100;

        method_37063(new StyledToggle(cx, cy, 322, 18,
            class_2561.method_43471("armorstatus.mending.indicator"),
            () -> cfg.mendingIndicator, v -> cfg.mendingIndicator = v));
        // Rows land at contentTop + 18, 42, 82 and 122; the 40 px steps leave extra space below
        // the second and third toggles.
        cy += 24;

        method_37063(new StyledToggle(cx, cy, 322, 18,
            class_2561.method_43471("armorstatus.mending.alert"),
            () -> cfg.mendingAlert, v -> cfg.mendingAlert = v));
        cy += 40;

        method_37063(new StyledToggle(cx, cy, 322, 18,
            class_2561.method_43471("armorstatus.mending.hud_alert"),
            () -> cfg.mendingHudAlert, v -> cfg.mendingHudAlert = v));
        cy += 40; // section break before threshold

        // Right-aligned like the Alerts fields and placed at contentTop + 122, 14 px under the
        // threshold label renderMendingTab draws.
        int fx = px + W - 12 - AT_FIELD_W;
        method_37063(new NumberField(fx, cy, AT_FIELD_W, 18,
            cfg.mendingThreshold, max, v -> cfg.mendingThreshold = v));
    }

    // ── Render ────────────────────────────────────────────────────────────────
    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Read every frame, so color and mode changes made by widgets appear on the next frame.
        ArmorStatusConfig cfg = ConfigManager.getConfig();

        // Drawn in order: full-screen dim, a shadow offset 5 px down and right, then the panel
        // body, so each later fill covers the earlier ones.
        ctx.method_25294(0, 0, field_22789, field_22790, 0xAA000000);
        ctx.method_25294(px + 5, py + 5, px + W + 5, py + H + 5, 0x99000000);
        ctx.method_25294(px, py, px + W, py + H, C_BG);

        // Header gradient uses fixed colors — no theme applied here
        ctx.method_25296(px, py, px + W, py + HEADER_H, C_HDR1, C_HDR2);

        // The title sits at px + 10 with the shadow flag set, unlike the other text on this
        // screen.
        ctx.method_51439(field_22793, class_2561.method_43470("⬡  ArmorStatus"), px + 10, py + 9, C_TEXT, true);
        // Version string from the mod container's metadata, or v? when no container with that id
        // is found.
        String ver = FabricLoader.getInstance().getModContainer("armorstatus")
            .map(c -> "v" + c.getMetadata().getVersion().getFriendlyString()).orElse("v?");
        // Right-aligned 6 px inside the panel by subtracting method_1727's result for ver.
        ctx.method_51439(field_22793, class_2561.method_43470(ver),
            px + W - field_22793.method_1727(ver) - 6, py + 10, 0xFF444466, false);

        // Accent line under header — uses theme
        ctx.method_25294(px, py + HEADER_H - 2, px + W, py + HEADER_H, cfg.themeColor);

        // Footer bar
        ctx.method_25294(px, py + H - FOOTER_H, px + W, py + H - FOOTER_H + 1, C_RULE);
        // Content panel fills from below the tab row down to the footer rule.
        ctx.method_25294(px, py + HEADER_H + TAB_H, px + W, py + H - FOOTER_H, C_PANEL);

        // Active tab underline — uses theme
        int ulStart = px + activeTab * TAB_W;
        // The last tab is 60 px wide, so its underline runs to the panel's right edge instead of
        // ulStart + 58.
        int ulEnd   = (activeTab == NUM_TABS - 1) ? px + W : ulStart + TAB_W;
        ctx.method_25294(ulStart, py + HEADER_H + TAB_H - 2, ulEnd, py + HEADER_H + TAB_H, cfg.themeColor);

        // Outer border
        drawBorder(ctx, px, py, W, H, 0xFF2A2A50);

        // Static labels for the active tab only; each case's coordinates mirror the matching build
        // method.
        switch (activeTab) {
            case 0 -> renderDisplayTab(ctx, cfg);
            case 1 -> renderColorsTab(ctx, cfg, mx, my);
            case 2 -> renderAlertsTab(ctx, cfg);
            case 3 -> renderSlotsTab(ctx, cfg);
            case 4 -> renderGuardTab(ctx, cfg);
            case 5 -> renderMendingTab(ctx, cfg);
        }

        // Called after the tab backgrounds so whatever it draws lands on top of them.
        super.method_25394(ctx, mx, my, delta);
        // The popup comes last so it covers both the tab content and whatever the super call drew.
        if (pickingSlot >= 0) renderColorPicker(ctx, mx, my);
    }

    private void renderDisplayTab(class_332 ctx, ArmorStatusConfig cfg) {
        // Layout mirrors buildDisplayTab exactly:
        // cy starts at contentTop, +14 per section input, +26 per section break.
        int cx = px + 12;
        int cy = contentTop();

        // ── Format ────────────────────────────────────────────────────────────
        drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.format"));
        // 14 for the label, 18 for the row and 8 for the gap: the same 40 px as buildDisplayTab's
        // 14 + 26.
        cy += 14 + 18 + 8;   // input + gap between sections

        // ── Layout ────────────────────────────────────────────────────────────
        drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.layout"));
        cy += 14 + 18 + 8;

        // ── Show Icons ────────────────────────────────────────────────────────
        // (no label — just a toggle)
        cy += 18 + 8;

        // ── Position Mode ─────────────────────────────────────────────────────
        drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.position_mode"));
        cy += 14 + 18 + 8;

        // Individual mode draws nothing further, since its area holds only the edit button.
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.SET) {
            drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.position"));
            cy += 14 + 18 + 8;

            // Spacing display
            ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.section.spacing"),
                    cx, cy + 4, C_TEXT2, false);
            // Value text at cx + 82, just left of the minus button at cx + 100; this row sits at
            // contentTop + 186.
            ctx.method_51439(field_22793, class_2561.method_43470(String.valueOf(cfg.setSpacing)),
                    cx + 82, cy + 4, C_TEXT, false);
        }
    }

    /**
     * Draws the labels and swatches whose positions method_25402 hit-tests; swatch x and y here
     * must change together with the click handler's.
     */
    private void renderColorsTab(class_332 ctx, ArmorStatusConfig cfg, int mx, int my) {
        int cx = px + 12;
        drawSectionLabel(ctx, cx, contentTop(), class_2561.method_43471("armorstatus.section.armor_colors"));
        class_2561[] names = {
            class_2561.method_43471("armorstatus.color.helmet"),
            class_2561.method_43471("armorstatus.color.chestplate"),
            class_2561.method_43471("armorstatus.color.leggings"),
            class_2561.method_43471("armorstatus.color.boots"),
            class_2561.method_43471("armorstatus.slot.mainhand"),
            class_2561.method_43471("armorstatus.slot.offhand"),
        };
        // Order matches pickingSlot 0–5 and the piece cases of applyColor.
        int[] pColors = {cfg.helmetColor, cfg.chestplateColor, cfg.leggingsColor, cfg.bootsColor, cfg.mainHandColor, cfg.offHandColor};
        for (int i = 0; i < 6; i++) {
            // Rows step 22 px from contentTop + 14, so the sixth row is at contentTop + 124.
            int cy = colorPieceRowY(i);
            ctx.method_51439(field_22793, names[i], cx, cy + 4, C_TEXT2, false);
            drawColorSwatch(ctx, cx + 80, cy, pColors[i], mx, my);
        }

        // Same y that colorWarnRowY builds on: 14 for the first label, six rows of 22 (132), then
        // an 8 px gap.
        drawSectionLabel(ctx, cx, contentTop() + 14 + 132 + 8, class_2561.method_43471("armorstatus.section.warning_colors"));
        // Each label takes the current percentage as its argument, so the shown value follows
        // adjustWarnPct on the next frame.
        class_2561[] warnNames = {
            class_2561.method_43469("armorstatus.color.mid",  cfg.warnMidPct),
            class_2561.method_43469("armorstatus.color.low",  cfg.warnLowPct),
            class_2561.method_43469("armorstatus.color.crit", cfg.warnCritPct),
        };
        // Order matches pickingSlot 6–8.
        int[] wColors = {cfg.colorMid, cfg.colorLow, cfg.colorCrit};
        for (int i = 0; i < 3; i++) {
            int cy = colorWarnRowY(i);
            ctx.method_51439(field_22793, warnNames[i], cx, cy + 4, C_TEXT2, false);
            // Warning swatches sit at cx + 88, the x the click handler uses for them, 8 px further
            // right than the piece swatches.
            drawColorSwatch(ctx, cx + 88, cy, wColors[i], mx, my);
            ctx.method_51439(field_22793, class_2561.method_43470("pct:"), cx + 92, cy + 4, 0xFF555570, false);
        }

        // Theme color — swatch directly under its section label
        int themeSectionY = colorWarnRowY(3);
        // colorWarnRowY(3) is the row after the three warning rows, contentTop + 234; the theme
        // swatch goes 14 px below it, where the click handler checks for pickingSlot 9.
        drawSectionLabel(ctx, cx, themeSectionY, class_2561.method_43471("armorstatus.section.theme_color"));
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.color.theme"), cx, themeSectionY + 18, C_TEXT2, false);
        drawColorSwatch(ctx, cx + 80, themeSectionY + 14, cfg.themeColor, mx, my);
    }

    private void renderAlertsTab(class_332 ctx, ArmorStatusConfig cfg) {
        int cx        = px + 12;
        int HAND_OFFSET = 10; // must match buildAlertsTab
        // One suffix for every threshold row, switching with thresholdAbsolute.
        String sfx = thresholdSuffix(cfg);

        drawSectionLabel(ctx, cx, contentTop(), class_2561.method_43471("armorstatus.section.eject"));
        String[] armorNames = {
            class_2561.method_43471("armorstatus.slot.helmet").getString(),
            class_2561.method_43471("armorstatus.slot.chestplate").getString(),
            class_2561.method_43471("armorstatus.slot.leggings").getString(),
            class_2561.method_43471("armorstatus.slot.boots").getString(),
        };
        // Rows use alertRowY like the fields; label text is 5 px below the row top, and the suffix
        // starts at px + W − 12, the right edge of the fields.
        for (int i = 0; i < 4; i++) {
            int ry = alertRowY(i);
            ctx.method_51439(field_22793, class_2561.method_43470(armorNames[i]), cx, ry + 5, C_TEXT2, false);
            ctx.method_51439(field_22793, class_2561.method_43470(sfx), px + W - 12, ry + 5, C_TEXT2, false);
        }

        // Held items section label sits between boots row and mainhand field,
        // 12px above the offset-shifted mainhand field (2px above the unshifted row 4).
        int handLabelY = alertRowY(4) + HAND_OFFSET - 12;
        drawSectionLabel(ctx, cx, handLabelY, class_2561.method_43471("armorstatus.section.held_items"));
        String[] handNames = {
            class_2561.method_43471("armorstatus.slot.mainhand").getString(),
            class_2561.method_43471("armorstatus.slot.offhand").getString(),
        };
        for (int i = 0; i < 2; i++) {
            // Adds the same HAND_OFFSET as buildAlertsTab so labels align with the shifted hand
            // fields.
            int ry = alertRowY(4 + i) + HAND_OFFSET;
            ctx.method_51439(field_22793, class_2561.method_43470(handNames[i]), cx, ry + 5, C_TEXT2, false);
            ctx.method_51439(field_22793, class_2561.method_43470(sfx), px + W - 12, ry + 5, C_TEXT2, false);
        }

        // Visual divider after offhand threshold row
        int divY = alertRowY(6) + HAND_OFFSET + 18 + 6;
        // The divider lands at contentTop + 168, between the tool toggle ending at + 166 and the
        // shared toggles starting at + 176.
        ctx.method_25294(cx, divY, px + W - 12, divY + 1, C_RULE);
    }

    private void renderSlotsTab(class_332 ctx, ArmorStatusConfig cfg) {
        int cx = px + 12;
        // Both labels use fixed offsets tied to buildSlotsTab's row steps: the held-items label at
        // contentTop + 102 sits above the main-hand row at + 116.
        drawSectionLabel(ctx, cx, contentTop(), class_2561.method_43471("armorstatus.section.slot_visibility"));
        // Held items label at the fixed gap position
        drawSectionLabel(ctx, cx, contentTop() + 14 + 88, class_2561.method_43471("armorstatus.section.held_items"));
        // Inline format hint for Individual mode
        if (cfg.positionMode == ArmorStatusConfig.PositionMode.INDIVIDUAL) {
            // The hint starts at cx + 155 on the label row, near the x where each row's format
            // buttons begin.
            ctx.method_51439(field_22793,
                class_2561.method_43471("armorstatus.slots.format_hint"),
                cx + 155, contentTop(), C_TEXT2, false);
        }
    }

    private void renderGuardTab(class_332 ctx, ArmorStatusConfig cfg) {
        int cx = px + 12;
        int cy = contentTop();

        // Warning box — 3 lines of text inside a tinted panel
        int boxW = 322 + 4;
        // Three nested fills: a 1 px darker frame, the 326 px box body down to contentTop + 45,
        // and a 2 px warning stripe along its top edge.
        ctx.method_25294(cx - 1, cy - 1, cx + boxW + 1, cy + 46, 0xFF3A1A00);
        ctx.method_25294(cx, cy, cx + boxW, cy + 45, 0xFF1E0D00);
        ctx.method_25294(cx, cy, cx + boxW,     cy + 2,    C_WARN);
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.guard.warning_title"), cx + 4, cy + 6, C_WARN, false);
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.guard.warning1"),       cx + 4, cy + 18, 0xFFFFCC88, false);
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.guard.warning2"),       cx + 4, cy + 30, 0xFFFFCC88, false);

        // The array's length decides between the empty message and one numbered line per entry.
        int[] slots = cfg.getReservedSlots();
        // List starts below the guard controls
        int listCy  = cy + 126;
        // The label sits at contentTop + 118, just under the configure button that ends at + 114.
        drawSectionLabel(ctx, cx, cy + 118, class_2561.method_43471("armorstatus.section.reserved_slots"));
        if (slots.length == 0) {
            ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.guard.no_slots"),
                cx, listCy + 3, C_TEXT2, false);
        } else {
            for (int i = 0; i < slots.length; i++) {
                String desc = slotDescription(slots[i]);
                ctx.method_51439(field_22793, class_2561.method_43470((i + 1) + ".  " + desc),
                    cx, listCy + 3, C_TEXT, false);
                // Entries are numbered from 1 by list position, not by slot id, and each takes 16
                // px.
                listCy += 16;
            }
        }
    }

    private void renderMendingTab(class_332 ctx, ArmorStatusConfig cfg) {
        int cx = px + 12;
        int cy = contentTop();
        String sfx = thresholdSuffix(cfg);

        drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.mending_features"));
        cy += 18; // skip past section label, toggles render on top

        // Skip past the toggle rows, so the label sits 14px above the threshold field
        cy += 90;

        // At contentTop + 108, 14 px above the threshold field built at + 122.
        drawSectionLabel(ctx, cx, cy, class_2561.method_43471("armorstatus.section.mending_threshold"));
        cy += 14; // skip past section label, threshold field renders on top
        // Left-aligned hint and suffix so they never overlap with the field/toggle.
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.mending.threshold_hint"),
            cx, cy + 5, C_TEXT2, false);
        // The suffix goes at px + W − 12, just right of the field's right edge, as on the Alerts
        // tab.
        ctx.method_51439(field_22793, class_2561.method_43470(sfx),
            px + W - 12, cy + 5, C_TEXT2, false);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    private String slotDescription(int id) {
        // Ids below 9, including any negative id, take the hotbar branch and print id + 1, so id 0
        // reads as slot 1.
        if (id < 9) return class_2561.method_43469("armorstatus.guard.hotbar_slot", id + 1).getString();
        // Remaining ids map onto a 9-column grid starting at id 9: id 35 gives row (26 / 9) + 1 =
        // 3 and column (26 % 9) + 1 = 9.
        int row = ((id - 9) / 9) + 1;
        int col = ((id - 9) % 9) + 1;
        return class_2561.method_43469("armorstatus.guard.inv_slot", row, col).getString();
    }

    private void drawColorSwatch(class_332 ctx, int x, int y, int color, int mx, int my) {
        // Hover uses a half-open 16 px square, the same bounds method_25402 checks when a swatch
        // is clicked.
        boolean hov = mx >= x && mx < x + 16 && my >= y && my < y + 16;
        // The 1 px outline is drawn as a larger fill first, with the color square painted over it.
        ctx.method_25294(x - 1, y - 1, x + 17, y + 17, hov ? 0xFFFFFFFF : 0xFF444466);
        ctx.method_25294(x, y, x + 16, y + 16, color);
    }

    private void renderColorPicker(class_332 ctx, int mx, int my) {
        // Ceiling division: 12 swatches in 6 columns gives (12 + 5) / 6 = 2 rows.
        int cols = 6, rows = (SWATCHES.length + cols - 1) / cols;
        // 20 px per cell plus margins: 6 × 20 + 8 = 128 wide and 2 × 20 + 18 = 58 tall, the extra
        // height holding the title.
        int popW = cols * 20 + 8, popH = rows * 20 + 18;
        // Pulls the popup left or up so it ends 4 px inside the screen; it never moves it right or
        // down.
        int popX = Math.min(pickPopX, field_22789  - popW - 4);
        int popY = Math.min(pickPopY, field_22790 - popH - 4);
        // Writing the clamped values back makes method_25402 hit-test the same swatch positions
        // that were just drawn.
        pickPopX = popX; pickPopY = popY;

        ctx.method_25294(popX + 2, popY + 2, popX + popW + 2, popY + popH + 2, 0x88000000);
        ctx.method_25294(popX - 1, popY - 1, popX + popW + 1, popY + popH + 1, C_ACCENT);
        ctx.method_25294(popX, popY, popX + popW, popY + popH, 0xFF101018);
        ctx.method_51439(field_22793, class_2561.method_43471("armorstatus.color.picker"),
            popX + 4, popY + 4, C_ACCENT, false);

        // si runs across rows, so the inner loop stops partway through a row once all swatches are
        // placed.
        int si = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols && si < SWATCHES.length; col++, si++) {
                // Swatch origin is 4 px from the left and 14 px from the top to clear the title;
                // the click handler repeats this formula.
                int sx = popX + 4 + col * 20, sy = popY + 14 + row * 20;
                boolean hov = mx >= sx && mx < sx + 16 && my >= sy && my < sy + 16;
                ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, hov ? 0xFFFFFFFF : 0xFF333355);
                ctx.method_25294(sx, sy, sx + 16, sy + 16, SWATCHES[si]);
            }
        }
    }

    // ── Mouse ─────────────────────────────────────────────────────────────────
    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        // Coordinates stay doubles for the bounds checks and are truncated to int only when stored
        // as the popup position.
        double mx = click.comp_4798(), my = click.comp_4799();
        ArmorStatusConfig cfg = ConfigManager.getConfig();

        // While the picker is open every click is consumed: a hit on a swatch applies that color,
        // any other click just closes the popup, and nothing reaches the widgets.
        if (pickingSlot >= 0) {
            int cols = 6;
            int rows = (SWATCHES.length + cols - 1) / cols;
            int si = 0;
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols && si < SWATCHES.length; col++, si++) {
                    // Same cell formula as renderColorPicker, using the clamped popup position it
                    // saved.
                    int sx = pickPopX + 4 + col * 20, sy = pickPopY + 14 + row * 20;
                    if (mx >= sx && mx < sx + 16 && my >= sy && my < sy + 16) {
                        applyColor(cfg, pickingSlot, SWATCHES[si]);
                        pickingSlot = -1;
                        return true;
                    }
                }
            }
            pickingSlot = -1;
            return true;
        }

        // Swatch clicks are checked only on the Colors tab and only when method_74245 returns 0;
        // other clicks fall through to the super call.
        if (activeTab == 1 && click.method_74245() == 0) {
            // Piece swatches
            for (int i = 0; i < 6; i++) {
                int swX = px + 12 + 80, swY = colorPieceRowY(i);
                if (mx >= swX && mx < swX + 16 && my >= swY && my < swY + 16) {
                    // Opens the picker for piece i with its corner 4 px right of and below the
                    // click point.
                    pickingSlot = i; pickPopX = (int) mx + 4; pickPopY = (int) my + 4;
                    return true;
                }
            }
            // Warning swatches — offset to match the 88px label width
            for (int i = 0; i < 3; i++) {
                // x must match the cx + 88 that renderColorsTab uses for warning swatches.
                int swX = px + 12 + 88, swY = colorWarnRowY(i);
                if (mx >= swX && mx < swX + 16 && my >= swY && my < swY + 16) {
                    pickingSlot = 6 + i; pickPopX = (int) mx + 4; pickPopY = (int) my + 4;
                    return true;
                }
            }
            // Theme swatch
            int themeSwX = px + 12 + 80, themeSwY = colorWarnRowY(3) + 14;
            // Theme swatch bounds start at colorWarnRowY(3) + 14, the spot renderColorsTab draws
            // it.
            if (mx >= themeSwX && mx < themeSwX + 16 && my >= themeSwY && my < themeSwY + 16) {
                pickingSlot = 9; pickPopX = (int) mx + 4; pickPopY = (int) my + 4;
                return true;
            }
        }

        // Reached when no popup is open and no swatch was hit, so normal widget handling applies.
        return super.method_25402(click, doubleClick);
    }

    /**
     * Maps pickingSlot numbers to config fields; a slot outside 0–9 changes nothing.
     */
    private void applyColor(ArmorStatusConfig cfg, int slot, int color) {
        switch (slot) {
            case 0 -> cfg.helmetColor     = color;
            case 1 -> cfg.chestplateColor = color;
            case 2 -> cfg.leggingsColor   = color;
            case 3 -> cfg.bootsColor      = color;
            case 4 -> cfg.mainHandColor   = color;
            case 5 -> cfg.offHandColor    = color;
            case 6 -> cfg.colorMid        = color;
            case 7 -> cfg.colorLow        = color;
            case 8 -> cfg.colorCrit       = color;
            case 9 -> cfg.themeColor      = color;
        }
    }

    /**
     * Each percentage is clamped on its own, so 95 + 5 gives 100 and another + 5 stays at 100;
     * nothing keeps the mid, low and critical values in any order relative to each other.
     */
    private void adjustWarnPct(ArmorStatusConfig cfg, int index, int delta) {
        switch (index) {
            case 0 -> cfg.warnMidPct  = clamp(cfg.warnMidPct  + delta);
            case 1 -> cfg.warnLowPct  = clamp(cfg.warnLowPct  + delta);
            case 2 -> cfg.warnCritPct = clamp(cfg.warnCritPct + delta);
        }
    }
    /**
     * Bounds a percentage to 0–100 inclusive.
     */
    private int clamp(int v) { return Math.max(0, Math.min(100, v)); }

    /** Y coordinate where tab content begins — 8px gap from tab bottom edge. */
    private int contentTop() {
        // With HEADER_H 28 and TAB_H 22 this is py + 58.
        return py + HEADER_H + TAB_H + 8;
    }

    /** Shorthand for the accent color across the whole screen. */
    private int accentColor() {
        // Read from the config on every call, so section labels follow a theme change on the next
        // frame.
        return ConfigManager.getConfig().themeColor;
    }

    private void drawSectionLabel(class_332 ctx, int x, int y, class_2561 label) {
        ctx.method_51439(field_22793, label, x, y, accentColor(), false);
        int lw = field_22793.method_27525(label);
        // The rule starts 5 px past the label width from method_27525 and runs to 12 px inside the
        // panel's right edge, 1 px tall.
        ctx.method_25294(x + lw + 5, y + 3, px + W - 12, y + 4, C_RULE);
    }

    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int c) {
        // Four 1 px strips along the top, bottom, left and right edges of the given rectangle, all
        // lying inside it.
        ctx.method_25294(x,         y,         x + w,     y + 1,     c);
        ctx.method_25294(x,         y + h - 1, x + w,     y + h,     c);
        ctx.method_25294(x,         y,         x + 1,     y + h,     c);
        ctx.method_25294(x + w - 1, y,         x + w,     y + h,     c);
    }

    @Override public boolean method_25421() { return false; }
}
