// Stand-in for Forge's net.minecraftforge.fml.ModList (not the real class): the loaded mods, found from every META-INF/mods.toml on the classpath (plus minecraft and forge).
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;

import javax.annotation.Nullable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static ModList instance;

    private final Map<String, IModFileInfo> filesById = new LinkedHashMap<>();
    private final List<IModFileInfo> files = new ArrayList<>();

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    private ModList() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ModList.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources("META-INF/mods.toml");
            Set<String> seen = new HashSet<>();
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!seen.add(url.toString())) continue;
                String toml;
                try (InputStream in = url.openStream()) {
                    toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<String> ids = modIds(toml);
                FileInfo info = new FileInfo(rootOf(url.toURI()), ids);
                files.add(info);
                // A mod id found in two mods.toml files silently keeps the first file, whereas
                // Forge's loader stops with a duplicate-mod error.
                for (String id : ids) filesById.putIfAbsent(id, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read META-INF/mods.toml from the classpath", e);
        }
    }

    private static List<String> modIds(String toml) {
        List<String> ids = new ArrayList<>();
        boolean inMods = false;
        for (String line : toml.split("\\R")) {
            String t = line.trim();
            if (t.startsWith("[")) inMods = t.replace(" ", "").equals("[[mods]]");
            else if (inMods) {
                Matcher m = MOD_ID.matcher(t);
                // Only a modId written in double quotes on its own line under [[mods]] is read;
                // Forge parses mods.toml as full TOML, so other valid spellings are not picked up
                // here.
                if (m.find()) ids.add(m.group(1));
            }
        }
        return ids;
    }

    private static Path rootOf(URI uri) {
        if ("jar".equals(uri.getScheme())) {
            String s = uri.toString();
            return Paths.get(URI.create(s.substring(4, s.indexOf("!/"))));
        }
        return Paths.get(uri).getParent().getParent();
    }

    public boolean isLoaded(String modid) {
        return filesById.containsKey(modid) || modid.equals("minecraft") || modid.equals("forge");
    }

    @Nullable
    public IModFileInfo getModFileById(String modid) { return filesById.get(modid); }

    /**
     * minecraft and forge are missing from this list and from getModFileById, though isLoaded
     * accepts them; in Forge both are loaded mods with their own files.
     */
    public List<String> getModIds() { return new ArrayList<>(filesById.keySet()); }

    private static final class FileInfo implements IModFileInfo {
        private final List<String> ids;
        private final ModFile file;

        FileInfo(Path root, List<String> ids) {
            this.ids = List.copyOf(ids);
            this.file = new ModFile(root, this);
        }

        @Override public IModFile getFile() { return file; }
        @Override public String toString() { return "ModFileInfo" + ids; }
    }

    private static final class ModFile implements IModFile {
        private final Path root;
        private FileSystem jarFs;

        ModFile(Path root, IModFileInfo info) {
            this.root = root;
        }

        @Override
        public Path findResource(String... pathName) {
            String rel = String.join("/", pathName);
            if (Files.isDirectory(root)) return root.resolve(rel);
            try {
                if (jarFs == null) jarFs = FileSystems.newFileSystem(root, (ClassLoader) null);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open mod file " + root, e);
            }
            return jarFs.getPath("/" + rel);
        }

        @Override public Path getFilePath() { return root; }
        @Override public String toString() { return "ModFile[" + root + "]"; }
    }
}
