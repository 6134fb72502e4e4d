/*
 * Checks the nethercoat colour function from client setup: layer 0 follows the dye colour, and
 * other layers give -1, which leaves them untinted.
 */
package daltavel.balancedArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.ToIntBiFunction;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Start;

class ClientEventsTest {
	@Test
	void nethercoatColourHandlerTintsLayerZeroOnly() throws Exception {
		DyeableArmorItem coat = (DyeableArmorItem) Main.NETHER_COAT.get();
		ToIntBiFunction<ItemStack, Integer> colour = Start.client().colours.handlers.get(coat);
		ItemStack stack = new ItemStack(coat);
		// An undyed coat shows 13801589, not 10511680, which is the item's own fallback in
		// m_41121_.
		assertEquals(13801589, colour.applyAsInt(stack, 0));
		coat.setColor(stack, 0x336699);
		assertEquals(0x336699, colour.applyAsInt(stack, 0));
		assertEquals(-1, colour.applyAsInt(stack, 1));
	}
}
