// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    private static final class_2960 BELL = class_2960.method_60655("minecraft", "block.note_block.bell");
    public static final class_6880.class_6883<class_3414> field_14793 = new class_6880.class_6883<>(BELL, new class_3414(BELL));
    public static final class_3414 field_14627 =
            new class_3414(class_2960.method_60655("minecraft", "entity.experience_orb.pickup"));
}
