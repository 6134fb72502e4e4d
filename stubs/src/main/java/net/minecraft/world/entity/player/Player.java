// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(armor);
    private final Abilities abilities = new Abilities();
    /** The open menu. */
    public Object f_36096_;

    public Player() {
        super(EntityType.PLAYER);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public static class Inventory {
        public final List<ItemStack> f_35975_;

        Inventory(List<ItemStack> armor) {
            this.f_35975_ = armor;
        }

        /**
         * Unlike the game, this ignores the source, so fire still wears fire-resistant pieces, and
         * it adds damage without any break handling.
         */
        public void m_150072_(DamageSource source, float amount, int[] slots) {
            int wear = (int) Math.max(1, amount / 4);
            for (int slot : slots) {
                ItemStack stack = f_35975_.get(slot);
                if (stack.m_41763_())
                    stack.m_41721_(stack.m_41773_() + wear);
            }
        }
    }

    public static class Abilities {
        /** Creative mode. */
        public boolean f_35937_;
    }
}
