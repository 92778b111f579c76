/*
 * Draws a repair screen that charges Ether. It shows framed panels, the input and output slots,
 * the player's inventory slots, a cost preview with any favor discount, and the client-side Ether
 * balance. Before each frame, syncButtons enables Repair only when the input is repairable, the
 * output is empty, the preview cost is positive and the balance covers it; pressing Repair sends
 * BTN_REPAIR to the menu. A user-chosen scale of 100%, 125% or 150% is applied around the GUI
 * center only while drawing, so every mouse position is mapped back through the inverse before the
 * superclass uses it.
 */
package com.example.rohcurrency.client.screen;

import com.example.rohcurrency.client.ClientEtherData;
import com.example.rohcurrency.world.menu.BlacksmithRepairMenu;
import com.example.rohcurrency.world.repair.BlacksmithRepairRules;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The only state is the scale factor and three button references; item stacks, cost and balance
 * are read again from the menu and ClientEtherData on every frame.
 */
public class BlacksmithRepairScreen extends AbstractContainerScreen<BlacksmithRepairMenu> {

    // ---- Palette ----
    private static final int COL_BASE       = 0xE0101318; // outer card (~88%)
    private static final int COL_PANEL      = 0xE0141A21; // inner panel (~88%)
    private static final int COL_PANEL_2    = 0xE012171D; // deeper panel
    private static final int COL_STROKE     = 0xFF2A3440;
    private static final int COL_STROKE_2   = 0xFF0C0F13;
    private static final int COL_HILINE     = 0x30FFFFFF;

    private static final int COL_TEXT       = 0xFFF2F2F2;
    private static final int COL_SUBTEXT    = 0xFFB9C0C7;
    private static final int COL_MUTED      = 0xFF8B949E;
    private static final int COL_ACCENT     = 0xFFB99439; // warm gold
    private static final int COL_DANGER     = 0xFFE05D5D;

    private static final int COL_SLOT_BG    = 0xFF0F141A;
    private static final int COL_SLOT_EDGE  = 0xFF2C3744;
    private static final int COL_REPAIRABLE_TINT    = 0x22B99439; // subtle tint on repairable items
    private static final int COL_REPAIRABLE_EDGE    = 0xFFB99439;
    private static final int COL_REPAIRABLE_BADGE   = 0xFFECCB73;

    /**
     * Inset from the card edges, used to place the scale button and the action row.
     */
    private static final int PAD = 14;

    // Layout constants (unscaled gui space)
    private static final int LEFT_X = 16;
    private static final int LEFT_PANEL_Y = 39;
    private static final int LEFT_W = 195;
    private static final int LEFT_H = 130;

    /**
     * The cost card starts 3 px below the left panel (39 + 130 = 169), and 172 + 49 = 221 equals
     * RIGHT_PANEL_Y + RIGHT_H, so both columns end on the same bottom line.
     */
    private static final int COST_Y = 172;
    private static final int COST_H = 49;

    /**
     * 16 + 195 = 211, so the right panel begins 7 px after the left column.
     */
    private static final int RIGHT_PANEL_X = 218;
    private static final int RIGHT_PANEL_Y = 39;
    private static final int RIGHT_W = 190;
    private static final int RIGHT_H = 182;

    // ---- Scaling ----
    private float uiScale = 1.00f;
    /**
     * These stay null until m_7856_ runs, which is why syncButtons checks each one before setting
     * f_93623_.
     */
    private Button repairButton;
    private Button closeButton;
    private Button scaleButton;

    public BlacksmithRepairScreen(BlacksmithRepairMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Takes the width and height from the menu constants so the panel geometry here matches
        // the slot positions the menu defines.
        this.f_97726_ = BlacksmithRepairMenu.IMAGE_W;
        this.f_97727_ = BlacksmithRepairMenu.IMAGE_H;
    }

    // ---- Minimal button ----
    private class ThemedButton extends net.minecraft.client.gui.components.Button {
        /**
         * Marks the primary action: its stroke turns gold on hover, and a gold bottom line is
         * drawn while the button is enabled.
         */
        private final boolean accent;

        public ThemedButton(int x, int y, int w, int h, Component msg, OnPress onPress, boolean accent) {
            super(x, y, w, h, msg, onPress, f_252438_);
            this.accent = accent;
        }

        @Override
        public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            int x = m_252754_();
            int y = m_252907_();
            int w = f_93618_;
            int h = f_93619_;

            boolean hovered = m_198029_();
            int bg;
            int stroke;
            int text;

            // When f_93623_ is false, a fixed greyed palette is used and both hover and accent are
            // ignored.
            if (!f_93623_) {
                bg = 0xFF10151C;
                stroke = COL_STROKE;
                text = 0xFF6C7580;
            } else {
                bg = hovered ? 0xFF1C2430 : 0xFF171E27;
                // Stroke choice: accent buttons go from 0xFF3E4B59 to COL_ACCENT on hover, and
                // plain buttons go from COL_STROKE to 0xFF3E4B59.
                stroke = accent ? (hovered ? COL_ACCENT : 0xFF3E4B59) : (hovered ? 0xFF3E4B59 : COL_STROKE);
                text = COL_TEXT;
            }

            g.m_280509_(x, y, x + w, y + h, bg);
            g.m_280509_(x, y, x + w, y + 1, stroke);
            g.m_280509_(x, y + h - 1, x + w, y + h, stroke);
            g.m_280509_(x, y, x + 1, y + h, stroke);
            g.m_280509_(x + w - 1, y, x + w, y + h, stroke);
            // tiny inner highlight
            g.m_280509_(x + 1, y + 1, x + w - 1, y + 2, COL_HILINE);

            if (f_93623_ && accent) {
                g.m_280509_(x + 1, y + h - 2, x + w - 1, y + h - 1, COL_ACCENT);
            }

            // Centers the label horizontally using its measured width and vertically as an 8 px
            // row; with h = 18 this gives ty = y + 5.
            int tx = x + (w - f_96547_.m_92852_(m_6035_())) / 2;
            int ty = y + (h - 8) / 2;
            g.m_280614_(f_96547_, m_6035_(), tx, ty, text, false);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Scale toggle (top-right of the GUI)
        int sx = f_97735_ + f_97726_ - PAD - 160;
        // Together with sx, this places the 160 px wide scale button PAD px in from the right edge
        // and 10 px (PAD - 4) below the top.
        int sy = f_97736_ + PAD - 4;
        this.scaleButton = m_142416_(new ThemedButton(sx, sy, 160, 18,
                tr("gui.rohcurrency.ether_trader.ui_scale", scaleText()),
                b -> {
                    cycleScale();
                    // The label was built once at creation, so it must be rebuilt after every
                    // cycle or it would keep showing the old percentage.
                    this.scaleButton.m_93666_(tr("gui.rohcurrency.ether_trader.ui_scale", scaleText()));
                },
                false));

        // Action row
        int btnW = 66;
        int btnH = 18;

        // Right-aligns Close inside the right panel: 218 + 190 - 14 - 66 = 328 px from the GUI's
        // left edge.
        int bx = f_97735_ + RIGHT_PANEL_X + RIGHT_W - PAD - btnW;
        int by = f_97736_ + f_97727_ - PAD - btnH - 14;

        this.closeButton = m_142416_(new ThemedButton(bx, by, btnW, btnH,
                tr("gui.rohcurrency.close", "Close"),
                b -> m_7379_(),
                false));

        int gap = 10;
        // Repair sits 10 px to the left of Close, at 328 - 10 - 66 = 252 px from the left edge.
        int rx = bx - gap - btnW;

        this.repairButton = m_142416_(new ThemedButton(rx, by, btnW, btnH,
                tr("gui.rohcurrency.repair", "Repair"),
                b -> pressRepair(),
                true));
        this.repairButton.m_257544_(Tooltip.m_257550_(tr("gui.rohcurrency.repair.tooltip", "Repair item (Ether)")));
    }

    private void pressRepair() {
        // Returns quietly when f_96541_ is absent; otherwise it only sends the button id with the
        // menu's f_38840_, and no repair is done on this side.
        if (f_96541_ == null) return;
        // Menu button 0 asks the server-side menu to perform the repair
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, BlacksmithRepairMenu.BTN_REPAIR);
    }

    private void cycleScale() {
        // The exact float comparisons are reliable because uiScale only ever holds the three
        // literals assigned here; any other value falls back to 1.00.
        if (uiScale == 1.00f) uiScale = 1.25f;
        else if (uiScale == 1.25f) uiScale = 1.50f;
        else uiScale = 1.00f;
    }

    private String scaleText() {
        // Truncation is harmless because 1.25f and 1.5f are exact in binary, so the label reads
        // 100%, 125% or 150%.
        int pct = (int) (uiScale * 100);
        return pct + "%";
    }

    /**
     * The GUI center is the pivot for both the render scaling and the inverse mouse mapping.
     */
    private float guiCenterX() {
        return f_97735_ + f_97726_ / 2.0f;
    }

    private float guiCenterY() {
        return f_97736_ + f_97727_ / 2.0f;
    }

    private int unscaleX(double mouseX) {
        float cx = guiCenterX();
        // Inverts screen = (u - c) * s + c. With center 200, scale 1.5 and mouse 260, the result
        // is 60 / 1.5 + 200 = 240. The int cast truncates the result.
        return (int) ((mouseX - cx) / uiScale + cx);
    }

    private int unscaleY(double mouseY) {
        float cy = guiCenterY();
        return (int) ((mouseY - cy) / uiScale + cy);
    }

    /**
     * Runs at the start of every render, so the Repair button follows changes in the input slot,
     * the preview cost and the balance without any separate update call.
     */
    private void syncButtons() {
        ItemStack in = this.f_97732_.getInputStack();
        ItemStack out = this.f_97732_.getOutputStack();
        int cost = this.f_97732_.getRepairCostPreview();
        // All four must hold; for example, a leftover item in the output slot disables Repair even
        // when the balance is enough.
        boolean canRepair = BlacksmithRepairRules.isRepairable(in)
                && out.m_41619_()
                && cost > 0
                && ClientEtherData.get() >= cost;

        if (repairButton != null) repairButton.f_93623_ = canRepair;
        // Close and scale are re-enabled on every call, so they can never stay disabled.
        if (closeButton != null) closeButton.f_93623_ = true;
        if (scaleButton != null) scaleButton.f_93623_ = true;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Update button states before render
        syncButtons();

        // Unscaled coordinates are used so that hover tests match slot and button positions, which
        // are laid out in unscaled space.
        int ux = unscaleX(mouseX);
        int uy = unscaleY(mouseY);

        // Apply GUI scaling around center (render-time only)
        g.m_280168_().m_85836_();
        // Translate to the center, scale, then translate back, so the GUI grows around its own
        // center instead of the screen origin.
        g.m_280168_().m_252880_(guiCenterX(), guiCenterY(), 0);
        g.m_280168_().m_85841_(uiScale, uiScale, 1.0f);
        g.m_280168_().m_252880_(-guiCenterX(), -guiCenterY(), 0);

        // Called first, so its output sits beneath everything else drawn in this frame.
        this.m_280273_(g);
        super.m_88315_(g, ux, uy, partialTick);

        // Draw highlight for repairable player items AFTER vanilla slot rendering.
        highlightRepairablePlayerItems(g);
        // Runs after the highlight pass with unscaled coordinates, so its output is drawn over the
        // gold marks.
        this.m_280072_(g, ux, uy);

        // Matches the m_85836_ call above, so the scale does not carry past this method.
        g.m_280168_().m_85849_();
    }

    /**
     * Draws in absolute coordinates by adding f_97735_ and f_97736_ to every layout constant.
     */
    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // ================= Outer Card =================
        card(g, f_97735_, f_97736_, f_97726_, f_97727_, COL_BASE, false);

        // ================= Left Panel (slots + preview) =================
        card(g, f_97735_ + LEFT_X, f_97736_ + LEFT_PANEL_Y, LEFT_W, LEFT_H, COL_PANEL, true);
        card(g, f_97735_ + LEFT_X, f_97736_ + COST_Y, LEFT_W, COST_H, COL_PANEL_2, true);

        // ================= Right Panel (inventory) =================
        card(g, f_97735_ + RIGHT_PANEL_X, f_97736_ + RIGHT_PANEL_Y, RIGHT_W, RIGHT_H, COL_PANEL, true);

        // ================= Slot frames =================
        // Input and output slots
        boolean hasIn = !this.f_97732_.getInputStack().m_41619_();
        // A non-empty stack switches its frame to the darker fill with a gold edge.
        boolean hasOut = !this.f_97732_.getOutputStack().m_41619_();

        // Input slot at (30,118), output slot at (96,118) in container coords
        drawSlotFrame(g, f_97735_ + BlacksmithRepairMenu.INPUT_X - 1, f_97736_ + BlacksmithRepairMenu.INPUT_Y - 1, hasIn);
        drawSlotFrame(g, f_97735_ + BlacksmithRepairMenu.OUTPUT_X - 1, f_97736_ + BlacksmithRepairMenu.OUTPUT_Y - 1, hasOut);

        // Arrow between slots
        int ax = f_97735_ + BlacksmithRepairMenu.INPUT_X + 22;
        // Places the arrow 22 px right of and 5 px below the input slot position.
        int ay = f_97736_ + BlacksmithRepairMenu.INPUT_Y + 5;
        g.m_280614_(f_96547_, Component.m_237113_("→"), ax, ay, COL_MUTED, false);

        // Player inventory slots (separate coordinate system: 230 + col*18, 80 + row*18)
        drawPlayerSlotFrames(g);
    }

    /**
     * Draws slot frames for the player inventory and hotbar.
     * Player inventory starts at (230, 80) in container coords.
     */
    private void drawPlayerSlotFrames(GuiGraphics g) {
        // The -1 offsets let each 18 px frame surround its slot; 3 rows and the hotbar each hold 9
        // columns on an 18 px pitch.
        int invX = f_97735_ + BlacksmithRepairMenu.PLAYER_X - 1;
        int invY = f_97736_ + BlacksmithRepairMenu.PLAYER_INV_Y - 1;
        int hotY = f_97736_ + BlacksmithRepairMenu.PLAYER_HOTBAR_Y - 1;

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                drawSlotFrame(g, invX + c * 18, invY + r * 18, false);
            }
        }
        for (int c = 0; c < 9; c++) {
            drawSlotFrame(g, invX + c * 18, hotY, false);
        }
    }

    /**
     * Unlike m_7286_, positions here are the raw layout constants with no f_97735_ or f_97736_
     * added.
     */
    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Title strip
        g.m_280614_(f_96547_, tr("gui.rohcurrency.repair.title", "Repair"), LEFT_X + 10, LEFT_PANEL_Y + 10, COL_TEXT, false);
        g.m_280614_(f_96547_, tr("gui.rohcurrency.repair.hint", "Place a damaged item to repair"), LEFT_X + 10, LEFT_PANEL_Y + 24, COL_MUTED, false);

        // Left panel labels
        ItemStack in = this.f_97732_.getInputStack();
        int infoX = LEFT_X + 10;
        int infoY = LEFT_PANEL_Y + 44;
        if (!in.m_41619_()) {
            Component name = in.m_41786_();
            g.m_280614_(f_96547_, Component.m_237113_("Item: "), infoX, infoY, COL_MUTED, false);
            g.m_280614_(f_96547_, name, infoX + 34, infoY, COL_SUBTEXT, false);

            int max = in.m_41776_();
            int dmg = in.m_41773_();
            // Clamped so that damage above the maximum shows 0 rather than a negative number; with
            // max 250 and dmg 100, it shows 150/250.
            int remain = Math.max(0, max - dmg);
            g.m_280614_(f_96547_, Component.m_237113_("Durability: " + remain + "/" + max), infoX, infoY + 12, COL_MUTED, false);
        } else {
            g.m_280614_(f_96547_, Component.m_237113_("Item: ---"), infoX, infoY, COL_MUTED, false);
            g.m_280614_(f_96547_, Component.m_237113_("Durability: ---"), infoX, infoY + 12, COL_MUTED, false);
        }

        int baseCost = BlacksmithRepairRules.costFor(in);
        int cost = this.f_97732_.getRepairCostPreview();
        int percent = this.f_97732_.getFavorPercent();
        // Shows a discount only when the preview is below the base price and a favor percent is
        // reported. For example, with base 200, favor 10 and preview 180, the struck-through 200
        // is drawn next to the percent label.
        boolean discounted = baseCost > 0 && percent > 0 && cost < baseCost;

        g.m_280614_(f_96547_, tr("gui.rohcurrency.repair.cost", "Cost Preview"), LEFT_X + 10, COST_Y + 10, COL_TEXT, false);
        Component costText = cost > 0
                ? tr("gui.rohcurrency.repair.ether_cost", money(cost))
                : tr("gui.rohcurrency.repair.ether_cost", Component.m_237113_("---"));
        // Turns the cost red when the client balance is below a positive cost, which is the same
        // check that disables Repair.
        int costColor = (cost > 0 && ClientEtherData.get() < cost) ? COL_DANGER : COL_SUBTEXT;
        g.m_280614_(f_96547_, costText, LEFT_X + 10, COST_Y + 26, costColor, false);

        if (discounted) {
            Component was = money(baseCost).m_6881_().m_130940_(ChatFormatting.STRIKETHROUGH);
            g.m_280614_(f_96547_, was, LEFT_X + 10, COST_Y + 38, COL_MUTED, false);
            // The favor label starts 5 px after the measured width of the struck-through price, so
            // the two never overlap.
            g.m_280614_(f_96547_, tr("gui.rohcurrency.favor.off", percent), LEFT_X + 10 + f_96547_.m_92852_(was) + 5, COST_Y + 38, 0xFF6FCF7C, false);
        }

        // Right panel labels
        g.m_280614_(f_96547_, tr("gui.rohcurrency.ether_trader.inventory", "Inventory"), RIGHT_PANEL_X + 10, RIGHT_PANEL_Y + 10, COL_TEXT, false);
        long ether = ClientEtherData.get();
        g.m_280614_(f_96547_, tr("gui.rohcurrency.ether_trader.balance_line", money(ether)), RIGHT_PANEL_X + 10, RIGHT_PANEL_Y + 24, COL_SUBTEXT, false);
    }

    // ---- Drawing helpers ----
    private void card(GuiGraphics g, int x, int y, int w, int h, int fill, boolean softInner) {
        // Draws the fill and then four 1 px edge strips and a top highlight; softInner adds a
        // second, darker border inset by one pixel, skipped when either side is 4 px or less.
        g.m_280509_(x, y, x + w, y + h, fill);
        g.m_280509_(x, y, x + w, y + 1, COL_STROKE);
        g.m_280509_(x, y + h - 1, x + w, y + h, COL_STROKE);
        g.m_280509_(x, y, x + 1, y + h, COL_STROKE);
        g.m_280509_(x + w - 1, y, x + w, y + h, COL_STROKE);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + 2, COL_HILINE);
        if (softInner && w > 4 && h > 4) {
            int ix = x + 1;
            int iy = y + 1;
            int iw = w - 2;
            int ih = h - 2;
            g.m_280509_(ix, iy, ix + iw, iy + 1, COL_STROKE_2);
            g.m_280509_(ix, iy + ih - 1, ix + iw, iy + ih, COL_STROKE_2);
            g.m_280509_(ix, iy, ix + 1, iy + ih, COL_STROKE_2);
            g.m_280509_(ix + iw - 1, iy, ix + iw, iy + ih, COL_STROKE_2);
        }
    }

    /**
     * Frames always cover 18 by 18 px; callers pass the slot position minus one.
     */
    private void drawSlotFrame(GuiGraphics g, int x, int y, boolean filled) {
        int bg = filled ? 0xFF161D25 : COL_SLOT_BG;
        int stroke = filled ? COL_ACCENT : COL_SLOT_EDGE;
        g.m_280509_(x, y, x + 18, y + 18, bg);
        g.m_280509_(x, y, x + 18, y + 1, stroke);
        g.m_280509_(x, y + 17, x + 18, y + 18, stroke);
        g.m_280509_(x, y, x + 1, y + 18, stroke);
        g.m_280509_(x + 17, y, x + 18, y + 18, stroke);
        // inner highlight line
        g.m_280509_(x + 1, y + 1, x + 17, y + 2, 0x24000000);
    }

    /**
     * Draws a subtle golden tint + border on any player-inventory slot that holds a
     * damaged (repairable) item, letting the player quickly spot which items can be
     * repaired.
     */
    private void highlightRepairablePlayerItems(GuiGraphics g) {
        // Returns without drawing when f_96541_ or its f_91074_ is absent.
        if (f_96541_ == null || f_96541_.f_91074_ == null) return;
        Inventory inv = f_96541_.f_91074_.m_150109_();
        for (Slot slot : this.f_97732_.f_38839_) {
            // Compares by identity, so only slots backed by the player's own Inventory are marked
            // and the input and output slots are skipped.
            if (slot.f_40218_ != inv) continue;
            ItemStack st = slot.m_7993_();
            if (st.m_41619_()) continue;
            if (!BlacksmithRepairRules.isRepairable(st)) continue;
            // A stack is marked only when BlacksmithRepairRules.isRepairable and st.m_41768_()
            // both hold.
            if (!st.m_41768_()) continue;
            // Offset by one pixel so the mark covers the 18x18 slot frame around the item
            int sx = f_97735_ + slot.f_40220_ - 1;
            int sy = f_97736_ + slot.f_40221_ - 1;
            drawRepairableMark(g, sx, sy);
        }
    }

    /**
     * Draws a translucent tint, a 1px border and a small corner badge over an 18x18 slot area.
     */
    private void drawRepairableMark(GuiGraphics g, int x, int y) {
        // Fill the 18x18 slot area with a warm golden translucent tint
        g.m_280509_(x, y, x + 18, y + 18, COL_REPAIRABLE_TINT);
        // 1px border around the slot
        g.m_280509_(x,     y,     x + 18, y + 1, COL_REPAIRABLE_EDGE);
        g.m_280509_(x,     y + 17, x + 18, y + 18, COL_REPAIRABLE_EDGE);
        g.m_280509_(x,     y,     x + 1,  y + 18, COL_REPAIRABLE_EDGE);
        g.m_280509_(x + 17, y,    x + 18, y + 18, COL_REPAIRABLE_EDGE);
        // corner badge dot
        g.m_280509_(x + 2, y + 2, x + 5, y + 5, COL_REPAIRABLE_BADGE);
    }

    /**
     * These double versions are for input events and keep fractions, whereas unscaleX and unscaleY
     * truncate to ints for rendering.
     */
    private double unscaleXd(double mouseX) {
        double cx = guiCenterX();
        return (mouseX - cx) / uiScale + cx;
    }

    private double unscaleYd(double mouseY) {
        double cy = guiCenterY();
        return (mouseY - cy) / uiScale + cy;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Each input override maps the position through the inverse scale before calling the
        // superclass, so clicks land on the slots the user sees.
        return super.m_6375_(unscaleXd(mouseX), unscaleYd(mouseY), button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return super.m_6348_(unscaleXd(mouseX), unscaleYd(mouseY), button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Drag deltas are distances, so they are divided by the scale without the center shift; a
        // 15 px drag at 150% becomes 10 px.
        return super.m_7979_(unscaleXd(mouseX), unscaleYd(mouseY), button, dragX / uiScale, dragY / uiScale);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The scroll delta is not a position, so only the coordinates are remapped.
        return super.m_6050_(unscaleXd(mouseX), unscaleYd(mouseY), delta);
    }

    /**
     * The varargs are passed as translation arguments for the key.
     */
    private static Component tr(String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    private static String fmtMoney(long v) {
        // Groups digits with the default locale's separator, so 1234567 becomes 1,234,567 under an
        // English locale.
        return String.format("%,d", v);
    }

    /**
     * Wraps the grouped number in the money translation key so the currency format can be
     * localized.
     */
    private static Component money(long v) {
        return tr("gui.rohcurrency.money", fmtMoney(v));
    }
}
