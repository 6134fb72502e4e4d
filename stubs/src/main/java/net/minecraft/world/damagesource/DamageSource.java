// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.damagesource;

public class DamageSource {
    public final String f_19326_;
    private final boolean fire;
    private final boolean bypassArmor;

    public DamageSource(String id, boolean fire, boolean bypassArmor) {
        this.f_19326_ = id;
        this.fire = fire;
        this.bypassArmor = bypassArmor;
    }

    public boolean m_19384_() {
        return fire;
    }

    public boolean m_19376_() {
        return bypassArmor;
    }
}
