/*
 * Settings live in one static ArmorStatusConfig that other code reads and changes in place through
 * getConfig, and nothing reaches disk until save writes that object as pretty-printed JSON. load
 * swaps in a new object instead of updating the old one, so callers should fetch getConfig again
 * after a load rather than keep a reference.
 */
package pacific.armorstatus.client.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one shared ArmorStatusConfig and keeps it in armorstatus.json in the game's config
 * folder. A missing or unreadable file leaves the defaults of a new ArmorStatusConfig.
 */
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static ArmorStatusConfig config = new ArmorStatusConfig();

    private ConfigManager() {}

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("armorstatus.json");
    }

    public static void load() {
        ArmorStatusConfig loaded = null;
        // A missing file throws an IOException and malformed JSON a Gson RuntimeException; both
        // leave loaded null. Keys absent from a readable file keep the no-argument constructor's
        // defaults.
        try (Reader reader = Files.newBufferedReader(file())) {
            loaded = GSON.fromJson(reader, ArmorStatusConfig.class);
        } catch (IOException | RuntimeException ignored) {
        }
        config = loaded != null ? loaded : new ArmorStatusConfig();
    }

    public static void save() {
        Path file = file();
        try {
            // newBufferedWriter creates no folders, so the config folder is made first for a fresh
            // game directory.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            System.err.println("[ArmorStatus] Could not save config: " + e);
        }
    }

    public static ArmorStatusConfig getConfig() {
        return config;
    }
}
