// Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8287 = class_1792.byId("experience_bottle");
}
