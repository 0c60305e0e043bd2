// Game driver: does the host's part in place of Minecraft and Fabric Loader, on the stand-ins in stubs/.
// It makes the client (a 640x360 GUI-sized window, a client-side world, a local player, an interaction
// manager), reads every fabric.mod.json on the classpath and calls the "main" then the "client"
// entrypoints, as Fabric does; then it plays the commands it reads, one a line, printing what a player
// would see or hear. The game directory is run/, or the one given by -Dgame.dir.
package driver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.*;

public final class GameDriver implements FabricLoader {
    private final Path gameDir;
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();
    public final class_310 client = new class_310(640, 360);
    private int mouseX, mouseY;

    public GameDriver(Path gameDir) throws IOException, ReflectiveOperationException {
        this.gameDir = gameDir;
        FabricLoader.INSTANCE.set(this);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        for (URL url : Collections.list(GameDriver.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.put(mod.get("id").getAsString(), mod);
            }
        }
        for (ModInitializer main : entrypoints("main", ModInitializer.class)) main.onInitialize();
        for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        new GameDriver(Path.of(System.getProperty("game.dir", "run")))
                .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            // Only plain class-name strings are read, whereas Fabric also accepts entries given as
            // objects with a value and an adapter.
            for (JsonElement name : entrypoints.getAsJsonArray(key))
                created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        JsonObject mod = mods.get(id);
        return mod == null ? Optional.empty() : Optional.of(() -> () -> () -> mod.get("version").getAsString());
    }

    @Override
    public Path getConfigDir() { return gameDir.resolve("config"); }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] a = line.split("\\s+");
            class_437 screen = client.field_1755;
            switch (a[0]) {
                case "item" -> item(a);
                case "tick" -> {
                    // Only END_CLIENT_TICK fires here, while the game also fires START_CLIENT_TICK
                    // on every tick.
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--)
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
                case "key" -> KeyBindingHelper.REGISTERED.stream().filter(k -> k.method_1431().equals(a[1])).findFirst()
                        .ifPresentOrElse(class_304::press, () -> System.out.println("[error] no key binding " + a[1]));
                case "modmenu" -> {
                    for (ModMenuApi api : entrypoints("modmenu", ModMenuApi.class))
                        client.method_1507(api.getModConfigScreenFactory().create(screen));
                }
                case "inventory" -> client.method_1507(new class_490(client.field_1724));
                case "click" -> {
                    if (screen == null) break;
                    class_11909 click = press(a[1], a[2], a.length > 3 ? Integer.parseInt(a[3]) : 0);
                    screen.method_25402(click, false);
                    if (client.field_1755 != null) client.field_1755.method_25406(click);
                }
                case "drag" -> {
                    if (screen == null) break;
                    class_11909 from = press(a[1], a[2], 0);
                    screen.method_25402(from, false);
                    class_11909 to = press(a[3], a[4], 0);
                    // A single drag event carries the whole move, where the game sends many small
                    // ones as the mouse travels.
                    screen.method_25403(to, to.comp_4798() - from.comp_4798(), to.comp_4799() - from.comp_4799());
                    screen.method_25406(to);
                }
                case "type" -> {
                    if (screen != null) line.substring(5).codePoints().forEach(c -> screen.method_25400(new class_11905(c)));
                }
                case "press" -> {
                    if (screen != null) screen.method_25404(new class_11908(Integer.parseInt(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0));
                }
                case "use" -> use(a[1], a[2]);
                case "wait" -> Thread.sleep(Long.parseLong(a[1]));
                case "inv" -> inv();
                case "frame" -> frame(a[1]);
                default -> System.out.println("[error] unknown command: " + line);
            }
        }
    }

    private class_11909 press(String x, String y, int button) {
        mouseX = Integer.parseInt(x);
        mouseY = Integer.parseInt(y);
        return new class_11909(mouseX, mouseY, button);
    }

    /** item SLOT ID [COUNT [MAX DAMAGE]] [mending], or item SLOT empty. */
    private void item(String[] a) {
        int slot = switch (a[1]) {
            case "head" -> 39;
            case "chest" -> 38;
            case "legs" -> 37;
            case "feet" -> 36;
            case "mainhand" -> 0;
            case "offhand" -> 40;
            default -> Integer.parseInt(a[1]);
        };
        class_1799 stack = class_1799.field_8037;
        if (!a[2].equals("empty")) {
            List<Integer> numbers = new ArrayList<>();
            class_9304 enchantments = new class_9304();
            for (int i = 3; i < a.length; i++) {
                if (a[i].equals("mending")) enchantments.levels.put(client.field_1687.mending, 1);
                else numbers.add(Integer.parseInt(a[i]));
            }
            stack = new class_1799(class_1792.byId(a[2]), numbers.size() > 0 ? numbers.get(0) : 1,
                    numbers.size() > 1 ? numbers.get(1) : 0, numbers.size() > 2 ? numbers.get(2) : 0, enchantments);
        }
        client.field_1724.method_31548().method_5447(slot, stack);
    }

    private void use(String action, String handName) {
        class_1268 hand = handName.equals("off") ? class_1268.field_5810 : class_1268.field_5808;
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        // The block position, direction and block hit result are passed as null here, unlike
        // Fabric, which always supplies them for block attacks and block use.
        class_1269 result = switch (action) {
            case "attack_block" -> AttackBlockCallback.EVENT.invoker().interact(player, world, hand, null, null);
            case "attack_entity" -> AttackEntityCallback.EVENT.invoker().interact(player, world, hand, new class_1297(), null);
            case "use_item" -> UseItemCallback.EVENT.invoker().interact(player, world, hand);
            default -> UseBlockCallback.EVENT.invoker().interact(player, world, hand, null);
        };
        System.out.println("[use] " + action + " " + handName + " -> " + result);
    }

    private void inv() {
        class_1661 inventory = client.field_1724.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) describe(String.valueOf(i), inventory.method_5438(i));
        describe("cursor", client.field_1724.field_7498.cursor);
    }

    private static void describe(String where, class_1799 stack) {
        if (stack.method_7960()) return;
        System.out.println("[inv] " + where + " " + stack.method_7909() + " x" + stack.method_7947() + " "
                + stack.method_7919() + "/" + stack.method_7936() + " " + stack.method_58657().levels);
    }

    /** Renders the HUD, then the open screen, into a PNG at twice the GUI size, printing each string drawn. */
    private void frame(String file) throws IOException {
        class_332 ctx = new class_332(640, 360, 2);
        ctx.method_25294(0, 0, 640, 360, 0xFF5A6E82);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, new class_9779() {});
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25394(ctx, mouseX, mouseY, 0f);
            ScreenEvents.afterRender(screen).invoker().afterRender(screen, ctx, mouseX, mouseY, 0f);
        }
        ctx.texts.forEach(System.out::println);
        ImageIO.write(ctx.image, "png", Path.of(file).toFile());
    }
}
