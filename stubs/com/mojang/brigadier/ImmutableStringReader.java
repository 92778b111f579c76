// Stand-in for Brigadier's com.mojang.brigadier.ImmutableStringReader (not the real class): read-only view of a reader.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();

    int getCursor();

    boolean canRead();

    boolean canRead(int length);

    char peek();
}
