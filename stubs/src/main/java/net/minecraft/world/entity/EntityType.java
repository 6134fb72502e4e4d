// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends LivingEntity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>();
    /** Filled by EntityAttributeModificationEvent.add. */
    public final Set<Attribute> attributes = new HashSet<>();
}
