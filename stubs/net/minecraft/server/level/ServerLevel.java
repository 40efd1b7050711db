// Stand-in for Minecraft: a flat world. main runs the example of the README.
package net.minecraft.server.level;

import dev.evvivio.phantomlure.PhantomLure;
import dev.evvivio.phantomlure.block.PhantomLureBlock;
import dev.evvivio.phantomlure.registry.ModBlocks;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    public Map<BlockPos, BlockEntity> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();
    public List<ServerPlayer> players = new ArrayList<>();
    public Random random = new Random();
    public int surface = 64;

    public Random getRandom() { return random; }
    public List<ServerPlayer> players() { return players; }
    public int getHeight(Heightmap.Types type, int x, int z) { return surface; }
    public int getMaxY() { return 319; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, ((EntityBlock) state.getBlock()).newBlockEntity(pos, state)); }
    public void removeBlock(BlockPos pos, boolean moving) { blocks.remove(pos); }
    public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public void playSound(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {}

    /**
     * The boolean is ignored here. In Minecraft it picks which game modes count, and a negative
     * distance means no limit.
     */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        Entity at = new Entity(this);
        at.setPos(x, y, z);
        return players.stream().filter(p -> p.distanceToSqr(at) < distance * distance).min(Comparator.comparingDouble(p -> p.distanceToSqr(at))).orElse(null);
    }

    /**
     * Test driver, not Minecraft's tick: each step adds one to clock, runs block tickers over a
     * copy, posts EntityTickEvent.Pre for each entity, then drops discarded ones.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            clock++;
            for (BlockEntity entity : List.copyOf(blocks.values())) {
                BlockEntityTicker ticker = ((EntityBlock) entity.state.getBlock()).getTicker(this, entity.state, entity.type);
                if (ticker != null) ticker.tick(this, entity.pos, entity.state, entity);
            }
            for (Entity entity : entities) NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
            entities.removeIf(entity -> entity.removed);
        }
    }

    public static void main(String[] args) {
        new PhantomLure(BusBuilder.builder().build());
        ServerLevel level = new ServerLevel();
        level.clock = 13000;
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(3, 64, 0);
        level.players.add(player);
        level.setBlock(new BlockPos(0, 64, 0), ModBlocks.PHANTOM_LURE.get().defaultBlockState().setValue(PhantomLureBlock.CHARGED, args.length > 0));
        level.tick(240);
        System.out.println(level.entities.size() + " phantoms");
    }
}
