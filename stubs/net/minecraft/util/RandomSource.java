// Stand-in for Minecraft's net.minecraft.util.RandomSource (not the real class): a random number source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new JavaRandom(new Random()); }

    int nextInt(int bound);
    default int m_188503_(int bound) { return nextInt(bound); }
    float nextFloat();
    default float m_188501_() { return nextFloat(); }

    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(Random random) { this.random = random; }

        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public float nextFloat() { return random.nextFloat(); }
    }
}
