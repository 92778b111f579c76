// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (not the real class): the serializers for synched entity data.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class EntityDataSerializers {
    private EntityDataSerializers() {}

    private static <T> EntityDataSerializer<T> simple(BiConsumer<FriendlyByteBuf, T> w, Function<FriendlyByteBuf, T> r) {
        return new EntityDataSerializer<>() {
            @Override public void write(FriendlyByteBuf buf, T value) { w.accept(buf, value); }
            @Override public T read(FriendlyByteBuf buf) { return r.apply(buf); }
        };
    }

    public static final EntityDataSerializer<Integer> f_135028_ = simple(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
}
