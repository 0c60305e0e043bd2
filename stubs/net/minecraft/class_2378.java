// Stand-in for Minecraft's Registry (intermediary class_2378): entries by id.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);
}
