// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntBiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        /** Each item's colour handler: (stack, tint index) to colour. */
        public final Map<ItemLike, ToIntBiFunction<ItemStack, Integer>> handlers = new LinkedHashMap<>();

        public void register(ToIntBiFunction<ItemStack, Integer> colour, ItemLike... items) {
            for (ItemLike item : items)
                handlers.put(item, colour);
        }
    }
}
