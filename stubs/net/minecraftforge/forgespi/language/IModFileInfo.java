// Stand-in for Forge's net.minecraftforge.forgespi.language.IModFileInfo (not the real class): what a mods.toml declares, and its file.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
