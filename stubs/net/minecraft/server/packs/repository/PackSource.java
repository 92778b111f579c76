// Stand-in for Minecraft's net.minecraft.server.packs.repository.PackSource (not the real class): where a pack came from (built-in, world, ...).
package net.minecraft.server.packs.repository;

public interface PackSource {
    PackSource DEFAULT = () -> "default";
    PackSource BUILT_IN = () -> "built-in";
    PackSource WORLD = () -> "world";
    PackSource f_10528_ = BUILT_IN;

    String name();
}
