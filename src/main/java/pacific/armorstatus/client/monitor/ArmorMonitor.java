/*
 * At the end of every client tick, compares the remaining durability of four armor slots and both
 * hands against per-slot thresholds from the config. It reacts once each time a slot crosses its
 * threshold. The triggered and lastKey arrays, indexed 0-3 for armor and 4-5 for hands, hold that
 * once-only state and are reset whenever the item identity in a slot changes. Armor crossings go
 * to handleThreshold, which notifies and, with auto-eject on, moves the piece out of its armor
 * slot using container clicks; hand crossings only notify.
 */
package pacific.armorstatus.client.monitor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_746;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

public class ArmorMonitor {

    /**
     * Index i here, in the thresholds array and in SCREEN_SLOT_IDS must all refer to the same
     * armor piece, since handleThreshold receives only the index.
     */
    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166
    };

    // Index 0-3 = armor, 4 = mainhand, 5 = offhand
    private static final boolean[] triggered = new boolean[6];

    // Key: item + max damage, tracks when item in each slot changes
    private static final String[] lastKey = new String[6];

    /**
     * Player inventory screen slot indices:
     * 0=result, 1-4=crafting, 5=HEAD,
     * 6=CHEST, 7=LEGS, 8=FEET, 9-35=main inv, 36-44=hotbar,
     * 45=OFFHAND.
     * The player's inventory uses DIFFERENT indices (0-8=hotbar,
     * 9-35=main).
     */
    private static final int[] SCREEN_SLOT_IDS = {5, 6, 7, 8}; // HEAD, CHEST, LEGS, FEET

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(ArmorMonitor::onTick);
    }

    private static void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_746 player = client.field_1724;
        ArmorStatusConfig cfg = ConfigManager.getConfig();

        // Rebuilt from the config on every tick, so threshold edits take effect on the next tick.
        int[] thresholds = {
                cfg.helmetThreshold, cfg.chestplateThreshold,
                cfg.leggingsThreshold, cfg.bootsThreshold
        };

        // ── Armor ──────────────────────────────────────────────────────────
        for (int i = 0; i < 4; i++) {
            class_1799 stack = player.method_6118(SLOTS[i]);
            // The key ignores damage, so wear on the same item keeps it stable, while equipping a
            // different item or emptying the slot changes it and clears the once-only flag.
            // Entries start null, so the first tick always records a key.
            String key = stack.method_7960() ? "" :
                    stack.method_7909().toString() + ":" + stack.method_7936();
            if (!key.equals(lastKey[i])) {
                lastKey[i] = key;
                triggered[i] = false;
            }

            // Key tracking runs before these skips so an emptied or non-damageable slot still
            // clears its flag; a threshold of 0 or less disables the slot.
            if (stack.method_7960() || !stack.method_7963()) continue;
            int threshold = thresholds[i];
            if (threshold <= 0) continue;

            int maxDur = stack.method_7936();
            int curDur = maxDur - stack.method_7919();
            // Absolute mode compares raw remaining points; percent mode truncates, e.g. 55 of 363
            // is 15.15 and becomes 15, which triggers at threshold 15 but not at 14.
            int effectiveValue = cfg.thresholdAbsolute ? curDur :
                    (int) ((float) curDur / maxDur * 100f);

            // triggered limits this to one call per crossing; repairing back above the threshold
            // does not clear it, only a key change does.
            if (effectiveValue <= threshold && !triggered[i]) {
                triggered[i] = true;
                handleThreshold(client, player, cfg, i, stack, curDur, maxDur);
            }
        }

        // ── Hand items (mainhand=index 4, offhand=index 5) ─────────────────
        class_1799[] handStacks = {player.method_6047(), player.method_6079()};
        int[] handThresholds = {cfg.mainHandThreshold, cfg.offHandThreshold};
        for (int i = 0; i < 2; i++) {
            int idx = 4 + i;
            class_1799 stack = handStacks[i];
            String key = stack.method_7960() ? "" :
                    stack.method_7909().toString() + ":" + stack.method_7936();
            if (!key.equals(lastKey[idx])) {
                lastKey[idx] = key;
                triggered[idx] = false;
            }

            if (stack.method_7960() || !stack.method_7963()) continue;
            int threshold = handThresholds[i];
            if (threshold <= 0) continue;

            int maxDur = stack.method_7936();
            int curDur = maxDur - stack.method_7919();
            int effectiveValue = cfg.thresholdAbsolute ? curDur :
                    (int) ((float) curDur / maxDur * 100f);

            // Same once-only rule as armor, but hands get only the notification, never an
            // inventory move.
            if (effectiveValue <= threshold && !triggered[idx]) {
                triggered[idx] = true;
                // Hand items: notify only
                String itemName = stack.method_7964().getString();
                String valueStr = cfg.thresholdAbsolute ? curDur + "/" + maxDur :
                        (int) ((float) curDur / maxDur * 100f) + "%";
                String warning = "§c§l⚠ §r§c" + itemName + " §6Ś Durability Low §e(" + valueStr + ")§r";
                if (cfg.notifyActionBar)
                    player.method_7353(class_2561.method_43470(warning), true);
                if (cfg.notifyChat)
                    player.method_7353(class_2561.method_43470(warning), false);
                if (cfg.notifySound)
                    player.method_5783(class_3417.field_14793.comp_349(), 1.0f, 0.8f);
            }
        }

    }

    private static void handleThreshold(class_310 client, class_746 player,
                                        ArmorStatusConfig cfg, int slotIndex,
                                        class_1799 stack, int curDur, int maxDur) {
        String itemName = stack.method_7964().getString();
        String valueStr = cfg.thresholdAbsolute ? curDur + "/" + maxDur :
                (int) ((float) curDur / maxDur * 100f) + "%";

        String ejected = cfg.autoEject ? " §7[§cEjected§7]" : "";
        String warning = "§c§l⚠ §r§c[" + itemName + "]§r §6Durability Critical: §e" + valueStr + "§r" + ejected;
        if (cfg.notifyActionBar)
            player.method_7353(class_2561.method_43470(warning), true);
        if (cfg.notifyChat)
            player.method_7353(class_2561.method_43470(warning), false);
        if (cfg.notifySound)
            player.method_5783(class_3417.field_14793.comp_349(), 1.0f, 0.8f);

        // Notifications are always sent first; the inventory move additionally needs auto-eject
        // enabled and the client field used for the clicks to be present.
        if (!cfg.autoEject || client.field_1761 == null) return;

        // Reserved slots count only when enabled; an empty array sends the piece through the
        // single-click branch at the end.
        int[] rSlots = cfg.reservedSlotsEnabled ?
                cfg.getReservedSlots() : new int[0];
        // Clicks are addressed to the player's own container by its sync id, which is why slots
        // are given in screen numbering via SCREEN_SLOT_IDS and invToScreenSlot.
        int syncId = player.field_7498.field_7763;

        // The empty-slot preference applies only when reserved slots exist. It takes the first
        // empty index in 0-35 and moves the piece with two identical clicks, one on the armor slot
        // and one on the empty slot. It then returns, skipping the reserved-slot logic.
        if (cfg.preferEmptySlot && rSlots.length > 0) {
            // Find first COMPLETELY empty slot in main inventory (0-35)
            int emptyInvSlot = -1;
            for (int s = 0; s < 36; s++) {
                if (player.method_31548().method_5438(s).method_7960()) {
                    emptyInvSlot = s;
                    break;
                }
            }
            if (emptyInvSlot >= 0) {
                // Use screen slot index for PICKUP
                int emptyScrnSlot = invToScreenSlot(emptyInvSlot);
                // Put broken armor directly on cursor (single click, no swap)
                client.field_1761.method_2906(
                        syncId, SCREEN_SLOT_IDS[slotIndex],
                        0, class_1713.field_7790, player);
                // Place cursor item into empty slot (single click, no swap)
                client.field_1761.method_2906(
                        syncId, emptyScrnSlot,
                        0, class_1713.field_7790, player);
                return;
            }
        }

        if (rSlots.length > 0) {
            // The armor index picks a reserved slot round-robin: with two reserved slots, indices
            // 0 and 2 share the first one, and 1 and 3 share the second.
            int targetInvSlot = rSlots[slotIndex % rSlots.length];
            int targetScrnSlot = invToScreenSlot(targetInvSlot);
            class_1799 current = player.method_31548().method_5438(targetInvSlot);
            // When the reserved slot already holds something, an extra click with button 1 and a
            // different action type is sent on it before the two-click move.
            if (!current.method_7960()) {
                client.field_1761.method_2906(
                        syncId, targetScrnSlot, 1, class_1713.field_7795, player);
            }
            client.field_1761.method_2906(
                    syncId, SCREEN_SLOT_IDS[slotIndex], 0, class_1713.field_7790, player);
            client.field_1761.method_2906(
                    syncId, targetScrnSlot, 0, class_1713.field_7790, player);
        } else {
            // With no reserved slots, a single click of another action type is sent on the armor
            // slot itself.
            client.field_1761.method_2906(
                    syncId, SCREEN_SLOT_IDS[slotIndex], 0, class_1713.field_7794, player);
        }
    }

    /**
     * Converts a player inventory slot index to the
     * player inventory screen slot index.
     * Player inventory: 0-8=hotbar, 9-35=main, 36=feet,
     * 37=legs, 38=chest, 39=head, 40=offhand.
     * Screen slots:
     * 9-35=main, 36-44=hotbar, 5=head, 6=chest, 7=legs,
     * 8=feet, 45=offhand.
     */
    private static int invToScreenSlot(int invIdx) {
        // Only hotbar indices 0-8 are remapped, to 36-44; 9-35 are identical in both numberings,
        // so 3 becomes 39 and 20 stays 20.
        return (invIdx < 9) ? (36 + invIdx) : invIdx;
    }
}
