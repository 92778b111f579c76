// Stand-in for Minecraft's net.minecraft.nbt.TagParser (not the real class): parses SNBT text into tags.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    /**
     * Every error shares this one type and carries its text as the raw message, where the game
     * throws a separate exception type per error.
     */
    private static final SimpleCommandExceptionType ERROR = new SimpleCommandExceptionType(new LiteralMessage("Invalid SNBT"));
    private static final Pattern DOUBLE_NOSUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String s;
    private int pos;

    public TagParser(String s) { this.s = s; }

    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.readStruct();
        p.skipWs();
        if (p.pos < p.s.length()) throw p.error("Unexpected trailing data");
        return tag;
    }
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException { return parseTag(text); }

    public Tag readValue() throws CommandSyntaxException {
        skipWs();
        if (pos >= s.length()) throw error("Expected value");
        char c = s.charAt(pos);
        if (c == '{') return readStruct();
        if (c == '[') return readListOrArray();
        return readTypedValue();
    }

    public CompoundTag readStruct() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        skipWs();
        while (pos < s.length() && s.charAt(pos) != '}') {
            String key = readKey();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.put(key, readValue());
            if (!hasElementSeparator()) break;
            if (pos >= s.length()) throw error("Expected key");
        }
        expect('}');
        return tag;
    }

    private Tag readListOrArray() throws CommandSyntaxException {
        if (pos + 2 < s.length() && s.charAt(pos + 2) == ';' && "BILbil".indexOf(s.charAt(pos + 1)) >= 0) {
            char kind = Character.toUpperCase(s.charAt(pos + 1));
            pos += 3;
            List<Long> vals = new ArrayList<>();
            skipWs();
            while (pos < s.length() && s.charAt(pos) != ']') {
                int at = pos;
                Tag t = readValue();
                // Any integer tag is accepted and then narrowed, so [B;300] gives the byte 44; the
                // game requires each element to match the array kind, such as 1b in a byte array.
                if (!(t instanceof NumericTag n) || t instanceof FloatTag || t instanceof DoubleTag) { pos = at; throw error("Invalid array element"); }
                vals.add(n.getAsLong());
                if (!hasElementSeparator()) break;
            }
            expect(']');
            if (kind == 'B') { byte[] a = new byte[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i).byteValue(); return new ByteArrayTag(a); }
            if (kind == 'I') { int[] a = new int[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i).intValue(); return new IntArrayTag(a); }
            long[] a = new long[vals.size()]; for (int i = 0; i < a.length; i++) a[i] = vals.get(i); return new LongArrayTag(a);
        }
        expect('[');
        ListTag list = new ListTag();
        skipWs();
        while (pos < s.length() && s.charAt(pos) != ']') {
            int at = pos;
            Tag t = readValue();
            // Types appear as numeric ids, e.g. "Can't insert 8 into list of 3", where the game
            // prints type names.
            if (!list.isEmpty() && list.getElementType() != t.getId()) { pos = at; throw error("Can't insert " + t.getId() + " into list of " + list.getElementType()); }
            list.add(t);
            if (!hasElementSeparator()) break;
        }
        expect(']');
        return list;
    }

    private Tag readTypedValue() throws CommandSyntaxException {
        skipWs();
        int start = pos;
        char c = s.charAt(pos);
        if (c == '"' || c == '\'') return StringTag.valueOf(readQuoted());
        String tok = readUnquoted();
        if (tok.isEmpty()) { pos = start; throw error("Expected value"); }
        return type(tok);
    }

    private static Tag type(String tok) {
        try {
            if (FLOAT.matcher(tok).matches()) return FloatTag.valueOf(Float.parseFloat(tok.substring(0, tok.length() - 1)));
            if (BYTE.matcher(tok).matches()) return ByteTag.valueOf(Byte.parseByte(tok.substring(0, tok.length() - 1)));
            if (LONG.matcher(tok).matches()) return LongTag.valueOf(Long.parseLong(tok.substring(0, tok.length() - 1)));
            if (SHORT.matcher(tok).matches()) return ShortTag.valueOf(Short.parseShort(tok.substring(0, tok.length() - 1)));
            if (INT.matcher(tok).matches()) return IntTag.valueOf(Integer.parseInt(tok));
            if (DOUBLE.matcher(tok).matches()) return DoubleTag.valueOf(Double.parseDouble(tok.substring(0, tok.length() - 1)));
            if (DOUBLE_NOSUFFIX.matcher(tok).matches()) return DoubleTag.valueOf(Double.parseDouble(tok));
            if (tok.equalsIgnoreCase("true")) return ByteTag.ONE;
            if (tok.equalsIgnoreCase("false")) return ByteTag.ZERO;
        } catch (NumberFormatException ignored) {
        }
        return StringTag.valueOf(tok);
    }

    private String readKey() throws CommandSyntaxException {
        skipWs();
        if (pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '\'')) return readQuoted();
        return readUnquoted();
    }

    private String readUnquoted() {
        int start = pos;
        while (pos < s.length() && isUnquoted(s.charAt(pos))) pos++;
        return s.substring(start, pos);
    }

    private static boolean isUnquoted(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readQuoted() throws CommandSyntaxException {
        char q = s.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        boolean esc = false;
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (esc) {
                if (c != q && c != '\\') { pos--; throw error("Invalid escape sequence '\\" + c + "' in quoted string"); }
                sb.append(c);
                esc = false;
            } else if (c == '\\') esc = true;
            else if (c == q) return sb.toString();
            else sb.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private boolean hasElementSeparator() {
        skipWs();
        if (pos < s.length() && s.charAt(pos) == ',') { pos++; skipWs(); return true; }
        return false;
    }

    private void expect(char c) throws CommandSyntaxException {
        skipWs();
        if (pos >= s.length() || s.charAt(pos) != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private void skipWs() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private CommandSyntaxException error(String msg) {
        return new CommandSyntaxException(ERROR, new LiteralMessage(msg), s, pos);
    }
}
