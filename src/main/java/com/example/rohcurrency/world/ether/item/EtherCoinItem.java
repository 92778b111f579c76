/*
 * An item that holds a fixed ether value given at construction. Its overridden interaction method
 * credits that value to a ServerPlayer through EtherWalletUtil.add. It then changes the held stack
 * by one unless a player ability flag is set, and plays a sound at the player's position.
 */
package com.example.rohcurrency.world.ether.item;

import com.example.rohcurrency.net.EtherWalletUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EtherCoinItem extends Item {
    private final long value;
    public EtherCoinItem(Item.Properties props, long value){ super(props); this.value = value; }
    public long getValue()
    {
        return value;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        ItemStack stack = player.m_21120_(hand);
        if(!level.f_46443_ && player instanceof ServerPlayer sp){
            EtherWalletUtil.add(sp, value);
            if(!player.m_150110_().f_35937_) 
                stack.m_41774_(1);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.8f, 1.2f);
        }
        // Both branches return the same stack, and the level flag decides the result holder.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
