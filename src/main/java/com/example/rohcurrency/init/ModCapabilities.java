/*
 * Holds the one capability handle for the ether wallet; the anonymous token captures the
 * IEtherWallet type so Forge can bind it once registered.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.ether.IEtherWallet;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public final class ModCapabilities {
    private ModCapabilities() {}

    public static final Capability<IEtherWallet> ETHER_WALLET =
            CapabilityManager.get(new CapabilityToken<>() {});
}
