/*
 * Loads the mod once and checks what loading and common setup leave behind. That covers the 16 mod
 * items, the two attributes, and the free_repair serializer and recipe. It also covers the nether
 * material numbers per slot, the changes to vanilla chainmail, gold and leather, and both
 * attributes on living entity types. The last checks are the powder snow and piglin rules. The
 * start field keeps the loaded recipes for the first test.
 */
package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Start;

class StartTest {
	static Start start;

	@BeforeAll
	static void startTheMod() throws Exception {
		start = Start.client();
	}

	@Test
	void loadingRegistersTheItemsAttributesSerializerAndRecipe() {
		// Counts only the keys whose namespace is Main.MODID.
		assertEquals(16, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.namespace().equals(Main.MODID)).count());
		assertEquals(Main.INSULATION.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(Main.MODID, "attribute.balancedarmor.name.armor.temperature_blocking")));
		assertEquals(Main.HEAT_SHIELD.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(Main.MODID, "attribute.balancedarmor.name.armor.temperature_shield")));
		assertInstanceOf(FreeRepairRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("balancedarmor:free_repair")));
		FreeRepairRecipe recipe = (FreeRepairRecipe) start.recipes.get(new ResourceLocation("balancedarmor:free_repair"));
		// The loaded recipe reports the serializer object that Main registered.
		assertEquals(Main.FREE_REPAIR.get(), recipe.m_7707_());
	}

	@Test
	void netherMaterialsGiveTheirValuesPerSlot() {
		ArmorItem plate = (ArmorItem) Main.NETHERPLATE_CHESTPLATE.get();
		// The chest's per-slot base of 16 in ArmorMaterials times 90 gives 1440.
		assertEquals(16 * 90, new ItemStack(plate).m_41776_());
		assertEquals(1.5f, plate.m_40401_().m_6651_());
		// The helmet's base of 11 times 32 gives 352.
		assertEquals(11 * 32, new ItemStack(Main.NETHERCHAIN_HELMET.get()).m_41776_());
		assertEquals(1.0f, Main.NETHER_CHAIN.m_6651_());
		assertEquals(7, Main.NETHER_HIDE.m_7365_(EquipmentSlot.CHEST));
		assertEquals(3, Main.NETHER_GILDED.m_7365_(EquipmentSlot.FEET));
		// 20 flows from the stack through ArmorItem.getEnchantmentValue to the material's m_6646_.
		assertEquals(20, new ItemStack(Main.NETHERGILDED_BOOTS.get()).getEnchantmentValue());
		for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
			Item item = ForgeRegistries.ITEMS.getValue(key);
			// Every key the registry holds must be fire resistant and in f_40757_; the key serves
			// as the failure message.
			assertTrue(item.fireResistant, key.toString());
			assertEquals(CreativeModeTab.f_40757_, item.tab, key.toString());
		}
	}

	@Test
	void commonSetupExtendsTheVanillaMaterials() {
		ExtendedArmorMaterial chain = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.CHAIN);
		// ArmorMaterials.CHAIN declares iron ingots; after common setup its repair ingredient
		// takes f_42749_ instead.
		assertTrue(ArmorMaterials.CHAIN.m_6230_().test(new ItemStack(Items.f_42749_)));
		assertFalse(ArmorMaterials.CHAIN.m_6230_().test(new ItemStack(Items.IRON_INGOT)));
		assertTrue(chain.isFreeRepair());
		// 240 / 4 = 60, the amount per nugget that FreeRepairRecipeTest relies on.
		assertEquals(4, chain.getFreeRepairAmount());
		ExtendedArmorMaterial gold = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.GOLD);
		assertEquals(1, gold.getExtraAnvilLevels());
		assertEquals(1, gold.getExtraBookshelves());
		ExtendedArmorMaterial leather = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.LEATHER);
		// The lists run in slot index order FEET, LEGS, CHEST, HEAD and sum to the 9 and 15 that
		// ArmorEventHandlerTest expects.
		assertEquals(List.of(2.0, 2.0, 3.0, 2.0), leather.getExtraAttributes().get(Main.INSULATION.get()));
		assertEquals(List.of(3.0, 4.0, 5.0, 3.0), leather.getExtraAttributes().get(Main.HEAT_SHIELD.get()));
		// Nether hide's insulation sums to 25, the divisor in the fire damage test.
		assertEquals(List.of(5.0, 7.0, 8.0, 5.0), Main.NETHER_HIDE.getExtraAttributes().get(Main.INSULATION.get()));
	}

	@Test
	void everyLivingEntityTypeHasBothAttributes() {
		// m_21133_ throws when a type lacks the attribute, so reading 0 on a zombie type and on a
		// player shows that both types got both attributes.
		for (LivingEntity entity : List.of(new LivingEntity(EntityType.ZOMBIE), new Player())) {
			assertEquals(0, entity.m_21133_(Main.INSULATION.get()));
			assertEquals(0, entity.m_21133_(Main.HEAT_SHIELD.get()));
		}
	}

	@Test
	void onlyNethercoatBootsWalkOnPowderedSnowAndNethergildedCalmsPiglins() {
		Player player = new Player();
		for (Item item : List.of(Main.NETHER_CAP.get(), Main.NETHER_COAT.get(), Main.NETHER_PANTS.get()))
			assertFalse(item.canWalkOnPowderedSnow(new ItemStack(item), player));
		// Only the boots of the nethercoat set answer true.
		assertTrue(Main.NETHER_BOOTS.get().canWalkOnPowderedSnow(new ItemStack(Main.NETHER_BOOTS.get()), player));
		assertTrue(Main.NETHERGILDED_HELMET.get().makesPiglinsNeutral(new ItemStack(Main.NETHERGILDED_HELMET.get()), player));
		assertFalse(Main.NETHERPLATE_HELMET.get().makesPiglinsNeutral(new ItemStack(Main.NETHERPLATE_HELMET.get()), player));
	}
}
