// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (not the real class): a screen over a client menu; draws its slots and the hovered item's tooltip, sends slot clicks to the server menu (a carried stack goes down where the mouse is released), ticks the container, closes the container with the screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    private int dragButton = -1;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        // Minecraft draws each slot's item and a highlight on the hovered slot; this stub only
        // passes index, stack and position to recordSlot.
        for (int i = 0; i < f_97732_.f_38839_.size(); i++) {
            Slot slot = f_97732_.f_38839_.get(i);
            g.recordSlot(i, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
        }
        m_280003_(g, mouseX, mouseY);
        if (!f_97732_.m_142621_().m_41619_()) {
            g.m_280480_(f_97732_.m_142621_(), mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
        }
        g.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    /**
     * Only the title is drawn here; Minecraft also draws the player-inventory title.
     */
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false);
    }

    protected void m_280072_(GuiGraphics g, int x, int y) {
        Slot slot = findSlot(x, y);
        if (f_97732_.m_142621_().m_41619_() && slot != null && !slot.m_7993_().m_41619_()) g.m_280153_(f_96547_, slot.m_7993_(), x, y);
    }

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_, y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) if (isHovering(slot, mouseX, mouseY)) return slot;
        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (!f_97732_.m_142621_().m_41619_() && (slot != null || outside(mouseX, mouseY))) {
            dragButton = button;
            return true;
        }
        if (slot != null) {
            slotClicked(slot, f_97732_.f_38839_.indexOf(slot), button, m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        super.m_6348_(mouseX, mouseY, button);
        if (dragButton != button) return false;
        dragButton = -1;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null) slotClicked(slot, f_97732_.f_38839_.indexOf(slot), button, ClickType.PICKUP);
        else if (outside(mouseX, mouseY)) slotClicked(null, -999, button, ClickType.THROW);
        return true;
    }

    private boolean outside(double mouseX, double mouseY) {
        return mouseX < f_97735_ || mouseY < f_97736_ || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_;
    }

    protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) slotId = f_97732_.f_38839_.indexOf(slot);
        f_96541_.f_91072_.handleInventoryMouseClick(f_97732_.f_38840_, slotId, button, type, f_96541_.f_91074_);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        // Closing is tied to one fixed key code here; Minecraft checks the inventory key binding
        // and also handles hotbar and drop keys.
        if (keyCode == 69) {
            m_7379_();
            return true;
        }
        return false;
    }

    /**
     * This stub always ticks the container; Minecraft first closes the container instead when the
     * player is dead or removed.
     */
    @Override
    public final void m_86600_() { m_181908_(); }

    protected void m_181908_() {}

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.closeContainer();
    }

    @Override
    public void m_7861_() {
        if (f_96541_.f_91074_ != null) f_97732_.m_6877_(f_96541_.f_91074_);
    }

}
