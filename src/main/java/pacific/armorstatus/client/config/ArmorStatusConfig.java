/*
 * Holds every user setting as a mutable public field with a default value. ConfigManager loads,
 * saves and hands out this object, and the HUD renderer reads it on every frame. Per-slot arrays
 * use indices 0-5 in the order helmet, chestplate, leggings, boots, main hand, off hand. The
 * accessors tolerate null or short arrays: getters fall back to default values, and setters
 * rebuild a six-entry default array before writing. Colors are ARGB ints.
 */
package pacific.armorstatus.client.config;

public class ArmorStatusConfig {

    public enum DisplayFormat   { PERCENTAGE, NUMBER }
    public enum PresetPosition  { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER, CUSTOM }
    public enum PositionMode    { SET, INDIVIDUAL }
    public enum SlotFormat      { PERCENTAGE, NUMBER }

    // --- General ---
    public int            themeColor      = 0xFF00BCD4;
    public boolean        hudVisible      = true;
    public DisplayFormat  format          = DisplayFormat.PERCENTAGE;
    public PresetPosition position        = PresetPosition.BOTTOM_LEFT;
    /**
     * customX and customY act as offsets from the chosen preset corner. With CUSTOM they are used
     * as the absolute position instead.
     */
    public int            customX         = 2;
    public int            customY         = 2;
    /**
     * When true, SET-mode entries are laid out left to right. When false they are stacked top to
     * bottom.
     */
    public boolean        horizontal      = false;
    public boolean        showIcons       = true;

    // --- SET mode ---
    public PositionMode   positionMode    = PositionMode.SET;
    /**
     * Pixel distance between consecutive SET-mode entries before scaling. The renderer multiplies
     * it by setScale and truncates, so 18 at scale 1.5 becomes 27.
     */
    public int            setSpacing      = 18;
    /**
     * handsSetX and handsSetY form an absolute base for the hand entries in SET mode. They are not
     * shifted by the position preset or by customX and customY.
     */
    public int            handsSetX       = 2;
    public int            handsSetY       = 100;
    /**
     * The renderer ignores values outside 0.3 to 4.0 and uses 1.0 instead.
     */
    public float          setScale        = 1.0f;

    // Per-slot overrides (index 0-5 = helmet/chest/legs/boots/mainHand/offHand)
    /** Per-slot inline scale (index 0-5). */
    public float[]        slotScale       = {1f,1f,1f,1f,1f,1f};
    /**
     * Default per-slot positions are 18 pixels apart vertically. This matches the getSlotY
     * fallback of 2 + slot * 18.
     */
    public int[]          slotX           = {2, 2,  2,  2,  2,  2};
    public int[]          slotY           = {2, 20, 38, 56, 74, 92};
    /** Per-slot display format. null = PERCENTAGE. */
    public SlotFormat[]   slotFormat      = {SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE,
                                              SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE};

    // --- What to show ---
    public boolean showHelmet       = true;
    public boolean showChestplate   = true;
    public boolean showLeggings     = true;
    public boolean showBoots        = true;
    public boolean showMainHand     = true;
    public boolean showOffHand      = true;

    // --- Base colors ---
    public int helmetColor        = 0xFF4CAF50;
    public int chestplateColor    = 0xFF4CAF50;
    public int leggingsColor      = 0xFF4CAF50;
    public int bootsColor         = 0xFF4CAF50;
    public int mainHandColor      = 0xFF4CAF50;
    public int offHandColor       = 0xFF4CAF50;

    // --- Warning colors (global) ---
    public int warnMidPct    = 50;           // <= this% -> yellow
    public int warnLowPct    = 25;           // <= this% -> orange
    public int warnCritPct   = 10;           // <= this% -> red
    public int colorMid      = 0xFFFFFF55;
    public int colorLow      = 0xFFFFAA00;
    public int colorCrit     = 0xFFFF4444;

    // --- Per-slot repair threshold (Tool Guard) ---
    // thresholdAbsolute: true = count-based (durability points remaining), false = percentage (current / max * 100, default)
    public int  helmetThreshold     = 0;
    public int  chestplateThreshold = 0;
    public int  leggingsThreshold   = 0;
    public int  bootsThreshold      = 0;
    public int  mainHandThreshold   = 0;
    public int  offHandThreshold    = 0;
    public boolean toolBlockEnabled = false;
    /**
     * Also decides whether mendingThreshold counts remaining points or a truncated percentage in
     * MendingHelper.isBelowMendingThreshold.
     */
    public boolean thresholdAbsolute = false;
    public boolean autoEject        = false;

    // --- Tool Guard / notifications ---
    public boolean notifyChat         = false;
    public boolean notifyActionBar    = true;
    public boolean notifySound        = true;

    // --- Reserved slots (slots Auto-Eject must not use as destination) ---
    public boolean reservedSlotsEnabled = false;
    public int[]   reservedSlots        = new int[0];  // player inventory slot indices
    public boolean preferEmptySlot      = true;         // always try completely empty slots first

    // --- Mending ---
    public boolean mendingIndicator   = true;
    public boolean mendingAlert       = true;
    /**
     * The value 50 is read as 50 percent unless thresholdAbsolute is set. Zero or below turns off
     * anyMendingItemNeedsRepair.
     */
    public int     mendingThreshold   = 50;
    /** Show separate HUD alert when any Mending item falls below mendingThreshold. */
    public boolean mendingHudAlert    = true;

    // --- Mending Alert HUD Position ---
    public int     mendingAlertX      = 10;
    public int     mendingAlertY      = 10;

    // --- Accessors ---
    public int getSlotX(int slot) {
        // Any index at or beyond the array length falls back to 2. A negative index still throws.
        return slotX != null && slot < slotX.length ? slotX[slot] : 2;
    }
    public int getSlotY(int slot) {
        // The fallback follows the default column, so slot 3 gives 56.
        return slotY != null && slot < slotY.length ? slotY[slot] : 2 + slot * 18;
    }
    public void setSlotX(int slot, int x) {
        // A null or short array is replaced by the full default array, which discards any values
        // it held. Indices 6 and above still throw.
        if (slotX == null || slotX.length < 6) slotX = new int[]{2,2,2,2,2,2};
        slotX[slot] = x;
    }
    public void setSlotY(int slot, int y) {
        if (slotY == null || slotY.length < 6) slotY = new int[]{2,20,38,56,74,92};
        slotY[slot] = y;
    }
    /**
     * Values outside 0.3 to 4.0 read back as 1.0, so a stored 5.0 renders at normal size. The
     * setter stores any value unchecked.
     */
    public float getSlotScale(int slot) { float s = (slotScale != null && slot < slotScale.length) ? slotScale[slot] : 1.0f; return (s < 0.3f || s > 4.0f) ? 1.0f : s; }
    public void  setSlotScale(int slot, float v) { if (slotScale == null || slotScale.length < 6) slotScale = new float[]{1,1,1,1,1,1}; slotScale[slot] = v; }
    public SlotFormat getSlotFormat(int slot) {
        if (slotFormat == null || slot >= slotFormat.length || slotFormat[slot] == null) return SlotFormat.PERCENTAGE;
        return slotFormat[slot];
    }
    public void setSlotFormat(int slot, SlotFormat fmt) {
        if (slotFormat == null || slotFormat.length < 6) slotFormat = new SlotFormat[]{SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE, SlotFormat.PERCENTAGE};
        slotFormat[slot] = fmt;
    }
    /**
     * Never returns null, so callers can iterate the result directly.
     */
    public int[] getReservedSlots() { return reservedSlots != null ? reservedSlots : new int[0]; }
}
