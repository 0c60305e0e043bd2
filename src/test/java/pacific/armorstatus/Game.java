package pacific.armorstatus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import driver.GameDriver;
import net.minecraft.class_1799;
import net.minecraft.class_746;

import pacific.armorstatus.client.config.ArmorStatusConfig;
import pacific.armorstatus.client.config.ConfigManager;

/**
 * Starts the mod through the game driver, once per test JVM (surefire forks one per test class), in
 * a game folder of its own, and plays scripts on it.
 */
final class Game {
    static final Path DIR = tempDir();
    static final String FRAME = "frame " + DIR.resolve("frame.png");
    private static GameDriver driver;

    private static Path tempDir() {
        try {
            Path dir = Files.createTempDirectory("armorstatus-game");
            // Surefire runs each test class in a JVM of its own: the folder goes when the class is done.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try (Stream<Path> paths = Files.walk(dir)) {
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                } catch (IOException ignored) {
                }
            }));
            return dir;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Path config() { return DIR.resolve("config/armorstatus.json"); }

    static ArmorStatusConfig cfg() { return ConfigManager.getConfig(); }

    /** Plays the script and returns what the game printed. */
    static String play(String script) throws Exception {
        if (driver == null) driver = new GameDriver(DIR);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            driver.run(new BufferedReader(new StringReader(script)));
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Empty inventory, no screen, default config (no file), one tick so the monitors forget old items. */
    static void reset() throws Exception {
        play("");
        class_746 player = driver.client.field_1724;
        for (int i = 0; i < 41; i++) player.method_31548().method_5447(i, class_1799.field_8037);
        player.field_7498.cursor = class_1799.field_8037;
        driver.client.field_1755 = null;
        Files.deleteIfExists(config());
        ConfigManager.load();
        play("tick");
    }

    static int count(String out, String part) {
        return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing <" + part + "> in:\n" + out);
    }

    static void hasNot(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), "unexpected <" + part + "> in:\n" + out);
    }
}
