// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): the armour slots, with the
// player inventory index each is kept at (36 feet, 37 legs, 38 chest, 39 head).
package net.minecraft;

public enum class_1304 {
    field_6169(39), field_6174(38), field_6172(37), field_6166(36);

    final int inventoryIndex;

    class_1304(int inventoryIndex) { this.inventoryIndex = inventoryIndex; }
}
