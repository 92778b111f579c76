// Stand-in for Minecraft's net.minecraft.server.packs.repository.FolderRepositorySource (not the real class): the packs in a folder (e.g. the world's datapacks/): each subfolder with a pack.mcmeta, as "file/<name>".
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public class FolderRepositorySource implements RepositorySource {
    private final Path folder;
    private final PackType packType;
    private final PackSource packSource;

    public FolderRepositorySource(Path folder, PackType packType, PackSource packSource) {
        this.folder = folder;
        this.packType = packType;
        this.packSource = packSource;
    }

    @Override
    public void loadPacks(Consumer<Pack> onLoad) {
        if (folder == null || !Files.isDirectory(folder)) return;
        List<Path> dirs;
        try (Stream<Path> list = Files.list(folder)) {
            // Only subfolders become packs here; the game's folder source also loads .zip files as
            // packs.
            dirs = list.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            System.out.println("[log] Failed to list packs in " + folder + ": " + e);
            return;
        }
        for (Path dir : dirs) {
            String name = dir.getFileName().toString();
            String id = "file/" + name;
            Pack pack = Pack.m_245429_(id, Component.m_237113_(name), false,
                    packId -> new PathPackResources(packId, dir, false), packType, Pack.Position.TOP, packSource);
            if (pack != null) onLoad.accept(pack);
        }
    }
}
