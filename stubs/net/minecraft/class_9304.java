// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantment levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9304 {
    public final Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();

    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }
}
