// Stand-in for Minecraft.
package net.minecraft.world.level;

public class Level {
    public static final String OVERWORLD = "minecraft:overworld";
    public String dimension = OVERWORLD;
    /**
     * Time is a plain field here.
     */
    public long clock;

    public String dimension() { return dimension; }
    public long getOverworldClockTime() { return clock; }
}
