// Stand-in for Minecraft's Item (intermediary class_1792): one Item per id; toString gives the id path.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    private static final Map<String, class_1792> BY_ID = new HashMap<>();

    private final String id;

    private class_1792(String id) { this.id = id; }

    /** The one Item for an id such as diamond_helmet or minecraft:diamond_helmet. */
    public static synchronized class_1792 byId(String id) {
        return BY_ID.computeIfAbsent(id.substring(id.indexOf(':') + 1), class_1792::new);
    }

    @Override public String toString() { return id; }
}
