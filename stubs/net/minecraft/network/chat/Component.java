// Stand-in for Minecraft's net.minecraft.network.chat.Component (not the real class): chat text (literal or translated) with a style and siblings.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import net.minecraft.util.FormattedCharSequence;

import javax.annotation.Nullable;
import java.util.List;

public interface Component extends Message {
    Style getStyle();
    List<Component> getSiblings();

    String getContentsString();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContentsString());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    MutableComponent plainCopy();

    default MutableComponent copy() {
        MutableComponent m = plainCopy();
        m.setStyle(getStyle());
        for (Component c : getSiblings()) m.append(c);
        return m;
    }
    default MutableComponent m_6881_() { return copy(); }

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0], null); }
    static MutableComponent m_237113_(String text) { return literal(text); }

    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0], null); }
    static MutableComponent m_237115_(String key) { return translatable(key); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args, null); }
    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }

    static MutableComponent empty() { return literal(""); }
    static MutableComponent m_237119_() { return empty(); }

}
