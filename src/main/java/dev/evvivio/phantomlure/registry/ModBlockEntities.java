/*
 * Registers the lure's block entity type in the phantomlure namespace. It ties the
 * PhantomLureBlockEntity constructor to the lure block, so only that block can host it. register
 * must be given the mod event bus before LURE.get() resolves, and the block entity constructor
 * depends on that.
 */
package dev.evvivio.phantomlure.registry;

import dev.evvivio.phantomlure.blockentity.PhantomLureBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "phantomlure");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PhantomLureBlockEntity>> LURE =
            TYPES.register("phantom_lure", () -> new BlockEntityType<>(
                    PhantomLureBlockEntity::new, ModBlocks.PHANTOM_LURE.get()));

    public static void register(IEventBus bus) {
        TYPES.register(bus);
    }

    private ModBlockEntities() {
    }
}
