// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private int damage;
    private int repairCost;
    private Component name;
    Integer color;
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = (Item) item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.repairCost = repairCost;
        copy.name = name;
        copy.color = color;
        copy.enchantments = new LinkedHashMap<>(enchantments);
        return copy;
    }

    public int m_41613_() {
        return count;
    }

    /**
     * The game also rejects stacks tagged unbreakable; this stub checks max damage only.
     */
    public boolean m_41763_() {
        return m_41776_() > 0;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public int m_41776_() {
        return item == null ? 0 : item.getMaxDamage();
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int m_41610_() {
        return repairCost;
    }

    public void m_41742_(int cost) {
        repairCost = cost;
    }

    public boolean m_41788_() {
        return name != null;
    }

    public void m_41787_() {
        name = null;
    }

    /**
     * Without a custom name the game shows the item's translated name; this stub shows its
     * registry key.
     */
    public Component m_41786_() {
        return name != null ? name : Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }

    public ItemStack m_41714_(Component name) {
        this.name = name;
        return this;
    }

    public int getEnchantmentValue() {
        return item == null ? 0 : item.getEnchantmentValue();
    }
}
