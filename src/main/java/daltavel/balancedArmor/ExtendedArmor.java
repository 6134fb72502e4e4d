/*
 * Armor item built on an extended material's base, which looks its extended record back up through
 * the shared registry. Piglins stay neutral to the wearer when that record's gold flag is set.
 */
package daltavel.balancedArmor;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ExtendedArmor extends ArmorItem {

	public ExtendedArmor(ExtendedArmorMaterial mat, EquipmentSlot slot, Item.Properties prop) {
		super(mat.getBase(), slot, prop);
	}

	public ExtendedArmorMaterial getExtendedMaterial() {
		return ExtendedArmorMaterial.getItemArmor(this);
	}

	public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
		return getExtendedMaterial().isGold;
	}
}
