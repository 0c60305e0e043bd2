/*
 * Sets thresholds and options directly on the config, plays items and ticks through Game, and
 * reads the printed action-bar warnings, sounds, slot clicks and inventory listing. State carries
 * over between plays within a test, so later scripts build on the inventory that earlier ones
 * left, while Game.reset clears it between tests.
 */
package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pacific.armorstatus.Game.cfg;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MonitorTest {
    private static final String HELMET_WARNING = "[action bar] ⚠ [Iron Helmet] Durability Critical: ";

    @BeforeEach
    void reset() throws Exception { Game.reset(); }

    @Test
    void armourWarnsOncePerItem() throws Exception {
        cfg().helmetThreshold = 10;
        String out = Game.play("item head iron_helmet 1 100 95\ntick\nitem head iron_helmet 1 100 99\ntick 3");
        // At 95 of 100 damage the helmet has 5% left, under the threshold of 10, so one warning
        // and a bell follow. Another iron helmet at 99 damage in the same slot brings no second
        // warning, and with autoEject off nothing is clicked.
        Game.has(out, HELMET_WARNING + "5%\n[sound] minecraft:block.note_block.bell 1.0 0.8");
        Game.hasNot(out, "1%", "[click]");
    }

    @Test
    void autoEjectQuickMovesOrUsesAReservedOrAnEmptySlot() throws Exception {
        cfg().bootsThreshold = 10;
        cfg().autoEject = true;
        String out = Game.play("item feet iron_boots 1 100 95\ntick\ninv");
        // The boots leave screen slot 8 by QUICK_MOVE and end in inventory slot 9.
        Game.has(out, "5% [Ejected]", "[click] slot=8 button=0 QUICK_MOVE", "[inv] 9 iron_boots");

        cfg().reservedSlotsEnabled = true;
        cfg().reservedSlots = new int[]{20};
        cfg().preferEmptySlot = false;
        out = Game.play("item 9 empty\ntick\nitem feet iron_boots 1 100 95\ntick\ninv");
        // Slot 9 is first cleared of the boots from the first round. With reserved slot 20 and
        // empty slots not preferred, the eject becomes a pickup from slot 8 and a drop into slot
        // 20.
        Game.has(out, "[click] slot=8 button=0 PICKUP\n[click] slot=20 button=0 PICKUP", "[inv] 20 iron_boots");

        cfg().preferEmptySlot = true;
        out = Game.play("item 20 empty\ntick\nitem mainhand stone 1\nitem feet iron_boots 1 100 95\ntick\ninv");
        // Once preferEmptySlot is on, the first empty slot wins over the reserved one. Slot 0
        // holds stone, so the boots go to inventory slot 1, clicked as screen slot 37.
        Game.has(out, "[click] slot=8 button=0 PICKUP\n[click] slot=37 button=0 PICKUP", "[inv] 1 iron_boots");
    }

    @Test
    void heldItemOnlyWarns() throws Exception {
        cfg().mainHandThreshold = 10;
        cfg().offHandThreshold = 10;
        cfg().autoEject = true;
        String out = Game.play("item mainhand diamond_pickaxe 1 1561 1500\nitem offhand shield 1 100 95\ntick");
        // The pickaxe at 1500 of 1561 damage has 61 left, 3% after truncation. Held items get a
        // Low warning, but autoEject never clicks them.
        Game.has(out, "[action bar] ⚠ Diamond Pickaxe", "Durability Low (3%)", "[action bar] ⚠ Shield", "(5%)");
        Game.hasNot(out, "[click]");
    }

    @Test
    void mendingAlertGivesTheBottleCount() throws Exception {
        String out = Game.play("item head iron_helmet 1 100 60 mending\nitem 9 experience_bottle 1\ntick\ntick");
        Game.has(out, """
                [action bar] ♻ [Iron Helmet] Needs Repair: 40% ♻ XP: 1 bottle
                [sound] minecraft:block.note_block.bell 1.0 1.2
                [sound] minecraft:entity.experience_orb.pickup 0.7 2.0
                """);
        // The second tick repeats nothing, so each item raises its repair alert only once.
        Game.hasNot(out.substring(out.indexOf("2.0")), "Needs Repair");
        Game.has(Game.play("item chest iron_chestplate 1 100 90 mending\nitem 9 empty\ntick"), "10% ♻ No XP bottles!");
    }

    @Test
    void percentThresholdsTruncateAndAbsoluteOnesCountPoints() throws Exception {
        cfg().helmetThreshold = cfg().mainHandThreshold = cfg().mendingThreshold = 9;
        cfg().toolBlockEnabled = true;
        String out = Game.play("item head iron_helmet 1 300 271 mending\nitem mainhand iron_sword 1 300 271\ntick\nuse use_item main");
        // 271 of 300 damage leaves 29, which is 9.67% and truncates to 9%. That meets the
        // threshold of 9, so the armour, hand and mending checks all fire and the tool guard fails
        // the use.
        Game.has(out, HELMET_WARNING + "9%", "Durability Low (9%)", "Needs Repair: 9%", "use_item main -> FAIL");

        cfg().thresholdAbsolute = true;
        cfg().helmetThreshold = cfg().mainHandThreshold = cfg().mendingThreshold = 28;
        out = Game.play("item head diamond_helmet 1 300 271 mending\nitem mainhand diamond_sword 1 300 271\ntick\n"
                + "use use_item main\nitem head iron_helmet 1 300 272\ntick");
        Game.hasNot(out, "Diamond");
        // Absolute thresholds count points. 29 left is above 28, so the diamond pieces stay quiet
        // and the use passes. The iron helmet at 272 damage has 28 left and warns as 28/300.
        Game.has(out, "use_item main -> PASS", HELMET_WARNING + "28/300");
    }

    @Test
    void aZeroThresholdTurnsTheCheckOff() throws Exception {
        cfg().mendingThreshold = 0;
        String out = Game.play("item head iron_helmet 1 100 99 mending\nitem mainhand iron_sword 1 250 249\ntick\n" + Game.FRAME);
        // A mending threshold of 0 switches the check off even with 1 point left.
        Game.hasNot(out, "[action bar]", "#FFFFAA00 ♻", "♻!");

        cfg().toolBlockEnabled = true;
        out = Game.play("item head iron_helmet 1 250 249 mending\ntick\nuse use_item main");
        Game.hasNot(out, "[action bar]");
        // The sword from the first script is still held at 1 of 250, yet the use passes: a zero
        // hand threshold also switches the tool guard off.
        Game.has(out, "use_item main -> PASS");
    }

    @Test
    void anotherItemInTheSlotWarnsAgain() throws Exception {
        cfg().helmetThreshold = 10;
        String out = Game.play("""
                item head iron_helmet 1 100 95 mending
                tick
                item head diamond_helmet 1 363 360 mending
                tick
                item head empty
                tick
                item head diamond_helmet 1 363 360 mending
                tick
                """);
        Game.has(out, HELMET_WARNING, "♻ [Iron Helmet] Needs Repair");
        // Changing from iron to diamond warns anew, and emptying the slot then putting the same
        // diamond helmet back warns once more. That gives two of each diamond line.
        assertEquals(2, Game.count(out, "⚠ [Diamond Helmet]"), out);
        assertEquals(2, Game.count(out, "♻ [Diamond Helmet] Needs Repair"), out);
    }

    @Test
    void anOccupiedReservedSlotIsClearedFirstAndArmourPiecesTakeTurns() throws Exception {
        cfg().autoEject = true;
        cfg().chestplateThreshold = 10;
        cfg().leggingsThreshold = 10;
        cfg().reservedSlotsEnabled = true;
        cfg().preferEmptySlot = false;
        cfg().reservedSlots = new int[]{20, 21};
        String out = Game.play("""
                item 21 stone 64
                item chest iron_chestplate 1 100 95
                item legs iron_leggings 1 100 95
                tick
                inv
                """);
        // Reserved slot 21 holds stone, so it is thrown out first with button 1. Then the
        // chestplate is picked up and placed into 21, and the leggings into 20, each as a pickup
        // and place pair.
        Game.has(out, """
                [click] slot=21 button=1 THROW
                [click] slot=6 button=0 PICKUP
                [click] slot=21 button=0 PICKUP
                """, """
                [click] slot=7 button=0 PICKUP
                [click] slot=20 button=0 PICKUP
                """, "[inv] 20 iron_leggings", "[inv] 21 iron_chestplate");
        Game.hasNot(out, "stone");
    }
}
