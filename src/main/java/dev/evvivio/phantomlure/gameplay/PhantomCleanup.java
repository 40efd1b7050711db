/*
 * Discards phantoms that carry the lure tag once lure night ends or any sleeping player comes
 * within 96 blocks. These are the conditions that also remove the lure block itself. Phantoms
 * without the tag pass through untouched. The handler runs before each entity tick and only on the
 * server level.
 */
package dev.evvivio.phantomlure.gameplay;

import dev.evvivio.phantomlure.blockentity.PhantomLureBlockEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Phantom;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class PhantomCleanup {
    public static final String LURE_TAG = "phantomlure.summoned";

    public static void onTick(EntityTickEvent.Pre event) {
        // orElse(false) treats a phantom with no tag as not summoned.
        if (event.getEntity() instanceof Phantom phantom
                && phantom.level() instanceof ServerLevel level
                && phantom.getPersistentData().getBoolean(LURE_TAG).orElse(false)) {
            if (!PhantomLureBlockEntity.isLureNight(level)) {
                phantom.discard();
                return;
            }

            for (ServerPlayer player : level.players()) {
                if (player.isSleeping() && player.distanceToSqr(phantom) < 96.0D * 96.0D) {
                    phantom.discard();
                    return;
                }
            }
        }
    }

    private PhantomCleanup() {
    }
}
