// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.entity;

/** Only the four armour slots, in slot index order. */
public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD;

    public int m_20749_() {
        return ordinal();
    }
}
