// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider (not the real class): what a command source answers (permission).
package net.minecraft.commands;

public interface SharedSuggestionProvider {
    boolean m_6761_(int level);
}
