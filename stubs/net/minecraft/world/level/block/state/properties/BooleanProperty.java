// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

/**
 * Holds only a name, unlike Minecraft's BooleanProperty, which also carries its true and false
 * values.
 */
public record BooleanProperty(String name) {
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
