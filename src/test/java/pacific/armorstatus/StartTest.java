/*
 * Calls no Game.reset, so the first play creates the driver only after the config file is written.
 * The client entrypoint then loads that file: format NUMBER shows the helmet as 60/100, while the
 * keys missing from the file keep their defaults. Exactly three key bindings are registered, in
 * this order.
 */
package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

class StartTest {
    @Test
    void clientEntrypointLoadsTheConfigAndRegistersTheThreeKeys() throws Exception {
        Files.createDirectories(Game.config().getParent());
        Files.writeString(Game.config(), "{\"format\": \"NUMBER\"}");

        String out = Game.play("item head iron_helmet 1 100 40\n" + Game.FRAME);

        Game.has(out, "[text] 22,262 #FF4CAF50 60/100");
        assertEquals(List.of("key.armorstatus.settings", "key.armorstatus.toggle_display", "key.armorstatus.toggle_auto_eject"),
                KeyBindingHelper.REGISTERED.stream().map(class_304::method_1431).toList());
    }
}
