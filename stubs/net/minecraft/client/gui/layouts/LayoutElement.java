// Stand-in for Minecraft's net.minecraft.client.gui.layouts.LayoutElement (not the real class): something with a position and size.
package net.minecraft.client.gui.layouts;

public interface LayoutElement {
    void setX(int x);
    void setY(int y);
    int m_252754_();
    int m_252907_();
    int m_5711_();
    int m_93694_();

    default void m_264152_(int x, int y) { setX(x); setY(y); }
}
