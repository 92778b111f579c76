// Stand-in for Minecraft's net.minecraft.nbt.ShortTag (not the real class): an NBT short.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;

    ShortTag(short data) { this.data = data; }

    public static ShortTag valueOf(short v) { return new ShortTag(v); }

    @Override public byte getId() { return TAG_SHORT; }
    @Override public Number getAsNumber() { return data; }
}
