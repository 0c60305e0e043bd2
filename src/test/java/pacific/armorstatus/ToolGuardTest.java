/*
 * Before each test, enables the tool guard and sets the main-hand threshold to 10. Tests play
 * items, then fire Fabric's attack and use callbacks through the driver and read PASS or FAIL.
 */
package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pacific.armorstatus.Game.cfg;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolGuardTest {
    @BeforeEach
    void reset() throws Exception {
        Game.reset();
        cfg().toolBlockEnabled = true;
        cfg().mainHandThreshold = 10;
    }

    @Test
    void blocksAtTheHandsThresholdAndPassesAboveIt() throws Exception {
        String uses = "use attack_block main\nuse attack_entity main\nuse use_item main\nuse use_block main\n";
        // 89 of 100 damage leaves 11%, above 10, so all four actions pass. 90 leaves exactly 10%,
        // which blocks all four.
        assertEquals(4, Game.count(Game.play("item mainhand diamond_pickaxe 1 100 89\n" + uses), "main -> PASS"));
        assertEquals(4, Game.count(Game.play("item mainhand diamond_pickaxe 1 100 90\n" + uses), "main -> FAIL"));
    }

    @Test
    void eachHandHasItsOwnThresholdAndNoticeOncePerOneAndAHalfSeconds() throws Exception {
        // Waiting first lets any notice interval left from earlier plays in this JVM run out.
        String out = Game.play("""
                wait 1500
                item mainhand iron_sword 1 100 95
                item offhand shield 1 100 95
                use use_item off
                use use_item main
                use attack_entity main
                """);
        Game.has(out, "[use] use_item off -> PASS", "[use] use_item main -> FAIL", "[use] attack_entity main -> FAIL");
        // No action-bar line comes between the two blocked main-hand uses: the second block falls
        // inside the notice interval.
        Game.has(out.substring(out.indexOf("use_item main")), "use_item main -> FAIL\n[use] attack_entity");

        cfg().offHandThreshold = 10;
        // After the 1.5-second wait the sword's notice shows again.
        out = Game.play("use use_item off\nwait 1500\nuse use_item main");
        Game.has(out, """
                [action bar] ⛔ [Shield] USE BLOCKED! (5%)
                [sound] minecraft:block.note_block.bell 1.0 1.2
                [use] use_item off -> FAIL
                [action bar] ⛔ [Iron Sword] USE BLOCKED! (5%)
                """);
    }
}
