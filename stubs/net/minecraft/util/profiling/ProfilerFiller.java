// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller (not the real class): profiler sections (no timing here).
package net.minecraft.util.profiling;

/**
 * Has no methods here, unlike the real profiler with push and pop.
 */
public interface ProfilerFiller {
}
