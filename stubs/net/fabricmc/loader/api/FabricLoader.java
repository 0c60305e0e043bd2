// Stand-in for Fabric Loader's FabricLoader: the loaded mods by id and the config folder. The game
// driver, which does the loader's part here, sets the instance.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public interface FabricLoader {
    AtomicReference<FabricLoader> INSTANCE = new AtomicReference<>();

    static FabricLoader getInstance() { return INSTANCE.get(); }

    Optional<ModContainer> getModContainer(String id);

    Path getConfigDir();
}
