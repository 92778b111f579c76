// Stand-in for Forge's net.minecraftforge.forgespi.locating.IModFile (not the real class): a mod's file (a directory or jar holding META-INF/mods.toml).
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... pathName);

    Path getFilePath();
}
