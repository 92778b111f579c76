// Stand-in for Minecraft's net.minecraft.core.Holder (not the real class): a registry value with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    boolean m_203565_(ResourceKey<T> key);
}
