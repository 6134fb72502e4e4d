package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Start;

class StartTest {
	@Test
	void loadingRegistersTheItemsAttributesSerializerAndRecipe() throws Exception {
		Start start = Start.client();
		assertEquals(16, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.namespace().equals(Main.MODID)).count());
		assertEquals(Main.INSULATION.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(Main.MODID, "attribute.balancedarmor.name.armor.temperature_blocking")));
		assertEquals(Main.HEAT_SHIELD.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(Main.MODID, "attribute.balancedarmor.name.armor.temperature_shield")));
		assertInstanceOf(FreeRepairRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("balancedarmor:free_repair")));
		FreeRepairRecipe recipe = (FreeRepairRecipe) start.recipes.get(new ResourceLocation("balancedarmor:free_repair"));
		assertEquals(Main.FREE_REPAIR.get(), recipe.m_7707_());
	}
}
