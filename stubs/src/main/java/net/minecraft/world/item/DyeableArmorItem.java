// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class DyeableArmorItem extends ArmorItem {
    public DyeableArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(material, slot, properties);
    }

    /**
     * Here the colour sits in a stack field, unlike the game's display tag.
     */
    public boolean m_41113_(ItemStack stack) {
        return stack.color != null;
    }

    public int m_41121_(ItemStack stack) {
        return m_41113_(stack) ? stack.color : 10511680;
    }

    public void setColor(ItemStack stack, int color) {
        stack.color = color;
    }
}
