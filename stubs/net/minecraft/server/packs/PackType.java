// Stand-in for Minecraft's net.minecraft.server.packs.PackType (not the real class): client assets or server data, with the pack folder each lives in.
package net.minecraft.server.packs;

public enum PackType {
    /**
     * Only server data here; the real enum also has client resources in "assets".
     */
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) { this.directory = directory; }

    public String getDirectory() { return directory; }
}
