/*
 * Forge listeners that let armor materials shape damage, item attributes, enchanting levels and
 * anvil results. Matching damage is cut first by the entity's INSULATION attribute value and then
 * by its HEAT_SHIELD value, and a player's heat-shielding pieces take the wear. Anvil updates try
 * a free repair first and otherwise a same-item combine priced through doFinalSteps, and both use
 * doName for renaming.
 */
package daltavel.balancedArmor;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.StringUtils;

@Mod.EventBusSubscriber(modid = Main.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEventHandler {
	@SubscribeEvent
	public static void doEntityAttack(LivingAttackEvent event) {
		DamageSource source = event.getSource();
		// asPredicate uses find, so a cold word anywhere in the source's f_19326_ string is enough
		// to match.
		Pattern cold = Pattern.compile("(?:cold)|(?:freeze)|(?:frozen)|(?:freezing)");
		LivingEntity entity = event.getEntity();
		if (source.m_19384_() || cold.asPredicate().test(source.f_19326_)) {
			// 25 points give full immunity: a value of 10 gives 0.4, and 25 or more is capped at
			// 1.
			float immunity = (float) Math.min(1, entity.m_21133_(Main.INSULATION.get()) / 25);
			if (immunity >= 1) {
				event.setCanceled(true);
				if (entity.m_6060_())
					entity.m_7311_(0);
				return;
			}
		}
	}

	@SubscribeEvent
	public static void doEntityHurt(LivingHurtEvent event) {
		DamageSource source = event.getSource();
		Pattern cold = Pattern.compile("(?:cold)|(?:freeze)|(?:frozen)|(?:freezing)");
		LivingEntity entity = event.getEntity();
		if (source.m_19384_() || cold.asPredicate().test(source.f_19326_)) {
			float damage = event.getAmount();
			float immunity = (float) Math.min(1, entity.m_21133_(Main.INSULATION.get()) / 25);
			// For example, insulation 10 on 5 damage leaves 3.
			damage *= (1 - immunity);
			if (immunity >= 1) {
				event.setCanceled(true);
				return;
			} else if (damage > 0) {
				// Wear uses the insulated amount, taken before the heat shield cut.
				damageArmorTemp(entity, source, damage);
				// The same 25-point scale applies: a shield of 5 turns 3 into 2.4.
				float reduction = (float) Math.min(1, entity.m_21133_(Main.HEAT_SHIELD.get()) / 25);
				damage *= (1 - reduction);
			}
			if (damage != event.getAmount())
				event.setAmount(damage);
		}
	}

	// Only armor pieces that provide heat shielding take the damage
	private static void damageArmorTemp(LivingEntity e, DamageSource source, float value) {
		// Only players take this wear, and only when the source passes its check or the damage
		// exceeds 2.
		if (e instanceof Player p && (source.m_19376_() || value > 2)) {
			ArrayList<Integer> heatArmor = new ArrayList<>();
			for (ItemStack s : p.m_150109_().f_35975_) {
				ExtendedArmorMaterial m = ExtendedArmorMaterial.getItemArmor(s.m_41720_());
				if (m != null) {
					ArmorItem item = (ArmorItem) s.m_41720_();
					ArrayList<Double> amount = m.getExtraAttributes().get(Main.HEAT_SHIELD.get());
					// Collects the slot index of each piece whose material lists a positive heat
					// shield value for that index.
					if (amount != null && amount.get(item.m_40402_().m_20749_()) > 0) {
						heatArmor.add(item.m_40402_().m_20749_());
					}
				}
			}
			int[] slots = new int[heatArmor.size()];
			for (int i = 0; i < slots.length; i++)
				slots[i] = heatArmor.get(i);
			// With no heat-shielding pieces, the slot array is empty.
			p.m_150109_().m_150072_(source, value, slots);
		}
	}

	@SubscribeEvent
	public static void getItemAttributes(ItemAttributeModifierEvent event) {
		ItemStack input = event.getItemStack();
		ExtendedArmorMaterial m = ExtendedArmorMaterial.getItemArmor(input.m_41720_());
		if (m != null && m.hasExtraAttributes()) {
			ArmorItem arm = (ArmorItem) input.m_41720_();
			EquipmentSlot slot = arm.m_40402_();
			UUID uuid = Main.UUID_FOR_ARMOR[slot.m_20749_()];
			for (Attribute a : m.getExtraAttributes().keySet()) {
				// Adds a flat modifier only for the slot the item is worn in, using that slot's
				// UUID and that slot's value.
				if (event.getSlotType() == slot) {
					event.addModifier(a,
							new AttributeModifier(uuid, "Armor Extra Attribute", m.getExtraAttributes().get(a)
									.get(slot.m_20749_()), AttributeModifier.Operation.ADDITION));
				}
			}
		}
	}

	@SubscribeEvent
	public static void onItemEnchantLevel(EnchantmentLevelSetEvent event) {
		ItemStack input = event.getItem();
		ExtendedArmorMaterial m = ExtendedArmorMaterial.getItemArmor(input.m_41720_());
		if (m == null)
			return;
		// Other materials keep the level the event already holds.
		if (m.getExtraBookshelves() > 0)
			event.setEnchantLevel(getEnchantmentCost(event.getOriginalLevel(), event.getEnchantRow(), event.getPower(), input, m));
	}

	/**
	 * Power counts only up to 15 plus the material's extra bookshelves. Rows 0 and 1 add a third
	 * and two thirds of the power above 15, and other rows get twice the power. With 6 extra
	 * shelves and power 21 this gives +2, +4 and then 42, while a stack with no enchantment value
	 * gets 0.
	 */
	private static int getEnchantmentCost(int originalLevel, int index, int count, ItemStack stack, ExtendedArmorMaterial m) {
		int enchantmentValue = stack.getEnchantmentValue();
		if (enchantmentValue <= 0)
			return 0;
		else {
			int shelves = 15 + m.getExtraBookshelves();
			if (count > shelves)
				count = shelves;
			if (count <= 15)
				return originalLevel;
			return index == 0 ? originalLevel + ((count - 15) / 3) : index == 1 ? originalLevel + (2 * (count - 15) / 3) : count * 2;
		}
	}

	@SubscribeEvent
	public static void onItemAnvil(AnvilUpdateEvent event) {
		ItemStack input = event.getLeft();
		ItemStack output = input.m_41777_();
		ExtendedArmorMaterial m = ExtendedArmorMaterial.getItemArmor(input.m_41720_());
		if (m == null)
			return;
		ItemStack add = event.getRight();
		// Free repair needs a damageable item and the material's repair ingredient on the right.
		// Otherwise a combine needs extra anvil levels and the same item on the right with an
		// m_41610_ value of 0.
		if (m.isFreeRepair() && output.m_41763_() && m.getBase().m_6230_().test(event.getRight())) {
			doFreeRepair(event, output, add, m);
		} else if (m.getExtraAnvilLevels() > 0 && add.m_150930_(output.m_41720_()) && add.m_41610_() == 0) {
			doLevelCombine(event, output, add, m);
		}
	}

	private static void doLevelCombine(AnvilUpdateEvent e, ItemStack output, ItemStack add, ExtendedArmorMaterial m) {
		int cost = 0;
		int remaining = output.m_41776_() - output.m_41773_();
		int addRemaining = add.m_41776_() - add.m_41773_();
		// With maximum 100, left damage 60 and right damage 50, the sum is 40 + 50 + 12 = 102, so
		// newDamage clamps from -2 to 0 and the repair adds 2 to cost.
		int bonus = (addRemaining + ((output.m_41776_() * 12) / 100));
		int totalUsed = remaining + bonus;
		int newDamage = output.m_41776_() - totalUsed;
		if (newDamage < 0) {
			newDamage = 0;
		}
		if (newDamage < output.m_41773_()) {
			output.m_41721_(newDamage);
			cost += 2;
		}
		Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(output);
		Map<Enchantment, Integer> addedEnchantments = EnchantmentHelper.m_44831_(add);
		boolean anyApplied = false;
		boolean anyRejected = false;
		for (Enchantment addedEnchantment : addedEnchantments.keySet()) {
			if (addedEnchantment != null) {
				int existingLevel = enchantments.getOrDefault(addedEnchantment, 0);
				int newLevel = addedEnchantments.get(addedEnchantment);
				// Equal levels go up by one (3 and 3 give 4); otherwise the higher level stays.
				newLevel = existingLevel == newLevel ? newLevel + 1 : Math.max(newLevel, existingLevel);
				boolean canApply = addedEnchantment.m_6081_(output);
				// The player flag bypasses the applicability check but not the conflict check
				// below.
				if (e.getPlayer().m_150110_().f_35937_) {
					canApply = true;
				}
				for (Enchantment enchantment : enchantments.keySet()) {
					// Each conflict blocks this enchantment and adds 1 to cost.
					if (enchantment != addedEnchantment && !addedEnchantment.m_44695_(enchantment)) {
						canApply = false;
						++cost;
					}
				}
				if (!canApply) {
					anyRejected = true;
					continue;
				}
				anyApplied = true;
				int maxLevel = addedEnchantment.m_6586_();
				// Only caps above 1 grow: a cap of 4 with 1 extra level becomes 5.
				maxLevel += maxLevel > 1 ? m.getExtraAnvilLevels() : 0;
				if (newLevel > maxLevel) {
					newLevel = maxLevel;
				}
				enchantments.put(addedEnchantment, newLevel);
				int rarityMultiplier = 0;
				switch (addedEnchantment.m_44699_()) {
					case COMMON:
						rarityMultiplier = 1;
						break;
					case UNCOMMON:
						rarityMultiplier = 2;
						break;
					case RARE:
						rarityMultiplier = 4;
						break;
					case VERY_RARE:
						rarityMultiplier = 8;
				}
				// Cost adds the rarity weight times the final level.
				cost += rarityMultiplier * newLevel;
			}
		}
		// The anvil is blocked only when every added enchantment was rejected.
		if (anyRejected && !anyApplied) {
			e.setCanceled(true);
			e.setCost(0);
			return;
		}
		EnchantmentHelper.m_44865_(enchantments, output);
		doFinalSteps(e, output, add, m, cost);
	}

	private static void doFreeRepair(AnvilUpdateEvent e, ItemStack output, ItemStack add, ExtendedArmorMaterial m) {
		// Each item restores the maximum divided by freeRepairAmount, capped at the current
		// damage. With maximum 400, amount 4 and damage 250, three items are used (100, 100, 50).
		int repairAmount = Math.min(output.m_41773_(), output.m_41776_() / m.getFreeRepairAmount());
		// This also returns when the maximum is below freeRepairAmount.
		if (repairAmount <= 0) {
			return;
		}
		int materialsUsed = 0;
		while (repairAmount > 0 && materialsUsed < add.m_41613_()) {
			int newDamage = output.m_41773_() - repairAmount;
			output.m_41721_(newDamage);
			materialsUsed++;
			repairAmount = Math.min(output.m_41773_(), output.m_41776_() / m.getFreeRepairAmount());
		}
		doName(e, output);
		e.setMaterialCost(materialsUsed);
		e.setCost(1);
		e.setOutput(output);
	}

	/**
	 * Returns 1 when it clears or sets the name, and a blank name returns 1 even with nothing to
	 * clear. Returns 0 when the typed name equals the stack's. doFinalSteps adds the result to
	 * cost.
	 */
	private static int doName(AnvilUpdateEvent e, ItemStack output) {
		if (StringUtils.isBlank(e.getName())) {
			if (output.m_41788_()) {
				output.m_41787_();
			}
		} else if (!e.getName().equals(output.m_41786_().getString())) {
			output.m_41714_(Component.m_237113_(e.getName()));
		} else {
			return 0;
		}
		return 1;
	}

	private static void doFinalSteps(AnvilUpdateEvent e, ItemStack output, ItemStack add, ExtendedArmorMaterial m, int cost) {
		if (cost <= 0) {
			e.setCost(0);
			e.setCanceled(true);
			return;
		}
		int name = doName(e, output);
		// An empty right stack adds nothing.
		int totalCost = cost + name + output.m_41610_() + (add.m_41619_() ? 0 : add.m_41610_());
		if (cost == 0 && name != 0 && totalCost >= 40) {
			e.setCost(39);
		}
		// From 40 up, players without the flag get no result, and the total becomes the open
		// AnvilMenu's maximum cost.
		if (totalCost >= 40 && !e.getPlayer().m_150110_().f_35937_) {
			((AnvilMenu) e.getPlayer().f_36096_).setMaximumCost(totalCost);
			e.setCanceled(true);
			return;
		}
		if (!output.m_41619_()) {
			int newRepairCost = output.m_41610_();
			// The higher of the two stacks' values passes through AnvilMenu.m_39025_ before being
			// stored on the output.
			if (!add.m_41619_() && newRepairCost < add.m_41610_()) {
				newRepairCost = add.m_41610_();
			}
			if (name == 0 || cost > 0) {
				newRepairCost = AnvilMenu.m_39025_(newRepairCost);
			}
			output.m_41742_(newRepairCost);
			e.setOutput(output);
			e.setCost(totalCost);
		}
	}
}
