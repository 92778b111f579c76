// Stand-in for Minecraft's net.minecraft.client.gui.Font (not the real class): fixed-width text measure (6 px a character, 9 px a line) and word wrap.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Every code point counts 6 px here, so "Hello" is 30 px wide; the real Font measures each
     * glyph by its own width.
     */
    public static final int CHAR_WIDTH = 6;

    public final int f_92710_ = 9;

    public int width(String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH; }
    public int m_92895_(String text) { return width(text); }

    public int width(Component text) { return width(text.getString()); }
    public int m_92852_(Component text) { return width(text); }

    public String plainSubstrByWidth(String text, int maxWidth) {
        int n = Math.max(0, maxWidth / CHAR_WIDTH);
        int cps = text.codePointCount(0, text.length());
        if (cps <= n) return text;
        return text.substring(0, text.offsetByCodePoints(0, n));
    }
    public String m_92834_(String text, int maxWidth) { return plainSubstrByWidth(text, maxWidth); }

    /**
     * Lines break only at spaces, newlines and whole-line word cuts, and every line gets the root
     * style of the text; the real splitter breaks by measured glyph width and carries formatting
     * across lines.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> out = new ArrayList<>();
        for (String line : wrap(text.getString(), maxWidth)) out.add(FormattedCharSequence.forward(line, text.getStyle()));
        return out;
    }
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) { return split(text, maxWidth); }

    public List<String> wrap(String text, int maxWidth) {
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<String> lines = new ArrayList<>();
        for (String para : text.split("\n", -1)) {
            StringBuilder cur = new StringBuilder();
            int curLen = 0;
            for (String word : para.split(" ", -1)) {
                int wl = word.codePointCount(0, word.length());
                if (curLen > 0 && curLen + 1 + wl > perLine) {
                    lines.add(cur.toString());
                    cur.setLength(0);
                    curLen = 0;
                }
                if (curLen > 0) { cur.append(' '); curLen++; }
                while (wl > perLine) { // a word longer than a whole line
                    int cut = word.offsetByCodePoints(0, perLine - curLen);
                    cur.append(word, 0, cut);
                    lines.add(cur.toString());
                    cur.setLength(0);
                    curLen = 0;
                    word = word.substring(cut);
                    wl = word.codePointCount(0, word.length());
                }
                cur.append(word);
                curLen += wl;
            }
            lines.add(cur.toString());
        }
        return lines;
    }

    public static String plain(FormattedCharSequence seq) { return seq.getString(); }
}
