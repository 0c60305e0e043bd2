/*
 * Fabric entry point whose initialization hook currently runs no setup work.
 */
package pacific.armorstatus;

import net.fabricmc.api.ModInitializer;

public class Armorstatus implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
