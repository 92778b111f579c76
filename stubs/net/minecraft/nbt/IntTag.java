// Stand-in for Minecraft's net.minecraft.nbt.IntTag (not the real class): an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    IntTag(int data) { this.data = data; }

    public static IntTag valueOf(int v) { return new IntTag(v); }

    @Override public byte getId() { return TAG_INT; }
    @Override public Number getAsNumber() { return data; }
}
