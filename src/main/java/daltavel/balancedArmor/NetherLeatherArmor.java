/*
 * Dyeable armor that returns the fixed value 13801589 as its color whenever m_41113_ reports false
 * for the stack. It lets a wearer walk on powdered snow only when the piece is built for
 * EquipmentSlot.FEET.
 */
package daltavel.balancedArmor;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class NetherLeatherArmor extends DyeableArmorItem {

	public NetherLeatherArmor(ArmorMaterial mat, EquipmentSlot slot, Item.Properties prop) {
		super(mat, slot, prop);
	}

	@Override
	 public int m_41121_(ItemStack stack) {
          if (this.m_41113_(stack)) {
             return super.m_41121_(stack);
          } else {
             return 13801589;
          }
       }
	
	@Override
	public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
		// Main builds one piece per slot, so only the boots return true.
		return this.m_40402_() == EquipmentSlot.FEET;
	}

}
