/*
 * Client-side listener that tints four dyeable armor items by registering getColorForDyeable for
 * them, with getEventHandler supplying the instance to register.
 */
package daltavel.balancedArmor;

import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientEvents {
	public static Object getEventHandler() {
		return new ClientEvents();
	}

	private int getColorForDyeable(ItemStack stack, int data) {
		// Tint index 0 and below use the stack's dye color from m_41121_, and higher indices
		// return -1, leaving that layer untinted.
		return data > 0 ? -1 : ((DyeableArmorItem) stack.m_41720_()).m_41121_(stack);
	}

	@SubscribeEvent
	public void onClientSetup(FMLClientSetupEvent event) {
	}

	@SubscribeEvent
	public void onColorItemRegister(RegisterColorHandlersEvent.Item event) {
		event.register(this::getColorForDyeable, new ItemLike[]{Main.NETHER_CAP.get(), Main.NETHER_COAT.get(),
				Main.NETHER_PANTS.get(), Main.NETHER_BOOTS.get()});
	}
}
