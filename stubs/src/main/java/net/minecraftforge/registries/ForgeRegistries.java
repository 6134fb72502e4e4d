// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraftforge.registries;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>("recipe_serializer");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>("attribute");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>("enchantment");
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, RECIPE_SERIALIZERS, ATTRIBUTES, ENCHANTMENTS);

    static {
        // Only these five vanilla enchantments are filled in, with simple item tests: sharpness
        // takes any non-armour item, unlike the game, where it is for swords and axes.
        Predicate<ItemStack> armor = stack -> stack.m_41720_() instanceof ArmorItem;
        ENCHANTMENTS.register(new ResourceLocation("protection"), new Enchantment(Enchantment.Rarity.COMMON, 4, armor, "protection", false));
        ENCHANTMENTS.register(new ResourceLocation("fire_protection"), new Enchantment(Enchantment.Rarity.UNCOMMON, 4, armor, "protection", false));
        ENCHANTMENTS.register(new ResourceLocation("sharpness"), new Enchantment(Enchantment.Rarity.COMMON, 5, armor.negate(), null, false));
        ENCHANTMENTS.register(new ResourceLocation("mending"), new Enchantment(Enchantment.Rarity.RARE, 1, ItemStack::m_41763_, null, false));
        ENCHANTMENTS.register(new ResourceLocation("binding_curse"), new Enchantment(Enchantment.Rarity.VERY_RARE, 1, armor, null, true));
    }
}
