/*
 * Checks persistence by pressing key bindings through Game, then reading armorstatus.json directly
 * or reloading it with ConfigManager.load.
 */
package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pacific.armorstatus.Game.cfg;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pacific.armorstatus.client.config.ConfigManager;

class ConfigTest {
    @BeforeEach
    void reset() throws Exception { Game.reset(); }

    @Test
    void theThreeKeyBindingsToggleAndSaveOrOpenTheSettings() throws Exception {
        Game.play("key key.armorstatus.toggle_display\nkey key.armorstatus.toggle_auto_eject\ntick");
        // One tick after the two toggle presses, the file already holds both flipped values, so
        // the toggles save on their own.
        Game.has(Files.readString(Game.config()), "\"hudVisible\": false", "\"autoEject\": true");

        String out = Game.play("key key.armorstatus.settings\ntick\nkey key.armorstatus.settings\ntick");
        assertEquals(1, Game.count(out, "[screen] ArmorStatusScreen"), out);
    }

    @Test
    void savedSettingsComeBackOnLoadAndAMissingOrBrokenFileGivesDefaults() throws Exception {
        Game.play("key key.armorstatus.toggle_display\ntick");
        cfg().hudVisible = true;
        ConfigManager.load();
        // The reload brings back hudVisible false from the file, overriding the in-memory true, so
        // the frame shows no helmet percentage.
        Game.hasNot(Game.play("item head iron_helmet 1 100 40\n" + Game.FRAME), "60%");

        Files.writeString(Game.config(), "{ broken");
        ConfigManager.load();
        // Broken JSON and a deleted file both fall back to defaults, where hudVisible is true.
        assertTrue(cfg().hudVisible);
        cfg().hudVisible = false;
        Files.delete(Game.config());
        ConfigManager.load();
        assertTrue(cfg().hudVisible);
    }
}
