// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.inventory;

public class AnvilMenu {
    private int maximumCost;

    public void setMaximumCost(int cost) {
        maximumCost = cost;
    }

    public int getMaximumCost() {
        return maximumCost;
    }

    public static int m_39025_(int cost) {
        return cost * 2 + 1;
    }
}
