/*
 * Mod entry point: registers the mod's blocks and then its block entity types on the mod bus, and
 * adds PhantomCleanup.onTick as a listener on the game-wide NeoForge bus rather than the mod bus.
 */
package dev.evvivio.phantomlure;

import dev.evvivio.phantomlure.gameplay.PhantomCleanup;
import dev.evvivio.phantomlure.registry.ModBlockEntities;
import dev.evvivio.phantomlure.registry.ModBlocks;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("phantomlure")
public final class PhantomLure {
    public PhantomLure(IEventBus modBus) {
        // Blocks first: the block entity types look them up.
        ModBlocks.register(modBus);
        ModBlockEntities.register(modBus);
        NeoForge.EVENT_BUS.addListener(PhantomCleanup::onTick);
    }
}
