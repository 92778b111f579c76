// Stand-in for Minecraft's net.minecraft.server.packs.PathPackResources (not the real class): a pack read from a folder (a plain directory or a folder inside a jar).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
    private final String name;
    private final Path root;

    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.name = name;
        this.root = root;
    }

    private static Path resolve(Path base, String... parts) {
        Path p = base;
        for (String part : parts) {
            for (String piece : part.split("/")) if (!piece.isEmpty()) p = p.resolve(piece);
        }
        return p;
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> getRootResource(String... path) {
        if (root == null) return null;
        Path p = resolve(root, path);
        return Files.isRegularFile(p) ? IoSupplier.create(p) : null;
    }

    @Override
    public void listResources(PackType type, String namespace, String path, BiConsumer<ResourceLocation, IoSupplier<InputStream>> output) {
        if (root == null) return;
        Path nsRoot = resolve(root, type.getDirectory(), namespace);
        Path dir = resolve(nsRoot, path);
        if (!Files.isDirectory(dir)) return;
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.filter(Files::isRegularFile).sorted().forEach(files::add);
        } catch (IOException e) {
            System.out.println("[log] Failed to list " + dir + " in pack " + name + ": " + e);
            return;
        }
        for (Path file : files) {
            StringBuilder rel = new StringBuilder();
            for (Path part : nsRoot.relativize(file)) {
                if (rel.length() > 0) rel.append('/');
                rel.append(part.toString());
            }
            String relPath = rel.toString();
            if (!relPath.matches("[a-z0-9/._-]+")) {
                System.out.println("[log] Invalid path in pack: " + namespace + ":" + relPath + ", ignoring");
                continue;
            }
            output.accept(new ResourceLocation(namespace, relPath), IoSupplier.create(file));
        }
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        Set<String> out = new TreeSet<>();
        if (root == null) return out;
        Path dir = root.resolve(type.getDirectory());
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> list = Files.list(dir)) {
            list.filter(Files::isDirectory).forEach(p -> {
                String ns = p.getFileName().toString().replace("/", "");
                if (ns.matches("[a-z0-9_.-]+")) out.add(ns);
                else System.out.println("[log] Non [a-z0-9_.-] character in namespace " + ns + " in pack " + name + ", ignoring");
            });
        } catch (IOException e) {
            System.out.println("[log] Failed to list namespaces in pack " + name + ": " + e);
        }
        return out;
    }

    @Override public void close() {}
}
