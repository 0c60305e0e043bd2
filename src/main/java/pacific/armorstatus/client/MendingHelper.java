/*
 * Checks whether item stacks carry Mending, counts experience bottles in the player's inventory,
 * and decides when a Mending item has worn down to the configured threshold. The renderer uses
 * hasMending and isBelowMendingThreshold for each entry it draws. anyMendingItemNeedsRepair scans
 * all six equipped and held slots through the same threshold test. Threshold settings come from
 * ConfigManager, and the percentage or absolute mode is shared with the config's thresholdAbsolute
 * flag.
 */
package pacific.armorstatus.client;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_310;
import net.minecraft.class_7924;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

/**
 * Shared helper for checking Mending enchantment on equipped items
 * and counting XP bottles (experience_bottle) in player inventory.
 */
public final class MendingHelper {

    private MendingHelper() {}

    // Armor slots to scan for Mending
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166
    };

    /**
     * Looks up the Mending entry in the current world's enchantment registry, then reads the
     * stack's level for it. It returns false for an empty stack, when there is no world
     * (field_1687 null), when the entry is absent, and on any exception thrown during the lookup.
     */
    public static boolean hasMending(class_1799 stack, class_310 client) {
        if (stack.method_7960() || client.field_1687 == null) return false;
        try {
            var registry = client.field_1687.method_30349()
                    .method_30530(class_7924.field_41265);
            var entryOpt = registry.method_10223(class_1893.field_9101.method_29177());
            return entryOpt.isPresent()
                    && stack.method_58657().method_57536(entryOpt.get()) > 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /** Count total experience bottles (stacked) in player's inventory. */
    public static int countXpBottles(class_310 client) {
        // With no player it returns 0. Otherwise it sums stack sizes over every inventory index.
        // For example, stacks of 64 and 10 bottles give 74.
        if (client.field_1724 == null) return 0;
        int count = 0;
        class_1661 inv = client.field_1724.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(class_1802.field_8287)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Returns true if any equipped or held item with Mending is at or below the
     * mending threshold from config.
     */
    public static boolean anyMendingItemNeedsRepair(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return false;
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        // A threshold of zero or below turns the whole check off. isBelowMendingThreshold itself
        // does not test for this.
        if (cfg.mendingThreshold <= 0) return false;

        // Checks the four armor slots first, then the main hand and the off hand, and returns on
        // the first match.
        for (class_1304 slot : ARMOR_SLOTS) {
            if (isBelowMendingThreshold(client.field_1724.method_6118(slot), cfg, client))
                return true;
        }
        if (isBelowMendingThreshold(client.field_1724.method_6047(), cfg, client)) return true;
        if (isBelowMendingThreshold(client.field_1724.method_6079(), cfg, client)) return true;
        return false;
    }

    public static boolean isBelowMendingThreshold(class_1799 stack, ArmorStatusConfig cfg, class_310 client) {
        // Only damageable stacks with Mending can qualify. Remaining durability is max minus
        // damage.
        if (stack.method_7960() || !stack.method_7963() || !hasMending(stack, client)) return false;
        int max = stack.method_7936();
        int cur = max - stack.method_7919();
        // In percentage mode the ratio is truncated toward zero. For example, max 250 with damage
        // 150 gives cur 100, so eff is 40. That passes the default threshold of 50 because the
        // comparison is inclusive. In absolute mode eff is 100 and is compared directly.
        int eff = cfg.thresholdAbsolute ? cur : (int) ((cur / (float) max) * 100);
        return eff <= cfg.mendingThreshold;
    }
}
