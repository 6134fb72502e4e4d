// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;

public class LivingEntity {
    public final EntityType<?> type;
    /** The worn armour, by slot index. */
    protected final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    private int fireTicks;

    public LivingEntity(EntityType<?> type) {
        this.type = type;
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        armor.set(slot.m_20749_(), stack);
    }

    /**
     * The game applies equipment modifiers to the attribute map when gear changes. This stub
     * instead rebuilds the value on every call, posting ItemAttributeModifierEvent once per worn
     * slot.
     */
    public double m_21133_(Attribute attribute) {
        if (!type.attributes.contains(attribute))
            throw new IllegalArgumentException("Can't find attribute " + attribute.descriptionId);
        double value = attribute.defaultValue;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = armor.get(slot.m_20749_());
            if (stack.m_41619_())
                continue;
            ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, slot);
            MinecraftForge.EVENT_BUS.post(event);
            for (AttributeModifier modifier : event.getModifiers().get(attribute))
                value += modifier.amount();
        }
        return attribute.clamp(value);
    }

    public boolean m_6060_() {
        return fireTicks > 0;
    }

    public void m_7311_(int ticks) {
        fireTicks = ticks;
    }
}
