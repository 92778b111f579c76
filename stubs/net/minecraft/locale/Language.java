// Stand-in for Minecraft's net.minecraft.locale.Language (not the real class): the en_us table from every assets/*/lang/en_us.json on the classpath; vanilla names, whose file is not here, are made from their ids.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public abstract class Language {
    private static volatile Language instance;

    public static Language getInstance() {
        Language l = instance;
        if (l == null) {
            synchronized (Language.class) {
                if (instance == null) instance = loadDefault();
                l = instance;
            }
        }
        return l;
    }
    public static Language m_128107_() { return getInstance(); }
    public static void inject(Language language) { instance = language; }

    public abstract String getOrDefault(String key, String fallback);
    public String getOrDefault(String key) { return getOrDefault(key, key); }

    public abstract boolean has(String key);
    public boolean m_6722_(String key) { return has(key); }

    public static Language of(Map<String, String> table) {
        Map<String, String> copy = Map.copyOf(table);
        return new Language() {
            // For a key missing from the table, this returns a name built from a minecraft id
            // rather than the fallback, which the game's Language gives for any missing key. For
            // example, item.minecraft.diamond_sword gives Diamond Sword, while has still answers
            // false.
            @Override public String getOrDefault(String key, String fallback) { return copy.getOrDefault(key, vanillaName(key, fallback)); }
            @Override public boolean has(String key) { return copy.containsKey(key); }
        };
    }

    private static String vanillaName(String key, String fallback) {
        String[] p = key.split("\\.");
        // For example, item.minecraft.tipped_arrow.effect.swiftness splits into five parts and
        // yields Tipped Arrow of Swiftness.
        if (p.length == 5 && p[3].equals("effect")) return vanillaName("item.minecraft." + p[2], fallback) + " of " + vanillaName("item.minecraft." + p[4], fallback);
        if (p.length != 3 || !p[1].equals("minecraft")) return fallback;
        StringBuilder name = new StringBuilder();
        for (String w : p[2].split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return name.toString();
    }

    public static Language loadDefault() {
        Map<String, String> table = new HashMap<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = Language.class.getClassLoader();
            Enumeration<URL> roots = cl.getResources("assets");
            Set<String> seen = new HashSet<>();
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (!seen.add(url.toString())) continue;
                readRoot(url.toURI(), table);
            }
        } catch (Exception e) {
            System.out.println("[log] could not load language files: " + e);
        }
        return of(table);
    }

    private static void readRoot(URI uri, Map<String, String> table) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(uri);
            }
            readAssets(fs.getPath("/assets"), table);
        } else {
            readAssets(Paths.get(uri), table);
        }
    }

    private static void readAssets(Path assets, Map<String, String> table) throws IOException {
        if (!Files.isDirectory(assets)) return;
        List<Path> namespaces;
        try (Stream<Path> s = Files.list(assets)) {
            namespaces = s.sorted().toList();
        }
        for (Path ns : namespaces) {
            Path file = ns.resolve("lang").resolve("en_us.json");
            if (!Files.isRegularFile(file)) continue;
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet())
                    if (e.getValue().isJsonPrimitive()) table.put(e.getKey(), e.getValue().getAsString());
            } catch (Exception e) {
                System.out.println("[log] bad language file " + file + ": " + e);
            }
        }
    }
}
