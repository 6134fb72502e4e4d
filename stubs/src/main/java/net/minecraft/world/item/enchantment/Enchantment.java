// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final int maxLevel;
    private final Predicate<ItemStack> category;
    /** Enchantments of one group exclude each other; null for none. */
    private final String group;
    private final boolean curse;

    /**
     * Minecraft's constructor takes rarity, category and slots, with subclasses overriding max
     * level and curse; here all come as arguments.
     */
    public Enchantment(Rarity rarity, int maxLevel, Predicate<ItemStack> category, String group, boolean curse) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
        this.category = category;
        this.group = group;
        this.curse = curse;
    }

    public boolean m_6081_(ItemStack stack) {
        return category.test(stack);
    }

    public boolean m_44695_(Enchantment other) {
        return this != other && (group == null || !group.equals(other.group));
    }

    public int m_6586_() {
        return maxLevel;
    }

    public Rarity m_44699_() {
        return rarity;
    }

    public boolean m_6589_() {
        return curse;
    }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
