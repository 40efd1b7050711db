// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final Supplier<? extends T> factory;
    T value;

    public DeferredHolder(DeferredRegister<R> register, Supplier<? extends T> factory) { this.factory = factory; register.entries.add(this); }
    /**
     * Returns only a value already stored in this holder and throws otherwise, whereas NeoForge's
     * holder looks its value up in the registry by key.
     */
    public T get() { if (value == null) throw new IllegalStateException(); return value; }
}
