// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (not the real class): a rectangle with a label that can be hovered, clicked, shown or hidden.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, LayoutElement {
    private int x;
    private int y;
    protected int f_93618_;
    protected int f_93619_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected boolean isHovered;
    private Component message;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    @Override public void setX(int x) { this.x = x; }
    @Override public void setY(int y) { this.y = y; }
    @Override public int m_252754_() { return x; }
    @Override public int m_252907_() { return y; }
    @Override public int m_5711_() { return f_93618_; }
    @Override public int m_93694_() { return f_93619_; }

    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    public boolean m_274382_() { return isHovered; }
    public boolean m_198029_() { return isHovered; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
        g.recordWidget(this);
        g.beginMute();
        try {
            // The widget's own drawing is muted, so the frame gets only the summary from
            // recordWidget, where the real widget shows what it draws.
            m_87963_(g, mouseX, mouseY, partialTick);
        } finally {
            g.endMute();
        }
        if (isHovered && tooltip != null) g.recordTooltip(java.util.List.of(tooltip.message().getString()));
    }

    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && clicked(mouseX, mouseY);
    }

    protected boolean clicked(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (f_93623_ && f_93624_ && button == 0 && clicked(mouseX, mouseY)) {
            // The sound name is printed instead of being played through the sound manager.
            System.out.println("[sound] minecraft:ui.button.click");
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) { return button == 0; }

    public void onClick(double mouseX, double mouseY) {}
}
