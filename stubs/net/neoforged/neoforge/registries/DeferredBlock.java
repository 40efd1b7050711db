// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> {
    public DeferredBlock(DeferredRegister<Block> register, Supplier<? extends B> factory) { super(register, factory); }
}
