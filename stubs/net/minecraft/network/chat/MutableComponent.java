// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (not the real class): a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    @Nullable private final String text;      // literal contents, or null when translatable
    @Nullable private final String key;       // translation key
    private final Object[] args;
    @Nullable private final String fallback;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args, @Nullable String fallback) {
        this.text = text;
        this.key = key;
        this.args = args == null ? new Object[0] : args;
        this.fallback = fallback;
    }

    @Nullable public String getKey() { return key; }
    public Object[] getArgs() { return args; }

    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }

    public MutableComponent setStyle(Style s) { this.style = s == null ? Style.EMPTY : s; return this; }

    public MutableComponent append(Component c) { siblings.add(c); return this; }

    public MutableComponent withStyle(Style s) { return setStyle(s.applyTo(style)); }
    public MutableComponent m_130948_(Style s) { return withStyle(s); }

    public MutableComponent withStyle(ChatFormatting f) { return setStyle(style.applyFormat(f)); }
    public MutableComponent m_130940_(ChatFormatting f) { return withStyle(f); }

    @Override
    public String getContentsString() {
        if (key == null) return text;
        Language lang = Language.getInstance();
        String pattern = fallback != null ? lang.getOrDefault(key, fallback) : lang.getOrDefault(key);
        return format(pattern, args);
    }

    static String format(String pattern, Object[] args) {
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(pattern);
        int last = 0, next = 0;
        while (m.find()) {
            sb.append(pattern, last, m.start());
            last = m.end();
            String conv = m.group(2);
            if (conv.equals("%")) { sb.append('%'); continue; }
            int idx = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // An index past the arguments is dropped silently here, and every letter conversion
            // acts as %s. The game rejects both and shows the raw translated pattern instead. It
            // also keeps argument components with their own styles rather than flattening them to
            // strings.
            if (idx >= 0 && idx < args.length) sb.append(argString(args[idx]));
        }
        sb.append(pattern.substring(last));
        return sb.toString();
    }

    private static String argString(Object o) {
        if (o instanceof Component c) return c.getString();
        return String.valueOf(o);
    }

    @Override
    public MutableComponent plainCopy() {
        return new MutableComponent(text, key, args, fallback);
    }

    @Override public String toString() { return getString(); }
}
