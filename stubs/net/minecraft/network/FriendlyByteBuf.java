// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf (not the real class): packet bytes over a netty ByteBuf with the game's var-ints, strings, ids, items and NBT.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.ItemStack;

import javax.annotation.Nullable;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public short readUnsignedByte() { return source.readUnsignedByte(); }
    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }
    public long readLong() { return source.readLong(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public int readableBytes() { return source.readableBytes(); }
    public boolean release() { return source.release(); }

    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & ~0x7F) != 0) {
            source.writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        source.writeByte(v);
        return this;
    }
    public FriendlyByteBuf m_130130_(int v) { return writeVarInt(v); }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }
    public int m_130242_() { return readVarInt(); }

    public FriendlyByteBuf writeVarLong(long v) {
        while ((v & ~0x7FL) != 0) {
            source.writeByte((int) (v & 0x7F) | 0x80);
            v >>>= 7;
        }
        source.writeByte((int) v);
        return this;
    }
    public FriendlyByteBuf m_130103_(long v) { return writeVarLong(v); }

    public long readVarLong() {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
            if (shift > 70) throw new RuntimeException("VarLong too big");
        } while ((b & 0x80) != 0);
        return value;
    }
    public long m_130258_() { return readVarLong(); }

    public FriendlyByteBuf writeUtf(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }
    public String readUtf(int maxLength) {
        int n = readVarInt();
        if (n < 0 || n > maxLength * 3) throw new IllegalArgumentException("The received encoded string buffer length is wrong: " + n);
        byte[] bytes = new byte[n];
        source.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf writeEnum(Enum<?> e) { return writeVarInt(e.ordinal()); }
    public FriendlyByteBuf m_130068_(Enum<?> e) { return writeEnum(e); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return readEnum(type); }

    /**
     * Writes a boolean flag and then the tag as SNBT text. Minecraft's FriendlyByteBuf writes
     * binary NBT instead, sending a null tag as a single end-tag byte, so bytes made here do not
     * match the game's.
     */
    public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) writeUtf(tag.toString(), Integer.MAX_VALUE / 4);
        return this;
    }

    @Nullable
    public CompoundTag readNbt() {
        if (!readBoolean()) return null;
        String snbt = readUtf(Integer.MAX_VALUE / 4);
        try {
            return TagParser.parseTag(snbt);
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad NBT in packet: " + snbt, e);
        }
    }

    /**
     * The stack's whole saved tag goes out as SNBT here. The game instead writes the item's
     * registry id as a var-int, a count byte and then only the stack's extra tag.
     */
    public FriendlyByteBuf writeItem(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        return writeNbt(stack.m_41739_(new CompoundTag()));
    }
    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItem(stack); }

    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.f_41583_;
        CompoundTag tag = readNbt();
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }
    public ItemStack m_130267_() { return readItem(); }

}
