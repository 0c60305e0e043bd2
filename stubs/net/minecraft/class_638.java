// Stand-in for Minecraft's ClientWorld (intermediary class_638): a client-side world whose registry
// manager holds an enchantment registry with minecraft:mending.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_638 extends class_1937 {
    public final class_6880.class_6883<class_1887> mending =
            new class_6880.class_6883<>(class_1893.field_9101.method_29177(), new class_1887());
    private final Map<class_2960, class_6880.class_6883<class_1887>> enchantments =
            Map.of(class_1893.field_9101.method_29177(), mending);

    @Override public boolean method_8608() { return true; }

    @SuppressWarnings("unchecked")
    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Only the enchantment registry exists here, holding just mending, and any other
                // key throws; the game's client world has every synced registry.
                if (!key.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry: " + key);
                return id -> Optional.ofNullable((class_6880.class_6883<E>) (Object) enchantments.get(id));
            }
        };
    }
}
