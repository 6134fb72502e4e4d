/*
 * Posts Forge events on MinecraftForge.EVENT_BUS and checks what the mod's handlers do with them.
 * The areas covered are armour attributes per slot, cancelled fire and cold attacks, cut fire
 * damage with armour wear, raised enchanting levels, and anvil repair and combining. startTheMod
 * loads the mod before any test, so registries, attributes and handlers exist. Each test builds
 * its own players and stacks, so only the registries and the bus are shared.
 */
package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Start;

class ArmorEventHandlerTest {
	/**
	 * Carries the fire flag and doesn't bypass armour; the "freeze" and "generic" sources built
	 * below carry neither flag.
	 */
	static final DamageSource FIRE = new DamageSource("inFire", true, false);

	@BeforeAll
	static void startTheMod() throws Exception {
		Start.client();
	}

	/**
	 * Each piece goes to the slot its ArmorItem names, so a non-armour item throws
	 * ClassCastException and a second piece for one slot replaces the first.
	 */
	static Player wearing(Item... pieces) {
		Player player = new Player();
		for (Item piece : pieces)
			player.setItemSlot(((ArmorItem) piece).m_40402_(), new ItemStack(piece));
		return player;
	}

	/**
	 * Indexed by slot index, so set[HEAD.m_20749_()] is the helmet; the items are new on each call
	 * and built without fire resistance or a tab.
	 */
	static Item[] leather() {
		Item[] set = new Item[4];
		for (EquipmentSlot slot : EquipmentSlot.values())
			set[slot.m_20749_()] = new ArmorItem(ArmorMaterials.LEATHER, slot, new Item.Properties());
		return set;
	}

	static Enchantment enchantment(String name) {
		return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(name));
	}

	/**
	 * Damage below 0 is stored as 0; the map is copied into the stack's own, so one Map.of can be
	 * shared by several stacks.
	 */
	static ItemStack stack(Item item, int damage, Map<Enchantment, Integer> enchantments) {
		ItemStack stack = new ItemStack(item);
		stack.m_41721_(damage);
		stack.enchantments.putAll(enchantments);
		return stack;
	}

	static AnvilUpdateEvent anvil(ItemStack left, ItemStack right, String name, Player player) {
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name, 0, player);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	void wornArmourGivesItsAttributesForItsOwnSlotOnly() {
		Player player = wearing(leather());
		// Leather gives 2, 2, 3, 2 insulation and 3, 4, 5, 3 heat shield by slot, as StartTest
		// checks, so the full set sums to 9 and 15.
		assertEquals(9, player.m_21133_(Main.INSULATION.get()));
		assertEquals(15, player.m_21133_(Main.HEAT_SHIELD.get()));
		Player misplaced = new Player();
		// A helmet worn on the feet adds nothing, because it only counts in its own slot.
		misplaced.setItemSlot(EquipmentSlot.FEET, new ItemStack(leather()[EquipmentSlot.HEAD.m_20749_()]));
		assertEquals(0, misplaced.m_21133_(Main.INSULATION.get()));
	}

	@Test
	void fullInsulationCancelsFireAndColdAndPutsOutTheWearer() {
		Player player = wearing(Main.NETHER_CAP.get(), Main.NETHER_COAT.get(), Main.NETHER_PANTS.get(), Main.NETHER_BOOTS.get());
		// Sets the player burning for 100 ticks, so the next check can see the fire put out.
		player.m_7311_(100);
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, FIRE, 5)));
		assertFalse(player.m_6060_());
		// The freeze source has no fire flag, yet it is cancelled too; post returns true when a
		// handler cancels.
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("freeze", false, false), 5)));
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, FIRE, 5)));
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("generic", false, false), 5)));
	}

	@Test
	void partialInsulationAndHeatShieldCutFireDamageAndWearThePieces() {
		Player player = wearing(leather());
		LivingHurtEvent hurt = new LivingHurtEvent(player, FIRE, 10);
		MinecraftForge.EVENT_BUS.post(hurt);
		assertFalse(hurt.isCanceled());
		// Each attribute cuts a share of x/25: 10 × (1 − 9/25) × (1 − 15/25) = 10 × 0.64 × 0.4 =
		// 2.56.
		assertEquals(10 * (1 - 9 / 25f) * (1 - 15 / 25f), hurt.getAmount(), 1e-5);
		// f_35975_ is the same list the player's slots write to; each worn piece took exactly one
		// point from the 10-damage hit.
		for (ItemStack piece : player.m_150109_().f_35975_)
			assertEquals(1, piece.m_41773_());
		// 3 fire damage is cut to 1.92, too little to wear the armour.
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, FIRE, 3));
		// Still 1: the smaller hit added no wear to slot 0, the boots.
		assertEquals(1, player.m_150109_().f_35975_.get(0).m_41773_());
		LivingHurtEvent plain = new LivingHurtEvent(player, new DamageSource("generic", false, false), 10);
		MinecraftForge.EVENT_BUS.post(plain);
		assertEquals(10, plain.getAmount());
	}

	@Test
	void extraBookshelvesRaiseTheEnchantingLevelsAbovePower15() {
		ItemStack gilded = new ItemStack(Main.NETHERGILDED_CHESTPLATE.get());
		// At 30 as the second argument, with an original level of 5, rows 0, 1 and 2 come out 6, 8
		// and 40.
		int[] expected = {6, 8, 40};
		for (int row = 0; row < 3; row++) {
			EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(row, 30, gilded, 5);
			MinecraftForge.EVENT_BUS.post(event);
			assertEquals(expected[row], event.getEnchantLevel());
		}
		// At 15, or for a netherplate piece at 30, the level stays at the original 5.
		for (EnchantmentLevelSetEvent event : new EnchantmentLevelSetEvent[]{new EnchantmentLevelSetEvent(2, 15, gilded, 5),
				new EnchantmentLevelSetEvent(2, 30, new ItemStack(Main.NETHERPLATE_CHESTPLATE.get()), 5)}) {
			MinecraftForge.EVENT_BUS.post(event);
			assertEquals(5, event.getEnchantLevel());
		}
	}

	@Test
	void anvilFreeRepairUsesTheMaterialsRepairItems() {
		Item chainmail = new ArmorItem(ArmorMaterials.CHAIN, EquipmentSlot.CHEST, new Item.Properties());
		// Chainmail has 240 durability and a free repair amount of 4, so each f_42749_ mends 60;
		// 200 damage needs 4 of the 64, since 3 would leave 20.
		AnvilUpdateEvent event = anvil(stack(chainmail, 200, Map.of()), new ItemStack(Items.f_42749_, 64), "Shiny", new Player());
		assertEquals(0, event.getOutput().m_41773_());
		assertEquals(4, event.getMaterialCost());
		assertEquals(1, event.getCost());
		assertEquals("Shiny", event.getOutput().m_41786_().getString());
		event = anvil(stack(Main.NETHERCHAIN_CHESTPLATE.get(), 100, Map.of()), new ItemStack(Items.f_42587_, 1), "", new Player());
		// One f_42587_ takes 64 off the netherchain chestplate's 100 damage.
		assertEquals(36, event.getOutput().m_41773_());
		event = anvil(stack(chainmail, 200, Map.of()), new ItemStack(Items.f_42418_, 64), "", new Player());
		// A right stack outside chainmail's repair ingredient leaves the output empty.
		assertSame(ItemStack.f_41583_, event.getOutput());
	}

	@Test
	void anvilCombineMergesLevelsPastTheCapAndRepairsWithABonus() {
		Item gilded = Main.NETHERGILDED_CHESTPLATE.get();
		Map<Enchantment, Integer> both = Map.of(enchantment("protection"), 4, enchantment("mending"), 1);
		// Max 352: 52 left, plus 12 from the right piece and 42 as the 12% bonus.
		AnvilUpdateEvent event = anvil(stack(gilded, 300, both), stack(gilded, 340, both), "", new Player());
		// 352 − (52 + 12 + 42) = 246.
		assertEquals(246, event.getOutput().m_41773_());
		// Two level-4 protections merge to 5, one past protection's usual maximum; mending 1 and 1
		// stays 1.
		assertEquals(Map.of(enchantment("protection"), 5, enchantment("mending"), 1), event.getOutput().enchantments);
		Item gold = new ArmorItem(ArmorMaterials.GOLD, EquipmentSlot.HEAD, new Item.Properties());
		// Gold, which has one extra anvil level in StartTest, also merges 4 and 4 into 5.
		assertEquals(Map.of(enchantment("protection"), 5), anvil(stack(gold, 0, Map.of(enchantment("protection"), 4)),
				stack(gold, 0, Map.of(enchantment("protection"), 4)), "", new Player()).getOutput().enchantments);
		Item plate = Main.NETHERPLATE_CHESTPLATE.get();
		assertSame(ItemStack.f_41583_, anvil(stack(plate, 0, both), stack(plate, 0, both), "", new Player()).getOutput());
	}

	@Test
	void anvilCombineRejectsConflictsAndTooExpensiveResults() {
		Item gold = new ArmorItem(ArmorMaterials.GOLD, EquipmentSlot.HEAD, new Item.Properties());
		Map<Enchantment, Integer> protection = Map.of(enchantment("protection"), 4);
		// Fire protection conflicts with protection: rejected, 1 added to the cost; mending costs 4, the name 1.
		AnvilUpdateEvent event = anvil(stack(gold, 0, protection), stack(gold, 0, Map.of(enchantment("fire_protection"), 2, enchantment("mending"), 1)), "Shiny", new Player());
		assertEquals(Map.of(enchantment("protection"), 4, enchantment("mending"), 1), event.getOutput().enchantments);
		// 1 + 4 + 1, from the breakdown above.
		assertEquals(6, event.getCost());
		// With only the conflicting enchantment on the right, the event is cancelled.
		assertTrue(anvil(stack(gold, 0, protection), stack(gold, 0, Map.of(enchantment("fire_protection"), 2)), "Shiny", new Player()).isCanceled());
		// Prior work 38 counts once: 38 + 1 (protection) + 1 (name) = 40.
		ItemStack worked = stack(gold, 0, Map.of());
		worked.m_41742_(38);
		Player survival = new Player();
		// The open AnvilMenu lets the handler report the cost through setMaximumCost, which is
		// read back below.
		survival.f_36096_ = new AnvilMenu();
		assertTrue(anvil(worked, stack(gold, 0, Map.of(enchantment("protection"), 1)), "Shiny", survival).isCanceled());
		assertEquals(40, ((AnvilMenu) survival.f_36096_).getMaximumCost());
		assertTrue(anvil(worked, stack(gold, 0, Map.of()), "Shiny", survival).isCanceled());
		Player creative = new Player();
		// f_35937_ is the creative flag, and it lets the cost of 40 through.
		creative.m_150110_().f_35937_ = true;
		event = anvil(worked, stack(gold, 0, Map.of(enchantment("protection"), 1)), "Shiny", creative);
		assertFalse(event.isCanceled());
		assertEquals(40, event.getCost());
		// The result's prior work is 38 × 2 + 1 = 77, as AnvilMenu.m_39025_ computes.
		assertEquals(77, event.getOutput().m_41610_());
	}
}
