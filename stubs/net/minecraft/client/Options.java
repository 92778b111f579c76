// Stand-in for Minecraft's net.minecraft.client.Options (not the real class): the client options the mod reads.
package net.minecraft.client;

public class Options {
    /** hideGui (F1) */
    public boolean f_92062_;
}
