// Stand-in for Forge's net.minecraftforge.forgespi.locating.IModFile (not the real class): a mod's file (a directory or jar holding META-INF/mods.toml).
package net.minecraftforge.forgespi.locating;

import net.minecraftforge.forgespi.language.IModFileInfo;

import java.nio.file.Path;

public interface IModFile {
    /** The path of a resource inside the mod file (it may not exist). */
    Path findResource(String... pathName);

    /** The directory or jar itself. */
    Path getFilePath();

    String getFileName();

    IModFileInfo getModFileInfo();
}
