// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraftforge.event.enchanting;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final int enchantRow;
    private final int power;
    private final ItemStack item;
    private final int originalLevel;
    private int enchantLevel;

    /**
     * Takes no level or position, unlike Forge's event, which also carries the enchanting table's
     * world and position.
     */
    public EnchantmentLevelSetEvent(int enchantRow, int power, ItemStack item, int originalLevel) {
        this.enchantRow = enchantRow;
        this.power = power;
        this.item = item;
        this.originalLevel = originalLevel;
        this.enchantLevel = originalLevel;
    }

    public int getEnchantRow() {
        return enchantRow;
    }

    public int getPower() {
        return power;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getOriginalLevel() {
        return originalLevel;
    }

    public int getEnchantLevel() {
        return enchantLevel;
    }

    public void setEnchantLevel(int level) {
        enchantLevel = level;
    }
}
