// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String descriptionId;
    public final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double clamp(double value) {
        return value;
    }
}
