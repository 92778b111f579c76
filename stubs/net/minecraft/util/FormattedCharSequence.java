// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence (not the real class): a styled run of text (one wrapped line); the host reads its plain text.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    /**
     * The real interface has no getString; its text is read by feeding characters to a sink.
     */
    String getString();

    default Style getStyle() { return Style.EMPTY; }

    static FormattedCharSequence forward(String text, Style style) {
        return new FormattedCharSequence() {
            @Override public String getString() { return text; }
            @Override public Style getStyle() { return style; }
            @Override public String toString() { return text; }
        };
    }

}
