// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T> {
    /** Reads a recipe from its data file. */
    T m_6729_(ResourceLocation id, JsonObject json);

    /** Reads a recipe sent over the network. */
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);

    /** Writes a recipe to the network. */
    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
