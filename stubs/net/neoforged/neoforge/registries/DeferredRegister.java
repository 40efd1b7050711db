// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final List<DeferredHolder> entries = new ArrayList<>();

    public static <T> DeferredRegister<T> create(String registry, String namespace) { return new DeferredRegister<>(); }
    public static Blocks createBlocks(String namespace) { return new Blocks(); }
    public static Items createItems(String namespace) { return new Items(); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<I> factory) { return new DeferredHolder<>(this, factory); }
    /**
     * Ignores the bus and builds every entry at once, so get() works straight after this call.
     * NeoForge instead binds entries when the registry event fires.
     */
    public void register(IEventBus bus) { for (DeferredHolder holder : entries) holder.value = holder.factory.get(); }

    public static class Blocks extends DeferredRegister<Block> {
        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<Block.Properties, B> block, UnaryOperator<Block.Properties> properties) {
            return new DeferredBlock<>(this, () -> block.apply(properties.apply(new Block.Properties())));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        public void registerSimpleBlockItem(DeferredBlock<?> block, UnaryOperator<Item.Properties> properties) {
            new DeferredHolder<>(this, () -> new Item(properties.apply(new Item.Properties())));
        }
    }
}
