/*
 * Listens on Forge's default game event bus and passes the command dispatcher from each
 * RegisterCommandsEvent to ModCommands, which adds the mod's commands to it.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.command.ModCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency")
public final class CommandEventHandler {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent e) {
        ModCommands.register(e.getDispatcher());
    }
}
