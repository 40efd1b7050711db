/*
 * Runs the mod in the stubbed flat world: each case builds a fresh ServerLevel with one player 3
 * blocks from a lure at POS and advances it with tick. The cases cover the 240-tick countdown and
 * its summons, the larger count when charged, removal of lures by day or near a sleeper, saving of
 * the countdown, and removal of only the summoned phantoms.
 */
package dev.evvivio.phantomlure;

import static org.junit.Assert.*;

import dev.evvivio.phantomlure.block.PhantomLureBlock;
import dev.evvivio.phantomlure.registry.ModBlocks;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Phantom;
import net.neoforged.bus.api.BusBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

public class PhantomLureTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeClass
    public static void load() {
        // Registers the blocks and the cleanup listener once for the class.
        // ModBlocks.PHANTOM_LURE.get() fails before this runs, and repeating it would add a second
        // listener to the shared NeoForge bus.
        new PhantomLure(BusBuilder.builder().build());
    }

    private static ServerLevel level(long clock, boolean charged) {
        ServerLevel level = new ServerLevel();
        level.clock = clock;
        level.players.add(new ServerPlayer(level));
        level.players.get(0).setPos(3, 64, 0);
        level.setBlock(POS, ModBlocks.PHANTOM_LURE.get().defaultBlockState().setValue(PhantomLureBlock.CHARGED, charged));
        return level;
    }

    @Test
    public void summonsAtNearestPlayerThenIsUsedUp() {
        ServerLevel level = level(13000, false);
        // One tick short of 240, so nothing has spawned yet.
        level.tick(239);
        assertTrue(level.entities.isEmpty());
        level.tick(1);
        assertEquals(1, level.entities.size());
        assertSame(level.players.get(0), ((Phantom) level.entities.get(0)).target);
        // The spent lure has removed itself.
        assertTrue(level.blocks.isEmpty());
        level = level(13000, true);
        level.tick(240);
        assertTrue(level.entities.size() >= 3 && level.entities.size() <= 5);
    }

    @Test
    public void dayAndSleepersRemoveLures() {
        ServerLevel level = level(1000, false);
        level.tick(300);
        assertFalse(level.blocks.isEmpty());
        // 20 ticks from 21990 end at 22010, well before a 240-tick countdown could finish, and the
        // lure is gone.
        level = level(21990, false);
        level.tick(20);
        assertTrue(level.blocks.isEmpty());
        level = level(13000, false);
        ServerPlayer sleeper = level.players.get(0);
        sleeper.sleeping = true;
        // A sleeper 97 blocks away keeps the lure; one 96 blocks away removes it.
        sleeper.setPos(97, 64, 0);
        level.tick(1);
        assertFalse(level.blocks.isEmpty());
        sleeper.setPos(96, 64, 0);
        level.tick(1);
        assertTrue(level.blocks.isEmpty());
    }

    @Test
    public void countdownSurvivesSaveAndLoad() {
        ServerLevel level = level(13000, false);
        level.tick(100);
        CompoundTag tag = new CompoundTag();
        level.blocks.get(POS).save(tag);
        // 240 - 100 ticks remain.
        assertEquals(140, tag.get("RemainingTicks"));
        tag.putInt("RemainingTicks", 0);
        level = level(13000, false);
        level.blocks.get(POS).load(tag);
        level.tick(1);
        assertEquals(1, level.entities.size());
    }

    @Test
    public void cleanupDiscardsOnlySummonedPhantomsByDayOrNearSleeper() {
        for (boolean day : new boolean[] {true, false}) {
            ServerLevel level = level(13000, false);
            level.tick(240);
            Phantom wild = new Phantom(EntityTypes.PHANTOM, level);
            level.addFreshEntity(wild);
            // Either daytime or the only player asleep 3 blocks away; in both cases only the
            // hand-added phantom survives.
            level.clock = day ? 22000 : level.clock;
            level.players.get(0).sleeping = !day;
            level.tick(1);
            assertEquals(List.of(wild), level.entities);
        }
    }
}
