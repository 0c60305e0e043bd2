/*
 * Hands Mod Menu a factory so it can build the ArmorStatus screen whenever requested.
 */
package pacific.armorstatus.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import pacific.armorstatus.client.screen.ArmorStatusScreen;

/**
 * Provides the ArmorStatus settings screen to Mod Menu.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each factory call constructs a fresh screen, passing along the parent screen Mod Menu
        // supplies.
        return ArmorStatusScreen::new;
    }
}
