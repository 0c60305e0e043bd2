/*
 * Lets the player pick up to six inventory slots by clicking a four-row, nine-column grid, and
 * keeps the picks in the config's reserved-slot array in click order. Rendering and click handling
 * both place cells through gridLeft, gridTop, slotX, slotY and invIndex, so the cell drawn under
 * the pointer is the cell that gets toggled. Each frame re-reads the reserved slots from
 * ConfigManager.getConfig(), and no local copy is kept, so a toggle shows up on the next frame.
 * Toggles only replace cfg.reservedSlots in memory; the Done button is the path shown here that
 * calls ConfigManager.save() before returning to the parent screen.
 */
package pacific.armorstatus.client.screen;

import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.client.screen.widget.StyledButton;

/**
 * Full-screen inventory slot picker.
 * <p>
 * Shows the player's main inventory (3 rows) and hotbar (1 row),
 * at 18 px per cell, mirroring the standard Minecraft inventory layout.
 * Up to six slots can be selected; each selected slot becomes a "reserved" slot.
 */
public class SlotPickerScreen extends class_437 {

    /**
     * Serves as both the spacing between cells and the click and hover box; cell fills and tints
     * are inset by one pixel so the border strip stays visible.
     */
    private static final int SLOT_SIZE = 18;
    private static final int COLS      = 9;
    /**
     * Caps additions in toggleSlot and also drives the counter badge, the atMax hover suppression
     * and the hint text.
     */
    private static final int MAX_SLOTS = 6;


    private static final int C_BG      = 0xF2101018;
    private static final int C_ACCENT  = 0xFF00BCD4;
    private static final int C_TEXT2   = 0xFF8888AA;

    /**
     * Screen that the Done button returns to after saving.
     */
    private final class_437 parent;

    public SlotPickerScreen(class_437 parent) {
        super(class_2561.method_43471("armorstatus.guard.pick_title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Centered horizontally (x = width / 2 - 40 with an 80 px width) and placed 30 px above
        // the bottom edge.
        this.method_37063(new StyledButton(
                field_22789 / 2 - 40, field_22790 - 30, 80, 18,
                class_2561.method_43471("armorstatus.button.done"),
                btn -> { ConfigManager.save(); field_22787.method_1507(parent); }));
    }

    // ── Grid geometry ─────────────────────────────────────────────────────────

    /** Left edge of the slot grid, horizontally centered. */
    private int gridLeft() { return (field_22789 - COLS * SLOT_SIZE) / 2; }

    /** Top edge of the slot grid, leaving room for the title. */
    private int gridTop() { return (field_22790 - (SLOT_SIZE * 4 + 8)) / 2 - 10; }

    /** X pixel of a slot column. */
    private int slotX(int col) { return gridLeft() + col * SLOT_SIZE; }

    /** Y pixel of a visual row (0=main-inv-top … 2=main-inv-bot, 3=hotbar). */
    private int slotY(int row) {
        // The hotbar sits 8 px below the main rows; with gridTop 100, row 2 starts at 136 while
        // row 3 starts at 100 + 54 + 8 = 162, matching the 4 * 18 + 8 height that gridTop centers.
        if (row == 3) return gridTop() + 3 * SLOT_SIZE + 8; // extra gap above hotbar row
        return gridTop() + row * SLOT_SIZE;
    }

    /**
     * Map a visual {@code (row, col)} to the PlayerInventory slot index.
     * <ul>
     *   <li>Visual rows 0-2 → inventory indices 9-35</li>
     *   <li>Visual row  3   → hotbar indices    0-8</li>
     * </ul>
     */
    private int invIndex(int row, int col) {
        // Example: row 1, col 4 maps to 9 + 9 + 4 = 22, while row 3, col 4 maps to hotbar index 4.
        if (row == 3) return col;           // hotbar: 0-8
        return 9 + row * COLS + col;        // main inv: 9-35
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Semi-transparent overlay over the game world
        ctx.method_25294(0, 0, field_22789, field_22790, 0xAA000000);

        // Read every frame rather than cached, so changes made by toggleSlot are drawn on the next
        // frame.
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        int[] reserved = cfg.getReservedSlots();

        int left = gridLeft();
        int top  = gridTop();

        // Panel background
        int panelX1 = left - 10;
        // The 28 px above the grid leave room for the title and the counter, both drawn at top -
        // 22.
        int panelY1 = top - 28;
        int panelX2 = left + COLS * SLOT_SIZE + 10;
        // The panel ends 8 px below the hotbar row, and the hint strip is drawn just under it.
        int panelY2 = slotY(3) + SLOT_SIZE + 8;
        ctx.method_25294(panelX1, panelY1, panelX2, panelY2, C_BG);
        drawBorder(ctx, panelX1, panelY1, panelX2 - panelX1, panelY2 - panelY1, 0xFF2A2A50);

        // Title
        ctx.method_27534(field_22793, field_22785,
                field_22789 / 2, top - 22, C_ACCENT);

        // Counter badge (top-right)
        String countStr = reserved.length + " / " + MAX_SLOTS;
        // Right-aligned inside the panel: x = panelX2 - text width - 10.
        ctx.method_51439(field_22793, class_2561.method_43470(countStr),
                panelX2 - field_22793.method_1727(countStr) - 10, top - 22, C_TEXT2, false);

        // Section labels
        ctx.method_51439(field_22793,
                class_2561.method_43471("armorstatus.guard.main_inv"),
                left, slotY(0) - 9, C_TEXT2, false);
        // Each section label is drawn 9 px above the first cell of its block.
        ctx.method_51439(field_22793,
                class_2561.method_43471("armorstatus.guard.hotbar"),
                left, slotY(3) - 9, C_TEXT2, false);

        // Slot cells
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx  = invIndex(row, col);
                int sx   = slotX(col);
                int sy   = slotY(row);

                // One scan yields both the reserved flag and the badge number.
                int reservedOrder = reservedOrder(reserved, idx);
                boolean isReserved = reservedOrder >= 0;
                boolean hov   = mx >= sx && mx < sx + SLOT_SIZE && my >= sy && my < sy + SLOT_SIZE;
                // True only for unselected cells once six are chosen; these cells get no hover
                // highlight because a click on them would change nothing.
                boolean atMax = reserved.length >= MAX_SLOTS && !isReserved;

                // Cell background
                int bgColor = isReserved
                        ? 0xFF1A3A1A
                        : (hov && !atMax ? 0xFF1A2A3A : 0xFF1C1C2E);
                // Inset one pixel on every side so drawSlotBorder's one-pixel frame is not
                // covered.
                ctx.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, bgColor);

                // Render real item from player inventory
                if (field_22787 != null && field_22787.field_1724 != null) {
                    // Reads the live item at the same index that gets stored, so the grid shows
                    // what each reserved slot holds right now.
                    class_1799 stack = field_22787.field_1724.method_31548().method_5438(idx);
                    if (!stack.method_7960()) {
                        ctx.method_51427(stack, sx + 1, sy + 1);
                    }
                }

                // The tint is drawn after the item so it lies over the item.
                if (isReserved) {
                    // Slight green tint over the item
                    ctx.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, 0x3300CC44);

                    // Selection number badge top-left
                    String num = String.valueOf(reservedOrder + 1);
                    // Shows the 1-based pick order; since toggleSlot compacts the array, removing
                    // pick 1 renumbers the later picks down by one.
                    ctx.method_51439(field_22793, class_2561.method_43470(num),
                            sx + 2, sy + 2, 0xFF88FF88, true);
                }

                // Slot border
                int borderColor = isReserved
                        ? 0xFF4CAF50
                        : (hov && !atMax ? C_ACCENT : (hov ? 0xFF555555 : 0xFF333350));
                // Green for reserved, accent for a hover that can be selected, grey for a hover
                // that is blocked by the cap.
                drawSlotBorder(ctx, sx, sy, SLOT_SIZE, borderColor);
            }
        }

        // Hint bar below the panel
        String hint = (reserved.length >= MAX_SLOTS)
                ? "Max " + MAX_SLOTS + " slots reached  •  Click to deselect"
                : "Click to select / deselect  •  Esc to cancel";
        // Adds 4 px of padding on each side; the strip is 12 px tall and centered under the panel.
        int hw = field_22793.method_1727(hint) + 8;
        ctx.method_25294(field_22789 / 2 - hw / 2, panelY2 + 2,
                 field_22789 / 2 + hw / 2, panelY2 + 14, 0xCC101018);
        ctx.method_27534(field_22793, class_2561.method_43470(hint),
                field_22789 / 2, panelY2 + 5, 0xFFBBCCFF);

        // Called after the panel is drawn, so whatever the base class draws lands on top of it.
        super.method_25394(ctx, mx, my, delta);
    }

    // ── Mouse input ───────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        // Only button 0 toggles slots; every other button goes straight to the base class.
        if (click.method_74245() != 0) return super.method_25402(click, doubleClick);
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < COLS; col++) {
                int sx = slotX(col), sy = slotY(row);
                // Uses the same half-open bounds as the hover test in rendering, so a shared edge
                // pixel belongs to only one cell.
                if (click.comp_4798() >= sx && click.comp_4798() < sx + SLOT_SIZE
                        && click.comp_4799() >= sy && click.comp_4799() < sy + SLOT_SIZE) {
                    toggleSlot(ConfigManager.getConfig(), invIndex(row, col));
                    // Cells do not overlap, so the first hit ends the search.
                    return true;
                }
            }
        }
        // Clicks outside the grid still reach the base class handling.
        return super.method_25402(click, doubleClick);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Returns the 0-based order of {@code invIndex} in {@code reserved}, or -1. */
    private int reservedOrder(int[] reserved, int invIndex) {
        // A linear scan is enough because the array holds at most six entries.
        for (int i = 0; i < reserved.length; i++) if (reserved[i] == invIndex) return i;
        return -1;
    }

    /**
     * Builds a new array rather than changing the current one in place. A match is removed and the
     * order of the rest is kept, so toggling 12 in [3, 12, 30] gives [3, 30]. A new index is
     * appended, so toggling 5 then gives [3, 30, 5]. When the array already has six entries and
     * has no match, nothing changes.
     */
    private void toggleSlot(ArmorStatusConfig cfg, int invIndex) {
        int[] current = cfg.getReservedSlots();
        // If already selected → deselect
        for (int i = 0; i < current.length; i++) {
            if (current[i] == invIndex) {
                int[] neo = new int[current.length - 1];
                int k = 0;
                for (int j = 0; j < current.length; j++) if (j != i) neo[k++] = current[j];
                cfg.reservedSlots = neo;
                return;
            }
        }
        // Not selected — add if below max
        if (current.length < MAX_SLOTS) {
            int[] neo = new int[current.length + 1];
            System.arraycopy(current, 0, neo, 0, current.length);
            neo[neo.length - 1] = invIndex;
            cfg.reservedSlots = neo;
        }
    }

    /**
     * Four one-pixel strips along the top, bottom, left and right edges of a size-by-size square.
     */
    private void drawSlotBorder(class_332 ctx, int x, int y, int size, int color) {
        ctx.method_25294(x,          y,          x + size,     y + 1,        color);
        ctx.method_25294(x,          y + size-1, x + size,     y + size,     color);
        ctx.method_25294(x,          y,          x + 1,        y + size,     color);
        ctx.method_25294(x + size-1, y,          x + size,     y + size,     color);
    }

    /**
     * Same four-strip frame as drawSlotBorder, but for a w-by-h rectangle; it is used for the
     * panel outline.
     */
    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x,       y,       x + w,   y + 1,   color);
        ctx.method_25294(x,       y + h-1, x + w,   y + h,   color);
        ctx.method_25294(x,       y,       x + 1,   y + h,   color);
        ctx.method_25294(x + w-1, y,       x + w,   y + h,   color);
    }

    @Override
    public boolean method_25421() { return false; }
}
