// Stand-in for Minecraft's InventoryScreen (intermediary class_490): the player's own HandledScreen.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43470("Inventory"));
    }
}
