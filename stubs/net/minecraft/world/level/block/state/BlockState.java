// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block getBlock, Map<BooleanProperty, Boolean> values) {
    /**
     * An unknown property reads false here; Minecraft throws.
     */
    public boolean getValue(BooleanProperty property) { return values.getOrDefault(property, false); }
    public BlockState setValue(BooleanProperty property, boolean value) { Map<BooleanProperty, Boolean> changed = new HashMap<>(values); changed.put(property, value); return new BlockState(getBlock, changed); }
}
