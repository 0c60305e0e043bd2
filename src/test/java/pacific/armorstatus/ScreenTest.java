/*
 * Drives the settings, HUD-edit and slot-picker screens with clicks, drags and key presses at
 * fixed points of the 640x360 window. It then checks the saved JSON, or reloads the config to see
 * what Done or Escape kept. The coordinates follow the current widget layout, so moving a widget
 * means updating them here. Key codes are GLFW ones: 256 is Escape, 259 Backspace, 90 Z and 89 Y,
 * and modifier 2 is Control.
 */
package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static pacific.armorstatus.Game.cfg;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_11905;
import net.minecraft.class_11909;
import net.minecraft.class_310;

import pacific.armorstatus.client.config.ArmorStatusConfig.PositionMode;
import pacific.armorstatus.client.config.ArmorStatusConfig.PresetPosition;
import pacific.armorstatus.client.config.ConfigManager;
import pacific.armorstatus.client.screen.widget.NumberField;

class ScreenTest {
    @BeforeEach
    void reset() throws Exception { Game.reset(); }

    @Test
    void settingsScreenEditsAndDoneSaves() throws Exception {
        String out = Game.play("""
                modmenu
                click 250 80
                click 265 40
                click 440 80
                type 150
                press 259
                type 2
                click 440 345
                """);
        // The last click hits Done, which saves and closes, so the screen line reads none.
        Game.has(out, "[screen] ArmorStatusScreen", "[screen] none");
        Game.has(Files.readString(Game.config()), "\"format\": \"NUMBER\"", "\"helmetThreshold\": 12,");
        // The Mending threshold label sits below the HUD-panel toggle (y 142-160), its hint level with the field (y 182).
        Game.has(Game.play("modmenu\nclick 460 40\n" + Game.FRAME), "157,168 #FF00BCD4 Mending Threshold", "157,187 #FF8888AA Alert at");
    }

    @Test
    void hudEditDragThenDoneSavesAndEscapeDoesNot() throws Exception {
        // The drag moves the HUD by 100,-100, from its start at 4,262 to 104,162. The resize
        // reruns init before Done, so the moved position has to survive a re-init.
        String out = Game.play("modmenu\nclick 350 250\ndrag 30 280 130 180");
        windowResized();
        out += Game.play("click 560 340");
        Game.has(out, "[screen] HudEditScreen\n[screen] ArmorStatusScreen");
        ConfigManager.load();
        assertEquals(PresetPosition.CUSTOM, cfg().position);
        assertEquals(104, cfg().customX);
        assertEquals(162, cfg().customY);

        // Escape leaves the edit screen without saving, so customX stays 104 even though this drag
        // went further.
        Game.has(Game.play("click 350 250\ndrag 110 170 300 300\npress 256"), "[screen] ArmorStatusScreen");
        assertEquals(104, cfg().customX);

        cfg().positionMode = PositionMode.INDIVIDUAL;
        Game.play("click 350 250\ndrag 4 5 104 105");
        windowResized();
        Game.play("click 560 340");
        ConfigManager.load();
        assertEquals(102, cfg().getSlotX(0));
        assertEquals(102, cfg().getSlotY(0));
    }

    /** What the game does to the open screen when its window is resized: init runs again. */
    private static void windowResized() {
        class_310 client = class_310.method_1551();
        client.field_1755.method_25423(client, 640, 360);
    }

    @Test
    void slotPickerKeepsAtMostSixAndDoneSaves() throws Exception {
        StringBuilder script = new StringBuilder("modmenu\nclick 400 40\nclick 300 160\nclick 280 197\n");
        for (int col = 0; col < 6; col++) script.append("click ").append(244 + col * 18).append(" 135\n");
        String out = Game.play(script + "click 244 135\nclick 334 135\nclick 320 335");
        Game.has(out, "[screen] SlotPickerScreen\n[screen] ArmorStatusScreen");
        ConfigManager.load();
        // More than six picks still leave six saved slots, in ascending order.
        assertArrayEquals(new int[]{2, 10, 11, 12, 13, 14}, cfg().reservedSlots);
    }

    @Test
    void modMenuScreenReturnsToItsParent() throws Exception {
        String out = Game.play("inventory\nmodmenu\nclick 440 345");
        // Opened over the inventory, class_490, Done returns to that screen instead of closing.
        Game.has(out, "[screen] class_490\n[screen] ArmorStatusScreen\n[screen] class_490");
    }

    @Test
    void hudEditUndoAndRedo() throws Exception {
        // Ctrl+Z undoes the drag back to 4,262, and Ctrl+Y then redoes it to 104,162.
        Game.has(Game.play("modmenu\nclick 350 250\ndrag 30 280 130 180\npress 90 2\n" + Game.FRAME), "Armor  X:4  Y:262");
        Game.has(Game.play("press 89 2\n" + Game.FRAME), "Armor  X:104  Y:162");
    }

    @Test
    void warningPercentsStayWithin0And100() throws Exception {
        StringBuilder script = new StringBuilder("modmenu\nclick 210 40\n");
        for (int i = 0; i < 11; i++) script.append("click 283 233\n");
        for (int i = 0; i < 3; i++) script.append("click 267 277\n");
        Game.play(script.toString());
        // Eleven clicks on one control and three on another run past the ends, so the values stop
        // at 100 and 0.
        assertEquals(100, cfg().warnMidPct);
        assertEquals(0, cfg().warnCritPct);
    }

    @Test
    void numberFieldKeepsFiveDigitsAtMost() {
        int[] value = new int[1];
        NumberField field = new NumberField(0, 0, 50, 18, 0, 1_000_000, v -> value[0] = v);
        field.method_25402(new class_11909(5, 5, 0), false);
        "123456".codePoints().forEach(c -> field.method_25400(new class_11905(c)));
        // The range allows a million, yet the field takes five digits: typing 123456 gives 12345.
        // The click at 5,5 falls inside the 50x18 field.
        assertEquals(12345, value[0]);
    }
}
