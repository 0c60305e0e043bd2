/*
 * Renders frames through Game and compares the printed text lines, each giving a position, an ARGB
 * colour and a string, with the expected layout. The cases are preset placement, individual slot
 * placement, the mending panel and the inventory overlay. Config fields are set directly between
 * plays and show on the next frame.
 */
package pacific.armorstatus;

import static pacific.armorstatus.Game.cfg;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pacific.armorstatus.client.config.ArmorStatusConfig.PositionMode;
import pacific.armorstatus.client.config.ArmorStatusConfig.PresetPosition;
import pacific.armorstatus.client.config.ArmorStatusConfig.SlotFormat;

class HudTest {
    @BeforeEach
    void reset() throws Exception { Game.reset(); }

    @Test
    void setModeListsArmourWithWarningColoursAndTheMendingMarkWithXpCount() throws Exception {
        String out = Game.play("""
                item head iron_helmet 1 100 40
                item chest iron_chestplate 1 100 60 mending
                item legs iron_leggings 1 100 80
                item feet iron_boots 1 100 95
                item mainhand iron_sword 1 250 200
                item 9 experience_bottle 12
                """ + Game.FRAME);
        // Durability left decides the text and its colour. The iron helmet has 100 maximum and 40
        // damage, so it shows 60% in green; 40% is yellow, 20% orange and 5% red. The armour rows
        // step 18 down from y 262. The Mending chestplate, at 40%, adds an orange ♻ and ×12 for
        // the twelve bottles in slot 9. The sword at 200 of 250 damage shows 20% at 20,100.
        Game.has(out, "[text] 22,262 #FF4CAF50 60%", "[text] 22,280 #FFFFFF55 40%",
                "[text] 22,298 #FFFFAA00 20%", "[text] 22,316 #FFFF4444 5%",
                ",280 #FFFFAA00 ♻", ",280 #FFAAFF00 ×12", "[text] 20,100 #FFFFAA00 20%");

        cfg().position = PresetPosition.TOP_RIGHT;
        // Moving the preset to TOP_RIGHT puts the first row at 584,4.
        Game.has(Game.play(Game.FRAME), "[text] 584,4 #FF4CAF50 60%");
    }

    @Test
    void individualModePlacesEachSlotWithItsOwnFormat() throws Exception {
        cfg().positionMode = PositionMode.INDIVIDUAL;
        cfg().setSlotX(0, 200);
        cfg().setSlotY(0, 50);
        cfg().setSlotFormat(0, SlotFormat.NUMBER);
        String out = Game.play("item head iron_helmet 1 100 40\nitem mainhand iron_sword 1 250 0\n" + Game.FRAME);
        // Slot 0 holds the helmet: placed at 200,50, its text starts 18 to the right of the slot,
        // at x 218, and reads 60/100 in NUMBER format. The sword keeps the percent format.
        Game.has(out, "[text] 218,50 #FF4CAF50 60/100", "[text] 20,74 #FF4CAF50 100%");
    }

    @Test
    void mendingPanelListsOnlyItemsBelowThresholdWithTheBottleCount() throws Exception {
        String out = Game.play("""
                item head iron_helmet 1 100 20 mending
                item chest iron_chestplate 1 100 60 mending
                """ + Game.FRAME);
        // The helmet at 20 damage has 80% left and stays off the panel, while the chestplate at
        // 40% is listed. With no bottles the mark is red ♻!, and after three bottles are added it
        // turns green with ×3.
        Game.has(out, "[text] 33,19 #FFFFFF55 40%", "#FFFF4444 ♻!");
        Game.hasNot(out, ",19 #FFFFFF55 80%");
        Game.has(Game.play("item 9 experience_bottle 3\n" + Game.FRAME), "#FF55FF55 ♻×3");
    }

    @Test
    void inventoryOverlayMarksMendingItemsByThreshold() throws Exception {
        String script = """
                item 9 diamond_sword 1 1561 1400 mending
                item 10 diamond_pickaxe 1 1561 100 mending
                item 11 iron_sword 1 250 240
                inventory
                """ + Game.FRAME;
        String out = Game.play(script);
        // The sword at 1400 of 1561 damage has about 10% left and is marked orange. The pickaxe at
        // 100 damage is green. The iron sword in slot 11 has no Mending, so nothing is drawn at x
        // 276.
        Game.has(out, "[text] 240,181 #FFFFAA00 ♻", "[text] 258,181 #FF55FF55 ♻");
        Game.hasNot(out, "[text] 276,181");

        cfg().mendingIndicator = false;
        Game.hasNot(Game.play(script), "♻");
    }
}
