// Stand-in for Minecraft's net.minecraft.core.Position (not the real class): something with double x/y/z (Vec3).
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
