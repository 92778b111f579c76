// Stand-in for Minecraft's net.minecraft.server.packs.repository.Pack (not the real class): a found pack: id, title, its pack.mcmeta facts, where it goes in the order, and how to open its files.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class Pack {
    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }

    public enum Position { TOP, BOTTOM }

    public record Info(Component description, int format) {}

    private final String id;
    private final ResourcesSupplier resources;
    private final Position defaultPosition;

    public Pack(String id, Component title, boolean required, ResourcesSupplier resources, Info info, PackType type,
                Position defaultPosition, boolean fixedPosition, PackSource packSource) {
        // Title, required flag, metadata, type, fixed-position flag and source are dropped here;
        // the game's Pack keeps them and exposes them through getters.
        this.id = id;
        this.resources = resources;
        this.defaultPosition = defaultPosition;
    }

    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
                                 Position position, PackSource source) {
        Info info = readPackInfo(id, resources);
        return info == null ? null : new Pack(id, title, required, resources, info, type, position, false, source);
    }

    @Nullable
    public static Info readPackInfo(String id, ResourcesSupplier resources) {
        try (PackResources pack = resources.open(id)) {
            IoSupplier<InputStream> meta = pack.getRootResource("pack.mcmeta");
            if (meta == null) {
                System.out.println("[log] Missing metadata in pack " + id);
                return null;
            }
            try (Reader reader = new InputStreamReader(meta.get(), StandardCharsets.UTF_8)) {
                JsonObject section = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack");
                JsonElement desc = section.get("description");
                String text = desc == null ? "" : desc.isJsonPrimitive() ? desc.getAsString() : desc.toString();
                int format = section.get("pack_format").getAsInt();
                return new Info(Component.m_237113_(text), format);
            }
        } catch (Exception e) {
            System.out.println("[log] Failed to read pack metadata of " + id + ": " + e);
            return null;
        }
    }

    public String getId() { return id; }

    public Position getDefaultPosition() { return defaultPosition; }

    public PackResources open() { return resources.open(id); }

    @Override public String toString() { return id; }
}
