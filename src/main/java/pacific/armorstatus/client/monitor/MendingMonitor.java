/*
 * At the end of every client tick, checks four armor slots and both hands for damageable mending
 * items that have fallen below the mending threshold. For each such item it sends a one-time
 * repair alert that includes the current XP bottle count. It keeps its own triggered and lastKey
 * arrays, indexed like ArmorMonitor's, and clears a slot's flag only when the item identity in
 * that slot changes.
 */
package pacific.armorstatus.client.monitor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_746;

import pacific.armorstatus.client.MendingHelper;
import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

/**
 * Monitors armor/tool durability and fires an alert
 * whenever a mending-enchanted item drops below the configured threshold.
 * Completely independent from ArmorMonitor (which handles auto-eject).
 */
public class MendingMonitor {

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166
    };

    // Per-slot: [0-3]=armor, [4]=mainhand, [5]=offhand
    private static final boolean[] triggered = new boolean[6];
    private static final String[] lastKey = new String[6];

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(MendingMonitor::onTick);
    }

    private static void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        ArmorStatusConfig cfg = ConfigManager.getConfig();
        // Everything is skipped, including key tracking, while the alert is off or the threshold
        // is 0 or less.
        if (!cfg.mendingAlert || cfg.mendingThreshold <= 0) return;

        // Armor
        for (int i = 0; i < 4; i++)
            check(client, cfg, i, client.field_1724.method_6118(ARMOR_SLOTS[i]));

        // Mainhand & Offhand
        check(client, cfg, 4, client.field_1724.method_6047());
        check(client, cfg, 5, client.field_1724.method_6079());
    }

    private static void check(class_310 client, ArmorStatusConfig cfg,
                              int idx, class_1799 stack) {
        String key = stack.method_7960() ? "" :
                stack.method_7909().toString() + ":" + stack.method_7936();
        // The key is the item plus its maximum durability, so damage changes do not reset the flag
        // but swapping items does; this runs before the skips so emptying a slot also resets it.
        if (!key.equals(lastKey[idx])) {
            lastKey[idx] = key;
            triggered[idx] = false;
        }
        if (stack.method_7960() || !stack.method_7963()) return;
        if (!MendingHelper.hasMending(stack, client)) return;

        // Only alert once until the item in this slot changes
        if (triggered[idx]) return;
        // The below-threshold decision belongs to MendingHelper; once it is true the flag stays
        // set, even after repair, until the key changes.
        if (MendingHelper.isBelowMendingThreshold(stack, cfg, client)) {
            triggered[idx] = true;
            fireAlert(client, cfg, stack);
        }
    }

    private static void fireAlert(class_310 client, ArmorStatusConfig cfg,
                                  class_1799 stack) {
        class_746 player = client.field_1724;
        if (player == null) return;

        String itemName = stack.method_7964().getString();
        int max = stack.method_7936();
        int cur = max - stack.method_7919();
        // Absolute mode shows remaining/max, otherwise a truncated percent, such as 15% for 55 of
        // 363.
        String valueStr = cfg.thresholdAbsolute ? cur + "/" + max :
                (int) ((float) cur / max * 100f) + "%";

        int xpCount = MendingHelper.countXpBottles(client);
        // Pluralizes by count, so 1 gives bottle and 3 gives bottles; zero gets a separate
        // no-bottles message instead.
        String xpPart = xpCount > 0 ?
                " §b♻ XP: §a" + xpCount + " bottle" + (xpCount > 1 ? "s" : "") : " §c♻ No XP bottles!";

        String warning = "§6§l♻ §r§a[" + itemName + "]§r §6Needs Repair: §e" + valueStr + "§r" + xpPart;

        if (cfg.notifyActionBar)
            player.method_7353(class_2561.method_43470(warning), true);
        if (cfg.notifyChat)
            player.method_7353(class_2561.method_43470(warning), false);
        // Two sounds are layered when sound is on, each with its own volume and pitch.
        if (cfg.notifySound) {
            player.method_5783(class_3417.field_14793.comp_349(), 1.0f, 1.2f);
            player.method_5783(class_3417.field_14627, 0.7f, 2.0f);
        }
    }
}
