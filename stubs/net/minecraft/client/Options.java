// Stand-in for Minecraft's net.minecraft.client.Options (not the real class): the client options the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
