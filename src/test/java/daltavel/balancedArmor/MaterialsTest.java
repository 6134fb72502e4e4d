package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

class MaterialsTest {
	@Test
	void netherMaterialsKeepTheirValuesPerSlot() {
		assertEquals(16 * 90, Main.NETHER_PLATE.m_7366_(EquipmentSlot.CHEST));
		assertEquals(1.5f, Main.NETHER_PLATE.m_6651_());
	}
}
