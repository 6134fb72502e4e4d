// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final CreativeModeTab tab;
    public final boolean fireResistant;

    public Item(Properties properties) {
        this.tab = properties.tab;
        this.fireResistant = properties.fireResistant;
    }

    public int getMaxDamage() {
        return 0;
    }

    public int getEnchantmentValue() {
        return 0;
    }

    /**
     * Forge's defaults answer true for gold armour here and for leather boots below; both stubs
     * always answer false.
     */
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        return false;
    }

    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        return false;
    }

    public static class Properties {
        private CreativeModeTab tab;
        private boolean fireResistant;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
