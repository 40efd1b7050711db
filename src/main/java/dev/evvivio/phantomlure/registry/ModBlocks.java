/*
 * Registers the lure block and a plain item that places it. The block uses amethyst sounds and no
 * occlusion, and its light level depends on the CHARGED state. Both registers must be attached to
 * the mod event bus through register before the deferred entries exist.
 */
package dev.evvivio.phantomlure.registry;

import dev.evvivio.phantomlure.block.PhantomLureBlock;

import net.minecraft.world.level.block.SoundType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("phantomlure");
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("phantomlure");

    public static final DeferredBlock<PhantomLureBlock> PHANTOM_LURE =
            BLOCKS.registerBlock("phantom_lure", PhantomLureBlock::new,
                    properties -> properties
                            .strength(1.8F)
                            .sound(SoundType.AMETHYST)
                            .noOcclusion()
                            .lightLevel(state -> state.getValue(PhantomLureBlock.CHARGED) ? 6 : 2));

    static {
        // The item is registered in a static block after PHANTOM_LURE is initialised, since it
        // refers to that holder.
        ITEMS.registerSimpleBlockItem(PHANTOM_LURE, properties -> properties);
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }

    private ModBlocks() {
    }
}
