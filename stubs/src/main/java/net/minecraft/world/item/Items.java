// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42418_ = new Item(new Item.Properties());
    public static final Item f_42587_ = new Item(new Item.Properties());
    public static final Item f_42749_ = new Item(new Item.Properties());
    public static final Item LEATHER = new Item(new Item.Properties());
    public static final Item IRON_INGOT = new Item(new Item.Properties());
    public static final Item GOLD_INGOT = new Item(new Item.Properties());
}
