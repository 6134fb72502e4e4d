/*
 * Checks the loaded free_repair recipe on 3 by 3 grids. One damaged armour piece with the right
 * number of repair items matches and assembles into the repaired piece. Other layouts fail to
 * match and assemble to the empty stack. The recipe is fetched once from Start.client().recipes.
 */
package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Start;

class FreeRepairRecipeTest {
	static FreeRepairRecipe recipe;
	/** Max damage 240: each f_42749_ takes 60 off. */
	static final Item CHAINMAIL = new ArmorItem(ArmorMaterials.CHAIN, EquipmentSlot.CHEST, new Item.Properties());

	@BeforeAll
	static void loadTheRecipe() throws Exception {
		// The cast fails if the id maps to another recipe type.
		recipe = (FreeRepairRecipe) Start.client().recipes.get(new ResourceLocation("balancedarmor:free_repair"));
	}

	static CraftingContainer grid(ItemStack... stacks) {
		// Slots fill from 0 in order and the rest stay empty; more than nine stacks throw.
		CraftingContainer grid = new CraftingContainer(3, 3);
		for (int i = 0; i < stacks.length; i++)
			grid.setItem(i, stacks[i]);
		return grid;
	}

	static ItemStack damaged(Item item, int damage) {
		ItemStack stack = new ItemStack(item);
		stack.m_41721_(damage);
		return stack;
	}

	@Test
	void armourAndRepairItemsGiveTheRepairedPieceKeepingCursesOnly() {
		ItemStack chainmail = damaged(CHAINMAIL, 100);
		chainmail.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("protection")), 3);
		chainmail.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("binding_curse")), 1);
		// Two nuggets at 60 each on 100 damage: 100 − 120 is stored as 0, since damage never goes
		// below 0.
		CraftingContainer grid = grid(new ItemStack(Items.f_42749_), chainmail, new ItemStack(Items.f_42749_));
		assertTrue(recipe.matches(grid, new Level()));
		ItemStack result = recipe.assemble(grid);
		assertSame(CHAINMAIL, result.m_41720_());
		assertEquals(0, result.m_41773_());
		// Protection is dropped and only the curse survives.
		assertEquals(Map.of(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("binding_curse")), 1), result.enchantments);
		// One f_42587_ brings the netherchain chestplate from 100 to 36, as in the anvil test.
		assertEquals(36, recipe.assemble(grid(damaged(Main.NETHERCHAIN_CHESTPLATE.get(), 100), new ItemStack(Items.f_42587_))).m_41773_());
	}

	@Test
	void gridsTheRecipeRefuses() {
		ItemStack nugget = new ItemStack(Items.f_42749_);
		// Three nuggets for 100 damage are refused, though two already mend it fully; so are two
		// pieces, a piece alone, a stray f_42418_, nuggets alone and an empty grid.
		CraftingContainer[] refused = {
				grid(damaged(CHAINMAIL, 100), nugget, nugget, nugget),
				grid(damaged(CHAINMAIL, 100), damaged(CHAINMAIL, 100), nugget),
				grid(damaged(CHAINMAIL, 100)),
				grid(damaged(CHAINMAIL, 100), nugget, new ItemStack(Items.f_42418_)),
				grid(nugget, nugget),
				grid()};
		for (CraftingContainer grid : refused) {
			assertFalse(recipe.matches(grid, new Level()));
			assertSame(ItemStack.f_41583_, recipe.assemble(grid));
		}
		// False for 1 by 1 and true for 2 by 1, since a match needs the piece plus at least one
		// repair item.
		assertFalse(recipe.m_8004_(1, 1));
		assertTrue(recipe.m_8004_(2, 1));
	}
}
