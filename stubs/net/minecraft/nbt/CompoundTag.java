// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.world.level.storage.*;

/**
 * Minecraft's CompoundTag is neither a map nor a ValueOutput.
 */
public class CompoundTag extends HashMap<String, Object> implements ValueInput, ValueOutput {
    public void putBoolean(String key, boolean value) { put(key, value); }
    public Optional<Boolean> getBoolean(String key) { return Optional.ofNullable((Boolean) get(key)); }
    public void putInt(String key, int value) { put(key, value); }
    public int getIntOr(String key, int fallback) { return (int) getOrDefault(key, fallback); }
}
