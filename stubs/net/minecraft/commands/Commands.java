// Stand-in for Minecraft's net.minecraft.commands.Commands (not the real class): the server's command dispatcher; builds the tree through RegisterCommandsEvent and runs command lines, showing errors as the game does.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
    public enum CommandSelection { INTEGRATED }

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // Only this event's listeners add commands, so no built-in game command exists, unlike the
        // game, whose constructor first registers its own.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, CommandSelection.INTEGRATED));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public int performPrefixedCommand(CommandSourceStack source, String command) {
        command = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(dispatcher.parse(command, source));
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int i = Math.min(e.getInput().length(), e.getCursor());
                StringBuilder context = new StringBuilder();
                if (i > 10) context.append("...");
                context.append(e.getInput(), Math.max(0, i - 10), i);
                if (i < e.getInput().length()) context.append(e.getInput().substring(i));
                // The context line is plain text, without the game's colours, underline and
                // click-to-suggest.
                context.append("<--[HERE]");
                source.m_81352_(Component.m_237113_(context.toString()));
            }
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
            System.out.println("[log] command '" + command + "' failed: " + e);
        }
        return 0;
    }
}
