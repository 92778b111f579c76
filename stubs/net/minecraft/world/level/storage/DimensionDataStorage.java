// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage (not the real class): a level's saved data by name, kept as SNBT files (<name>.snbt) in its data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    @Nullable private final Path dataFolder;

    public DimensionDataStorage(@Nullable Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData existing = cache.get(name);
        if (existing != null) return (T) existing;
        CompoundTag stored = readFile(name);
        T data = stored != null ? load.apply(stored.m_128469_("data")) : create.get();
        cache.put(name, data);
        return data;
    }

    @Nullable
    private CompoundTag readFile(String name) {
        if (dataFolder == null) return null;
        // Saved data is read from and written to <name>.snbt text here, unlike vanilla, which
        // keeps compressed NBT in <name>.dat.
        Path file = dataFolder.resolve(name + ".snbt");
        if (!Files.isRegularFile(file)) return null;
        try {
            return TagParser.m_129359_(Files.readString(file, StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[log] could not read saved data " + file + ": " + e.getMessage());
            return null;
        }
    }

    public void save() {
        if (dataFolder == null) return;
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            SavedData data = e.getValue();
            if (!data.isDirty()) continue;
            CompoundTag root = new CompoundTag();
            root.m_128365_("data", data.m_7176_(new CompoundTag()));
            try {
                Files.createDirectories(dataFolder);
                Files.writeString(dataFolder.resolve(e.getKey() + ".snbt"), root.toString(), StandardCharsets.UTF_8);
                data.setDirty(false);
            } catch (IOException ex) {
                throw new java.io.UncheckedIOException(ex);
            }
        }
    }
}
