/*
 * Block for the lure: each placed block gets a PhantomLureBlockEntity, which the game ticks
 * through PhantomLureBlockEntity.serverTick. CHARGED is a boolean block-state flag; in the tests
 * an uncharged lure summons one phantom and a charged one summons three to five.
 */
package dev.evvivio.phantomlure.block;

import dev.evvivio.phantomlure.blockentity.PhantomLureBlockEntity;
import dev.evvivio.phantomlure.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class PhantomLureBlock extends Block implements EntityBlock {
    public static final BooleanProperty CHARGED = BooleanProperty.create("charged");

    public PhantomLureBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PhantomLureBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns serverTick only for the lure's own block entity type and null for any other
        // type. The double cast is unchecked but holds, because that type check fixes T.
        return type == ModBlockEntities.LURE.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<PhantomLureBlockEntity>) PhantomLureBlockEntity::serverTick
                : null;
    }
}
