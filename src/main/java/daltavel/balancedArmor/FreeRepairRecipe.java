/*
 * Implements a crafting recipe that repairs one armor piece by a fixed fraction of its maximum for
 * each repair item placed beside it. matches and assemble run the same two scans. The first finds
 * the single stack that ExtendedArmorMaterial.getItemArmor recognises. The second checks every
 * other non-empty slot against that material's base ingredient and counts them. assemble then
 * builds a fresh stack with the reduced damage and the copied enchantments, and Serializer
 * rebuilds the recipe from its id alone because it holds no other data.
 */
package daltavel.balancedArmor;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;

import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class FreeRepairRecipe extends CustomRecipe {

	public FreeRepairRecipe(ResourceLocation pId) {
		super(pId);
	}
    /**
     * Needs exactly one recognised armor stack, at least one other stack, and every other stack
     * accepted by the repair ingredient; a second armor stack or any foreign item fails at once.
     */
    public boolean matches(CraftingContainer pContainer, Level pLevel) {
        ItemStack armor = null;
		ExtendedArmorMaterial material = null;
        int index = -1;

		for(int i = 0; i < pContainer.m_6643_(); ++i) {
            ItemStack stack = pContainer.m_8020_(i);
            if (!stack.m_41619_()) {
                ExtendedArmorMaterial mat = ExtendedArmorMaterial.getItemArmor(stack.m_41720_());
                if (mat != null) {
                    if (armor != null) {
                        return false;
                    }

                    index = i;
                    armor = stack;
                    material = mat;
                }
            }
        }

        if (armor == null) {
            return false;
        } else {
            // getFreeRepairAmount is a divisor below, so it must be nonzero for any material that
            // reaches this point.
            Ingredient repair = material.getBase().m_6230_();
            int damage = armor.m_41773_();
			int max = armor.m_41776_();
            int count = 0;

            for(int l = 0; l < pContainer.m_6643_(); ++l) {
                ItemStack stack = pContainer.m_8020_(l);
                if (l != index && !stack.m_41619_()) {
                    if (!repair.test(stack)) {
                        return false;
                    }
					// remainingDamage is the damage still left before this item applies. With max 240,
					// amount 4 and damage 100, the first item sees 100 and the second sees 40. A
					// third sees 100 - 120 = -20 and is refused rather than wasted.
					int remainingDamage = damage - (count * max / material.getFreeRepairAmount());
					++count;
					if(remainingDamage <= 0) {
						return false;
					}
                }
            }
            // An armor piece with nothing beside it is not a repair, so it is refused.
            if(count <= 0) {
					return false;
			}
            return true;
        }
    }

    /**
     * Repeats the checks of matches, so a grid that matches rejects yields ItemStack.f_41583_ here
     * too.
     */
    public ItemStack assemble(CraftingContainer pContainer) {
		ItemStack armor = null;
		ExtendedArmorMaterial material = null;
        int index = -1;

		for(int i = 0; i < pContainer.m_6643_(); ++i) {
            ItemStack stack = pContainer.m_8020_(i);
            if (!stack.m_41619_()) {
                ExtendedArmorMaterial mat = ExtendedArmorMaterial.getItemArmor(stack.m_41720_());
                if (mat != null) {
                    if (armor != null) {
                        return ItemStack.f_41583_;
                    }

                    index = i;
                    armor = stack;
                    material = mat;
                }
            }
        }
        if (armor == null) {
            return ItemStack.f_41583_;
        }
			Ingredient repair = material.getBase().m_6230_();
			int damage = armor.m_41773_();
			int max = armor.m_41776_();
			int count = 0;
			for(int l = 0; l < pContainer.m_6643_(); ++l) {
                ItemStack stack = pContainer.m_8020_(l);
                if (l != index && !stack.m_41619_()) {
                    if (!repair.test(stack)) {
                        return ItemStack.f_41583_;
                    }
					int remainingDamage = damage - (count * max / material.getFreeRepairAmount());
					++count;
					if(remainingDamage <= 0) {
						return ItemStack.f_41583_;
					}
                }
            }
			if(count <= 0) {
					return ItemStack.f_41583_;
			}
            // Multiplying before dividing truncates only once: with max 165, amount 4 and two
            // items, 330 / 4 = 82 is taken, so a damage of 60 drops to -22 and is clamped to 0.
            int newDamage = Math.max(0, damage - (count * max / material.getFreeRepairAmount()));
            // The new stack is built from the item alone, so nothing from the old stack carries
            // over except the damage set next and the enchantments written below.
            ItemStack newStack = new ItemStack(armor.m_41720_());
			newStack.m_41721_(newDamage);
			
			/**
			 * Carry curse enchantments over to the repaired stack.
			 */
			Map<Enchantment, Integer> curses = Maps.newHashMap();
        	Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(armor);
        	// Walks every registered enchantment and keeps those that pass m_6589_ and sit on the
        	// armor at a level above zero; every other enchantment is lost in the repair.
        	ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(Enchantment::m_6589_).forEach((enchantment) -> {
        	   int value = enchantments.getOrDefault(enchantment, 0);
        	   if (value > 0) {
        	      curses.put(enchantment, value);
        	   }
        	});
        	if (!curses.isEmpty()) {
        	   EnchantmentHelper.m_44865_(curses, newStack);
        	}
			
            return newStack;
    }


    /**
     * At least two cells are needed, one for the armor and one for a repair item.
     */
    public boolean m_8004_(int pWidth, int pHeight) {
        return pWidth * pHeight >= 2;
    }

    /**
     * Returns the serializer that Main registers as free_repair, which ties this recipe to its
     * Serializer.
     */
    public RecipeSerializer<?> m_7707_() {
        return Main.FREE_REPAIR.get();
    }
	
	public static class Serializer implements RecipeSerializer<FreeRepairRecipe> {

		@Override
		public FreeRepairRecipe m_6729_(ResourceLocation location, JsonObject object) {
			return new FreeRepairRecipe(location);
		}

		@Nullable
		@Override
		public FreeRepairRecipe m_8005_(ResourceLocation location, FriendlyByteBuf buf) {
			return new FreeRepairRecipe(location);
		}

		/**
		 * Writes nothing, which matches the network read that takes nothing from the buffer.
		 */
		@Override
		public void m_6178_(FriendlyByteBuf buffer, FreeRepairRecipe recipe) {}
		
	}

}
