// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Phantom extends Entity {
    public Player target;

    /**
     * The type argument is ignored here.
     */
    public Phantom(EntityTypes type, Level level) { super(level); }
    public void setTarget(Player target) { this.target = target; }
}
