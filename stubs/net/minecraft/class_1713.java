// Stand-in for Minecraft's SlotActionType (intermediary class_1713).
package net.minecraft;

/**
 * Lacks SWAP, CLONE, QUICK_CRAFT and PICKUP_ALL.
 */
public enum class_1713 {
    field_7790("PICKUP"), field_7794("QUICK_MOVE"), field_7795("THROW");

    private final String name;

    class_1713(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
