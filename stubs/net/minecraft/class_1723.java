// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the game's 46 slots at the
// vanilla inventory screen positions: 0 result, 1-4 crafting, 5-8 head/chest/legs/feet, 9-35 main,
// 36-44 hotbar, 45 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1799[] crafting = new class_1799[5];
        Arrays.fill(crafting, class_1799.field_8037);
        field_7761.add(new class_1735(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++) field_7761.add(new class_1735(crafting, 1 + i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) field_7761.add(new class_1735(inventory.stacks, 39 - i, 8, 8 + i * 18));
        for (int i = 9; i < 36; i++) field_7761.add(new class_1735(inventory.stacks, i, 8 + (i - 9) % 9 * 18, 84 + (i - 9) / 9 * 18));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory.stacks, i, 8 + i * 18, 142));
        field_7761.add(new class_1735(inventory.stacks, 40, 77, 62));
    }
}
