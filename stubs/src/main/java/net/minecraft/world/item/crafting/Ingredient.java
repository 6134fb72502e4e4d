// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface Ingredient extends Predicate<ItemStack> {
    static Ingredient m_43929_(ItemLike... items) {
        List<ItemLike> matching = Arrays.asList(items);
        return stack -> matching.contains(stack.m_41720_());
    }
}
