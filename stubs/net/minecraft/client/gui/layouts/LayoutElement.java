// Stand-in for Minecraft's net.minecraft.client.gui.layouts.LayoutElement (not the real class): something with a position and size.
package net.minecraft.client.gui.layouts;

public interface LayoutElement {
    void setX(int x);
    void setY(int y);
    /** getX */
    int m_252754_();
    /** getY */
    int m_252907_();
    /** getWidth */
    int m_5711_();
    /** getHeight */
    int m_93694_();

    /** setPosition */
    default void m_264152_(int x, int y) { setX(x); setY(y); }
}
