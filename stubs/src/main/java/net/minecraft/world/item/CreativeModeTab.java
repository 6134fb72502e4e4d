// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.item;

public class CreativeModeTab {
    /** The combat tab. */
    public static final CreativeModeTab f_40757_ = new CreativeModeTab();
}
