// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11678_ = new SoundEvent("f_11678_");
    public static final SoundEvent f_11672_ = new SoundEvent("f_11672_");
    public static final SoundEvent f_11677_ = new SoundEvent("f_11677_");
    public static final SoundEvent f_11676_ = new SoundEvent("f_11676_");
}
