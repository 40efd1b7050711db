// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public Block(Properties properties) {}
    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }

    public static class Properties {
        /**
         * Ignored: no strength, sound, occlusion or light setting takes effect.
         */
        public Properties strength(float strength) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }
    }
}
