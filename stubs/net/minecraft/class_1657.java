// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): the members the mod calls, with the
// equipment, inventory and screen handler of a player. Messages and sounds are printed as the player
// would see and hear them.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);

    public class_1799 method_6118(class_1304 slot) { return inventory.method_5438(slot.inventoryIndex); }
    public class_1799 method_6047() { return inventory.method_5438(0); }
    public class_1799 method_6079() { return inventory.method_5438(40); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public class_1661 method_31548() { return inventory; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound + " " + volume + " " + pitch);
    }
}
