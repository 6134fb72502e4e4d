// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /** The id is the recipe's name in the data files, which the start keeps; nothing here reads it. */
    public CustomRecipe(ResourceLocation id) {
    }

    public abstract boolean matches(CraftingContainer container, Level level);

    public abstract ItemStack assemble(CraftingContainer container);

    /** Whether a grid of this size can hold the recipe. */
    public abstract boolean m_8004_(int width, int height);

    /** The serializer. */
    public abstract RecipeSerializer<?> m_7707_();
}
