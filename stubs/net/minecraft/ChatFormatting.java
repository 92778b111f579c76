// Stand-in for Minecraft's net.minecraft.ChatFormatting (not the real class): the 16 text colours and the format codes.
package net.minecraft;

import javax.annotation.Nullable;
import java.util.Locale;

/**
 * This stub defines six colours; Minecraft's enum has sixteen, plus these six formats.
 */
public enum ChatFormatting {
    GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA), DARK_GRAY('8', 0x555555), GREEN('a', 0x55FF55),
    RED('c', 0xFF5555), YELLOW('e', 0xFFFF55),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null),
    RESET('r', null);

    public static final char PREFIX_CODE = '\u00a7';

    private final char code;
    @Nullable private final Integer color;

    ChatFormatting(char code, @Nullable Integer color) {
        this.code = code;
        this.color = color;
    }

    @Nullable public Integer getColor() { return color; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override public String toString() { return "" + PREFIX_CODE + code; }
}
