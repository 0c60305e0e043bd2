// Stand-in for Minecraft's MutableText (intermediary class_5250). Translatable text resolves its key
// from every assets/*/lang/en_us.json on the classpath, as the game's language does; an unknown key
// shows the key.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    private String translate() {
        String template = language().get(key);
        if (template == null) return key;
        Object[] filled = new Object[args.length];
        for (int i = 0; i < args.length; i++) filled[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
        // The game fills templates with its own parser for %s and %n$s; String.format here also
        // accepts other specifiers and throws on a malformed template.
        return String.format(Locale.ROOT, template, filled);
    }

    /**
     * Unlike the game, which uses the player's chosen language and reloads with resources, this
     * stub reads only en_us.json files, once, merging them so a later file overrides an earlier
     * one's key.
     */
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                     var namespaces = Files.list(Path.of(uri))) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        try (Reader reader = Files.newBufferedReader(lang)) { read(reader); }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
        return language;
    }

    private static void read(Reader reader) {
        language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
    }
}
