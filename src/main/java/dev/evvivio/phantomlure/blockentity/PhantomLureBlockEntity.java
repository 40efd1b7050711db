/*
 * Turns a placed lure block into a delayed phantom summon. serverTick counts remainingTicks down
 * only during lure night and sends portal particles every 20 ticks. At zero it spawns one phantom,
 * or three to five when the block state is CHARGED. It scatters them around the block, aims them
 * at the nearest player within 64 blocks and tags them for PhantomCleanup, then removes the block.
 * The block is removed early if a player sleeps within 96 blocks, or if night ends after the
 * countdown has begun. The counter is saved so a reload resumes it.
 */
package dev.evvivio.phantomlure.blockentity;

import dev.evvivio.phantomlure.block.PhantomLureBlock;
import dev.evvivio.phantomlure.gameplay.PhantomCleanup;
import dev.evvivio.phantomlure.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class PhantomLureBlockEntity extends BlockEntity {
    /**
     * The countdown length in ticks, which is 12 seconds at the standard 20 ticks per second.
     */
    private static final int SUMMON_DELAY = 240;

    /**
     * Any value below SUMMON_DELAY means the countdown has started, which the daytime branch of
     * serverTick relies on.
     */
    private int remainingTicks = SUMMON_DELAY;

    public PhantomLureBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LURE.get(), pos, state);
    }

    // Overworld only, between ticks 13000 and 22000 of the day cycle.
    public static boolean isLureNight(Level level) {
        // floorMod keeps the value in 0 to 23999 even for a negative clock, so 37000 maps to
        // 13000, which counts as night because both bounds are inclusive.
        long dayTime = Math.floorMod(level.getOverworldClockTime(), 24000L);
        return level.dimension() == Level.OVERWORLD && dayTime >= 13000L && dayTime <= 22000L;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, PhantomLureBlockEntity lure) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // This runs before the night test, so a sleeper removes the block even in daytime.
        if (hasNearbySleeper(serverLevel, pos)) {
            serverLevel.removeBlock(pos, false);
            return;
        }

        if (!isLureNight(level)) {
            // A lure placed by day with its counter still full is left alone until night. One
            // whose countdown began is removed.
            if (lure.remainingTicks < SUMMON_DELAY) {
                serverLevel.removeBlock(pos, false);
            }
            return;
        }

        // The counter is decremented before the check, so the spawn happens on the 240th night
        // tick. Particles and setChanged fire at 220, 200 and so on down to 20.
        lure.remainingTicks--;
        if (lure.remainingTicks > 0) {
            if (lure.remainingTicks % 20 == 0) {
                lure.setChanged();
                serverLevel.sendParticles(
                        ParticleTypes.PORTAL,
                        pos.getX() + 0.5D,
                        pos.getY() + 0.8D,
                        pos.getZ() + 0.5D,
                        3,
                        0.28D,
                        0.18D,
                        0.28D,
                        0.02D
                );
            }
            return;
        }

        boolean charged = state.getValue(PhantomLureBlock.CHARGED);
        // nextInt(3) yields 0 to 2, so a charged lure spawns 3 to 5 phantoms.
        int count = charged ? 3 + serverLevel.getRandom().nextInt(3) : 1;
        // This may be null when no player is close enough, and then the phantoms spawn without a
        // target.
        Player target = serverLevel.getNearestPlayer(pos.getX() + 0.5D, pos.getY() + 0.5D,
                pos.getZ() + 0.5D, 64.0D, false);

        for (int i = 0; i < count; i++) {
            // Offsets run from -9 to 9 inclusive on each axis.
            int xOffset = serverLevel.getRandom().nextInt(19) - 9;
            int zOffset = serverLevel.getRandom().nextInt(19) - 9;
            double x = pos.getX() + 0.5D + xOffset;
            double z = pos.getZ() + 0.5D + zOffset;
            int surface = serverLevel.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (int) Math.floor(x), (int) Math.floor(z));
            // The spawn height is at least 10 above the block and 12 above the surface, capped 2
            // below the build limit. For a block at y 64 over a surface of 70, max(74, 82) gives
            // 82.
            double y = Math.min(serverLevel.getMaxY() - 2, Math.max(pos.getY() + 10, surface + 12));

            Phantom phantom = new Phantom(EntityTypes.PHANTOM, serverLevel);
            phantom.setPos(x, y, z);
            if (target != null) {
                phantom.setTarget(target);
            }
            // This marker is what lets PhantomCleanup find and discard these phantoms later.
            phantom.getPersistentData().putBoolean(PhantomCleanup.LURE_TAG, true);
            serverLevel.addFreshEntity(phantom);
        }

        serverLevel.playSound(null, pos, SoundEvents.PHANTOM_AMBIENT,
                SoundSource.HOSTILE, 1.3F, charged ? 0.65F : 0.9F);
        serverLevel.sendParticles(
                ParticleTypes.SOUL,
                pos.getX() + 0.5D,
                pos.getY() + 0.9D,
                pos.getZ() + 0.5D,
                24,
                0.8D,
                0.6D,
                0.8D,
                0.08D
        );
        // The block removes itself after spawning, so each lure fires only once.
        serverLevel.removeBlock(pos, false);
    }

    private static boolean hasNearbySleeper(ServerLevel level, BlockPos pos) {
        for (ServerPlayer player : level.players()) {
            // Squared distances are compared to avoid a square root, so the radius is 96 blocks.
            if (player.isSleeping() && player.blockPosition().distSqr(pos) <= 96.0D * 96.0D) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("RemainingTicks", this.remainingTicks);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key restarts the full delay. Clamping to at least 1 means a stored 0 or a
        // negative value spawns on the first night tick after loading.
        this.remainingTicks = Math.max(1, input.getIntOr("RemainingTicks", SUMMON_DELAY));
    }
}
