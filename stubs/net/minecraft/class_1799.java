// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count, a max damage, a
// damage and enchantments. Damageable when the max damage is above 0.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, 0, 0, new class_9304());

    private final class_1792 item;
    private final int count;
    private final int maxDamage;
    private final int damage;
    private final class_9304 enchantments;

    public class_1799(class_1792 item, int count, int maxDamage, int damage, class_9304 enchantments) {
        this.item = item;
        this.count = count;
        this.maxDamage = maxDamage;
        this.damage = damage;
        this.enchantments = enchantments;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_7963() { return maxDamage > 0; }
    public int method_7936() { return maxDamage; }
    public int method_7919() { return damage; }
    public class_9304 method_58657() { return enchantments; }
    public boolean method_31574(class_1792 other) { return item == other; }
    public int method_7947() { return count; }
    public class_1792 method_7909() { return item; }

    /** The item's id in words: diamond_helmet gives Diamond Helmet. */
    public class_2561 method_7964() {
        StringBuilder name = new StringBuilder();
        for (String word : String.valueOf(item).split("_"))
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return class_2561.method_43470(name.toString());
    }
}
