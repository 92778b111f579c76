// Stand-in for Minecraft's net.minecraft.server.packs.repository.RepositorySource (not the real class): finds packs and hands them on.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

@FunctionalInterface
public interface RepositorySource {
    void loadPacks(Consumer<Pack> onLoad);
}
