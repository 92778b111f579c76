/*
 * Gives each holder its own ether wallet as a Forge capability and saves the wallet's value in
 * NBT. getCapability returns the one wallet only for ModCapabilities.ETHER_WALLET, serializeNBT
 * writes wallet.get() under the "ether" key, and deserializeNBT passes that key's value back to
 * wallet.set on the same wallet.
 */
package com.example.rohcurrency.world.ether;

import com.example.rohcurrency.init.ModCapabilities;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public final class EtherWalletProvider implements ICapabilitySerializable<CompoundTag> {
    private static final String NBT_ETHER = "ether";

    private final EtherWallet wallet = new EtherWallet();
    private final LazyOptional<IEtherWallet> optional = LazyOptional.of(() -> wallet);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side is never checked, so every side gets the same wallet.
        return cap == ModCapabilities.ETHER_WALLET ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_(NBT_ETHER, wallet.get());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        wallet.set(tag.m_128454_(NBT_ETHER));
    }
}
