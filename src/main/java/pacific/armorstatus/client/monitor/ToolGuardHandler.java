package pacific.armorstatus.client.monitor;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_746;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

/**
 * Blocks item use (attack, place, right-click) when a specific hand
 * has reached its durability threshold.
 *
 * Hooks Fabric API events:
 *   - AttackBlockCallback — left-click break (mining)
 *   - AttackEntityCallback — left-click attack
 *   - UseItemCallback — right-click with item
 *   - UseBlockCallback — right-click placing/using block
 *
 * All return ActionResult.FAIL to cancel the action when blocked.
 */
public class ToolGuardHandler {

    // Cooldown: one notification per hand every 1.5 seconds, not every frame
    private static long lastMainHandBlock = 0L;
    /**
     * Zero means the first block after start-up notifies immediately.
     */
    private static long lastOffHandBlock = 0L;
    private static final long BLOCK_NOTIFY_MS = 1500L;

    public static void register() {
        // ── Left-click block break ────────────────────────────────────────────
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // The guard is only consulted when method_8608 holds; otherwise the action passes
            // through untouched. field_5814 cancels the action, and field_5811 lets it continue.
            if (!world.method_8608()) return class_1269.field_5811;
            if (shouldBlock(player, hand)) return class_1269.field_5814;
            return class_1269.field_5811;
        });

        // ── Left-click entity attack ──────────────────────────────────────────
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!world.method_8608()) return class_1269.field_5811;
            if (shouldBlock(player, hand)) return class_1269.field_5814;
            return class_1269.field_5811;
        });

        // ── Right-click use item (bows, food, tridents, etc.) ─────────────────
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (!world.method_8608()) return class_1269.field_5811;
            if (shouldBlock(player, hand)) return class_1269.field_5814;
            return class_1269.field_5811;
        });

        // ── Right-click block (placing, opening) ─────────────────────────────
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608()) return class_1269.field_5811;
            if (shouldBlock(player, hand)) return class_1269.field_5814;
            return class_1269.field_5811;
        });
    }

    /**
     * Returns true and triggers a notification if the given hand
     * should be blocked from being used.
     */
    private static boolean shouldBlock(class_1657 player, class_1268 hand) {
        // Only check the local player
        if (!(player instanceof class_746 cp)) return false;

        ArmorStatusConfig cfg = ConfigManager.getConfig();
        if (!cfg.toolBlockEnabled) return false;

        // Reads the stack in the hand that raised the event, so each hand is judged against its
        // own threshold.
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || !stack.method_7963()) return false;

        int threshold = (hand == class_1268.field_5808) ?
                cfg.mainHandThreshold : cfg.offHandThreshold;
        if (threshold <= 0) return false; // threshold 0 = feature off for this hand

        int maxDur = stack.method_7936();
        int curDur = maxDur - stack.method_7919();
        // Uses the same threshold fields and scale as ArmorMonitor's hand warnings, so blocking
        // starts at the same point the warning fires.
        int effective = cfg.thresholdAbsolute ? curDur :
                (int) ((float) curDur / maxDur * 100f);

        if (effective <= threshold) {
            // Throttle notifications (don't spam)
            long now = System.currentTimeMillis();
            long last = (hand == class_1268.field_5808) ?
                    lastMainHandBlock : lastOffHandBlock;
            // Use stays blocked on every call; only the message is limited to once per 1.5 s per
            // hand.
            if (now - last >= BLOCK_NOTIFY_MS) {
                if (hand == class_1268.field_5808) lastMainHandBlock = now;
                else lastOffHandBlock = now;
                sendBlockNotification(cp, cfg, stack, curDur, maxDur);
            }
            return true;
        }
        return false;
    }

    private static void sendBlockNotification(class_746 player, ArmorStatusConfig cfg,
                                              class_1799 stack, int curDur, int maxDur) {
        String itemName = stack.method_7964().getString();
        String valueStr = cfg.thresholdAbsolute ? curDur + "/" + maxDur : (int) ((float) curDur / maxDur * 100f) + "%";

        String warning = "§c§l⛔ §r§c[" + itemName + "]§r §cUSE BLOCKED! §e(" + valueStr + ")";
        if (cfg.notifyActionBar)
            player.method_7353(class_2561.method_43470(warning), true);
        if (cfg.notifyChat)
            player.method_7353(class_2561.method_43470(warning), false);
        if (cfg.notifySound)
            player.method_5783(class_3417.field_14793.comp_349(), 1.0f, 1.2f);
    }
}
