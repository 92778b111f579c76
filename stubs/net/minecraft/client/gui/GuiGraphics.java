// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (not the real class): draws nothing, records what a frame draws (text, items, widgets, boxes, tooltips) at screen positions after the pose transform.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public static final class Drawn {
        public final String kind;
        public final String text;
        public final int x, y, w, h, color;

        Drawn(String kind, String text, int x, int y, int w, int h, int color) {
            this.kind = kind; this.text = text; this.x = x; this.y = y; this.w = w; this.h = h; this.color = color;
        }

        public String describe() {
            return switch (kind) {
                case "text" -> "text \"" + text + "\" at " + x + "," + y + String.format(" #%06X", color & 0xFFFFFF);
                case "box" -> "box " + x + "," + y + " " + w + "x" + h + String.format(" #%08X", color);
                case "tooltip" -> "tooltip: " + text;
                case "widget" -> text + " at " + x + "," + y + " " + w + "x" + h;
                case "item", "slot", "texture" -> kind + " " + text + " at " + x + "," + y
                        + (w > 0 ? " " + w + "x" + h : "");
                default -> kind + " " + text;
            };
        }
    }

    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();
    private final Deque<int[]> scissors = new ArrayDeque<>();
    private int muted;

    /**
     * Both sizes are ignored and nothing reaches the screen; where the real class writes vertices
     * to a buffer source, this one only appends records to the drawn list.
     */
    public GuiGraphics(int guiWidth, int guiHeight) {}

    public PoseStack pose() { return pose; }
    public PoseStack m_280168_() { return pose(); }

    public List<Drawn> drawn() { return drawn; }

    public void beginMute() { muted++; }
    public void endMute() { muted--; }

    public void recordWidget(AbstractWidget w) {
        int x = pose.screenX(w.m_252754_()), y = pose.screenY(w.m_252907_());
        int ww = Math.round(w.m_5711_() * pose.scaleX()), hh = Math.round(w.m_93694_() * pose.scaleY());
        String label = w.m_6035_() == null ? "" : w.m_6035_().getString();
        String name = (w instanceof net.minecraft.client.gui.components.Button ? "button" : "widget");
        add("widget", name + " \"" + label + "\"" + (w.f_93623_ ? "" : " (inactive)"), x, y, ww, hh, 0);
    }

    public void recordTooltip(List<String> lines) {
        add("tooltip", String.join(" | ", lines), 0, 0, 0, 0, 0);
    }

    public void recordSlot(int index, ItemStack stack, int x, int y) {
        add("slot", "#" + index + " " + (stack.m_41619_() ? "empty" : describe(stack)), pose.screenX(x), pose.screenY(y), 0, 0, 0);
    }

    private void add(String kind, String text, int x, int y, int w, int h, int color) {
        drawn.add(new Drawn(kind, text, x, y, w, h, color));
    }

    private boolean clipped(int sx, int sy) {
        int[] s = scissors.peek();
        return s != null && (sx < s[0] || sy < s[1] || sx >= s[2] || sy >= s[3]);
    }

    public static String describe(ItemStack st) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(st.m_41720_());
        String s = id + " x" + st.m_41613_() + " \"" + st.m_41786_().getString() + "\"";
        if (st.m_41768_()) s += " damage " + st.m_41773_() + "/" + st.m_41776_();
        return s;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        if (muted > 0) return;
        int ax = pose.screenX(Math.min(x1, x2)), ay = pose.screenY(Math.min(y1, y2));
        int bx = pose.screenX(Math.max(x1, x2)), by = pose.screenY(Math.max(y1, y2));
        int w = bx - ax, h = by - ay;
        // Boxes under 40x20 screen pixels or with alpha below 0x40 are dropped, and so is a box
        // inside the last recorded box with its top-left within 2 px, so a 100x30 panel and its
        // 98x28 inset give one record; the real fill draws every rectangle.
        if (w < 40 || h < 20 || (color >>> 24) < 0x40) return;
        Drawn last = null;
        for (int i = drawn.size() - 1; i >= 0; i--) if (drawn.get(i).kind.equals("box")) { last = drawn.get(i); break; }
        if (last != null && ax >= last.x && ay >= last.y && bx <= last.x + last.w && by <= last.y + last.h
                && ax - last.x <= 2 && ay - last.y <= 2) return;
        add("box", "", ax, ay, w, h, color);
    }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fill(x1, y1, x2, y2, color); }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // The bottom color is ignored; the real method blends from the top color to the bottom
        // one.
        fill(x1, y1, x2, y2, colorTop);
    }
    public void m_280024_(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        fillGradient(x1, y1, x2, y2, colorTop, colorBottom);
    }

    /**
     * Nested scissors intersect as in the real class, but only text and items are tested, and only
     * at their top-left point; fills, widgets and tooltips are never clipped here.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) {
        int[] outer = scissors.peek();
        int[] r = {x1, y1, x2, y2};
        if (outer != null) r = new int[]{Math.max(x1, outer[0]), Math.max(y1, outer[1]), Math.min(x2, outer[2]), Math.min(y2, outer[3])};
        scissors.push(r);
    }
    public void m_280588_(int x1, int y1, int x2, int y2) { enableScissor(x1, y1, x2, y2); }

    public void disableScissor() {
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.pop();
    }
    public void m_280618_() { disableScissor(); }

    private int text(Font font, String s, int x, int y, int color) {
        int end = x + font.width(s);
        if (muted > 0 || s.isEmpty()) return end;
        int sx = pose.screenX(x), sy = pose.screenY(y);
        if (clipped(sx, sy)) return end;
        if (!drawn.isEmpty()) {
            Drawn last = drawn.get(drawn.size() - 1);
            int one = Math.max(1, Math.round(pose.scaleX()));
            // The shadow flag is ignored and no shadow is drawn; a text record of the same string
            // one step down-right is replaced, so at scale 1 a draw at 11,11 followed by one at
            // 10,10 leaves only the second.
            if (last.kind.equals("text") && last.text.equals(s) && last.x == sx + one && last.y == sy + one) drawn.remove(drawn.size() - 1);
        }
        add("text", s, sx, sy, 0, 0, color);
        return end;
    }

    public int drawString(Font font, String s, int x, int y, int color, boolean shadow) { return text(font, s, x, y, color); }
    public int m_280056_(Font font, String s, int x, int y, int color, boolean shadow) { return drawString(font, s, x, y, color, shadow); }

    public int drawString(Font font, Component c, int x, int y, int color, boolean shadow) { return text(font, c.getString(), x, y, color); }
    public int m_280614_(Font font, Component c, int x, int y, int color, boolean shadow) { return drawString(font, c, x, y, color, shadow); }

    public int drawString(Font font, FormattedCharSequence seq, int x, int y, int color, boolean shadow) { return text(font, Font.plain(seq), x, y, color); }
    public int m_280649_(Font font, FormattedCharSequence seq, int x, int y, int color, boolean shadow) { return drawString(font, seq, x, y, color, shadow); }

    public void drawCenteredString(Font font, String s, int x, int y, int color) { text(font, s, x - font.width(s) / 2, y, color); }
    public void drawCenteredString(Font font, Component c, int x, int y, int color) { drawCenteredString(font, c.getString(), x, y, color); }

    public void renderItem(ItemStack stack, int x, int y) {
        if (muted > 0 || stack.m_41619_()) return;
        int sx = pose.screenX(x), sy = pose.screenY(y);
        if (clipped(sx, sy)) return;
        add("item", describe(stack), sx, sy, 0, 0, 0);
    }
    public void m_280480_(ItemStack stack, int x, int y) { renderItem(stack, x, y); }

    /**
     * Empty here; the real method draws stack counts, durability bars and cooldown overlays.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {}
    public void m_280370_(Font font, ItemStack stack, int x, int y) { renderItemDecorations(font, stack, x, y); }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        if (stack.m_41619_()) return;
        List<String> lines = new ArrayList<>();
        lines.add(stack.m_41786_().getString());
        // Only the name and this durability line are listed; the real tooltip uses the item's full
        // tooltip lines and shows durability only with advanced tooltips.
        if (stack.m_41768_()) lines.add("Durability: " + (stack.m_41776_() - stack.m_41773_()) + " / " + stack.m_41776_());
        recordTooltip(lines);
    }
    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) { renderTooltip(font, stack, mouseX, mouseY); }

    public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
        List<String> out = new ArrayList<>();
        for (Component c : lines) out.add(c.getString());
        recordTooltip(out);
    }
    public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) { renderComponentTooltip(font, lines, mouseX, mouseY); }
}
