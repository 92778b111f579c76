// Stand-in for Minecraft's net.minecraft.nbt.StringTag (not the real class): an NBT string.
package net.minecraft.nbt;

import java.util.Objects;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = Objects.requireNonNull(data, "Null string not allowed"); }

    public static StringTag valueOf(String s) { return new StringTag(s); }
    public static StringTag m_129297_(String s) { return valueOf(s); }

    @Override public String getAsString() { return data; }
    @Override public byte getId() { return TAG_STRING; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return StringTagVisitor.quoteAndEscape(data); }
    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }
    @Override public int hashCode() { return data.hashCode(); }
}
