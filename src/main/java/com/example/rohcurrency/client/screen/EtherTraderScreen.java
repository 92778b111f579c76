/*
 * Draws and drives the client-side trading window: a scrollable offer list on the left, a balance
 * card, the player inventory and a sell well on the right, and a favor progress bar under the
 * header. Everything is painted by hand from small gradient and frame helpers inside one pose
 * transform that scales the panel about its center, so each mouse handler first maps window
 * coordinates back into panel space with the inverse of that transform. Two modal popups share one
 * centered rectangle: clicking a row opens the buy popup (selectedOffer at 0 or above) and the
 * Sell button opens the sell confirmation. While either popup is open, input goes only to it and
 * the top buttons are disabled. Confirmed actions leave as packets to the server (buy, sell,
 * reroll), while prices, favor and trader kind come from the menu and the balance from
 * ClientEtherData.
 */
package com.example.rohcurrency.client.screen;

import com.example.rohcurrency.client.ClientEtherData;
import com.example.rohcurrency.net.BuyOfferC2SPacket;
import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.RerollTraderOffersC2SPacket;
import com.example.rohcurrency.net.SellItemsC2SPacket;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Screen for an EtherTraderMenu. Every layout constant below is an offset from the panel's
 * top-left corner, which the drawing code reads from f_97735_ and f_97736_ as L and T.
 */
public class EtherTraderScreen extends AbstractContainerScreen<EtherTraderMenu> {

    // ---- Palette --------------------------------------------------------
    private static final int C_SHADOW     = 0x66000000;
    /**
     * Colors are packed ARGB ints with alpha in the top byte, the layout that lerpCol and alpha()
     * take apart; a leading FF makes a color fully opaque.
     */
    private static final int C_WIN_BORDER = 0xFF090B10;
    private static final int C_WIN_TOP    = 0xFF232936;
    private static final int C_WIN_BOT    = 0xFF141920;
    private static final int C_PANEL_TOP  = 0xFF1B212B;
    private static final int C_PANEL_BOT  = 0xFF141920;
    private static final int C_PANEL_EDGE = 0xFF323C4B;
    private static final int C_INSET_TOP  = 0xFF0E1218;
    private static final int C_INSET_BOT  = 0xFF11161D;
    private static final int C_SLOT       = 0xFF0D1116;
    private static final int C_SLOT_HL    = 0xFF1A2330;
    private static final int C_SLOT_DARK  = 0xFF06080B;
    private static final int C_SLOT_LITE  = 0xFF394453;
    private static final int C_TEXT       = 0xFFF2F4F8;
    private static final int C_SUB        = 0xFFB4BEC9;
    private static final int C_MUTED      = 0xFF76828F;
    private static final int C_DANGER     = 0xFFE86B6B;
    private static final int C_BTN_TOP    = 0xFF232C39;
    private static final int C_BTN_BOT    = 0xFF19212B;
    private static final int C_BTN_HOVER_TOP = 0xFF2E3A4A;
    private static final int C_BTN_HOVER_BOT = 0xFF222C39;
    private static final int C_BTN_OFF_TOP = 0xFF151A21;
    private static final int C_BTN_OFF_BOT = 0xFF11151B;
    private static final int C_BTN_OFF_TEXT = 0xFF5E6873;

    // ---- Layout ---------------------------------------------------------
    private static final int HDR_X = 7,  HDR_Y = 5,  HDR_W = 351, HDR_H = 20;
    private static final int FAV_X = 7,  FAV_Y = 27, FAV_W = 351, FAV_H = 10; // favor status bar (below header)
    /**
     * The left column holds the shop list; its panel spans y 41 to 229, the same bottom edge as
     * the sell panel (SP_Y 171 + SP_H 58 = 229).
     */
    private static final int LEFT_X = 7, LEFT_Y = 41, LEFT_W = 168, LEFT_H = 188;
    /**
     * The right column starts at x 182, seven pixels past the left panel's right edge (7 + 168 =
     * 175), and ends at 358, level with the header's right edge (7 + 351).
     */
    private static final int RIGHT_X = 182, RIGHT_W = 176;
    /**
     * The three right-column cards stack with 5px gaps: balance 41 to 63, inventory 68 to 166,
     * sell panel 171 to 229.
     */
    private static final int BAL_Y = 41,  BAL_H = 22;
    private static final int INV_Y = 68,  INV_H = 98;
    private static final int SP_Y = 171,  SP_H = 58;
    /**
     * LIST_H equals eight rows of ROW_H (8 × 19 = 152), matching visibleRows(), so the list frame
     * holds exactly the visible rows.
     */
    private static final int LIST_X = 14, LIST_Y = 60, LIST_W = 152, LIST_H = 152;
    private static final int ROW_H = 19;
    /**
     * The hint sits just below the list inset, whose frame ends at LIST_Y - 3 + LIST_H + 6 = 215.
     */
    private static final int HINT_Y = 217;
    /**
     * The scrollbar track sits one pixel right of the list: LIST_X + LIST_W + 1 = 167.
     */
    private static final int BAR_X = 167, BAR_W = 3;
    // Refresh button, top-right corner of the shop panel.
    private static final int RESTOCK_X = 155, RESTOCK_Y = 42, RESTOCK_SZ = 14;
    // Scale button, right end of the header.
    private static final int SCALE_BTN_X = 311, SCALE_BTN_Y = 8, SCALE_BTN_W = 42, SCALE_BTN_H = 14;
    // Sell button, bottom-right of the sell panel.
    private static final int SELL_BTN_X = 294, SELL_BTN_Y = 209, SELL_BTN_W = 56, SELL_BTN_H = 16;
    /**
     * Position of the estimated-sale text inside the sell panel, to the left of the Sell button.
     */
    private static final int EST_X = 190, EST_Y = 213;

    // ---- Accent color from the synced trader kind -----------------------
    private int accent() {
        // Picks the theme color from the trader kind synced into the menu; any kind not listed
        // gets the default. It is called while drawing, so a change of kind shows on the next
        // frame.
        return switch (f_97732_.getKind()) {
            case BLACKSMITH  -> 0xFFF08A3C;
            case CHEF        -> 0xFFEE6E62;
            case HERBALIST   -> 0xFF6FCF7C;
            case ALCHEMIST   -> 0xFFB07CF0;
            default          -> 0xFF56C6E0;
        };
    }

    // ---- State ----------------------------------------------------------
    private int scrollIndex = 0;
    // Scale 1.0 is the default.
    private static final float SCALE_DEFAULT = 1.00F;

    /**
     * Player-chosen zoom applied on top of fitScale(). cycleScale only ever assigns 1.00, 1.25 or
     * 0.75, and each new screen object starts again at SCALE_DEFAULT.
     */
    private float uiScale = SCALE_DEFAULT;
    /**
     * The three widget references are set in m_7856_ and are null before it runs, which is why
     * syncButtonState and clickTopWidgetsFirst null-check them.
     */
    private Button sellButton;
    private Button scaleButton;
    private Button refreshButton;
    /**
     * Index into the menu's offers of the row whose buy popup is open, or -1 for none; any value
     * of 0 or more is what makes isAnyPopupOpen true.
     */
    private int selectedOffer = -1;
    /**
     * True while the sell confirmation shows; renderSellPopup clears it again once the sell well's
     * total drops to zero.
     */
    private boolean sellPopupOpen = false;
    // Buy error text shown above the action buttons of the buy popup.
    private int buyErrorTicks = 0;
    /**
     * Starts empty and is only drawn while buyErrorTicks is above zero.
     */
    private Component buyErrorMsg = Component.m_237119_();

    /**
     * Kept within 1 to maxQtyForSelected(): the steppers clamp it, and renderBuyPopup clamps it
     * again every frame because balance or price can change while the popup is open.
     */
    private int buyQty = 1;     // chosen amount in the buy popup ([-]/[+] steppers)
    /**
     * Set to 40 by playFavorLevelUp and counted down by one per tick in m_181908_.
     */
    private int favorFlashTicks = 0;        // >0 while the favor-up glow/flash plays

    // Hover name marquee: only the hovered row slides (the resting name is a
    // static truncated label).
    private int marqueeRow = -1;
    /**
     * Time the current marquee row began sliding, from the same clock read in drawMarqueeName;
     * only differences from it are used, in the same units as MARQUEE_HOLD_MS.
     */
    private long marqueeStart = 0L;
    private static final long MARQUEE_HOLD_MS = 900L;   // pause at each end
    private static final float MARQUEE_SPEED = 22F;     // px per second

    // ---- Lang helpers ---------------------------------------------------
    private static Component tr(String key, Object... args) { return Component.m_237110_(key, args); }
    /**
     * Groups digits with the default locale's separator, so 1234567 becomes 1,234,567 in an
     * English locale.
     */
    private static String fmtMoney(long v) { return String.format("%,d", v); }
    /**
     * Every price and balance goes through this one translation key, so the currency wording is
     * set in a single place.
     */
    private static Component money(long v) { return tr("gui.rohcurrency.money", fmtMoney(v)); }

    // ---- Color / gradient primitives ------------------------------------
    private static int lerpCol(int a, int b, float t) {
        // Unsigned shifts split each color into alpha, red, green and blue bytes; >>> keeps the
        // alpha of opaque colors positive instead of sign-extending it.
        int aa = a >>> 24, ar = (a >>> 16) & 0xFF, ag = (a >>> 8) & 0xFF, ab = a & 0xFF;
        int ba = b >>> 24, br = (b >>> 16) & 0xFF, bg = (b >>> 8) & 0xFF, bb = b & 0xFF;
        // Each channel moves linearly toward b and is truncated toward zero. For example, red 0x20
        // to 0xA0 at t = 0.25 gives 32 + 128 × 0.25 = 64 (0x40); callers pass t from 0 to 1.
        int ra = (int) (aa + (ba - aa) * t);
        int rr = (int) (ar + (br - ar) * t);
        int rg = (int) (ag + (bg - ag) * t);
        int rb = (int) (ab + (bb - ab) * t);
        return (ra << 24) | (rr << 16) | (rg << 8) | rb;
    }
    /**
     * Replaces the alpha byte and keeps RGB, with a meant to be 0 to 255; alpha(acc, 0) is the
     * fully transparent copy used as the faded end of gradients.
     */
    private static int alpha(int col, int a) { return (a << 24) | (col & 0x00FFFFFF); }

    public EtherTraderScreen(EtherTraderMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The panel size is set before init, because the base screen's init centers the panel from
        // this size and all layout here is offset from that corner.
        this.f_97726_ = EtherTraderMenu.IMAGE_W;
        this.f_97727_ = EtherTraderMenu.IMAGE_H;
    }

    // ========================================================================
    // PRIMITIVES
    // ========================================================================

    /** Vertical gradient fill with 1px-clipped corners. */
    private static void rgrad(GuiGraphics g, int x, int y, int w, int h, int top, int bot) {
        // Nothing is drawn for zero or negative sizes.
        if (w <= 0 || h <= 0) return;
        // Blocks two pixels or less on a side are too small for clipped corners, so they get one
        // solid fill in the top color.
        if (w <= 2 || h <= 2) { g.m_280509_(x, y, x + w, y + h, top); return; }
        // The top and bottom rows are inset by one pixel on each side, leaving the four corner
        // pixels undrawn for a rounded look.
        g.m_280509_(x + 1, y, x + w - 1, y + 1, top);
        // The middle band runs from the color one row down to the color one row short of the
        // bottom, so it lines up with the solid top and bottom rows; for h = 10 it interpolates
        // from t = 0.1 to t = 0.9.
        g.m_280024_(x, y + 1, x + w, y + h - 1, lerpCol(top, bot, 1f / h), lerpCol(top, bot, (h - 1f) / h));
        g.m_280509_(x + 1, y + h - 1, x + w - 1, y + h, bot);
    }

    /** Horizontal gradient fill, banded coarsely (at most 40 bands). */
    private static void hgrad(GuiGraphics g, int x, int y, int w, int h, int left, int right) {
        // Draws up to 40 solid vertical bands rather than one per pixel, each in the color at its
        // midpoint.
        if (w <= 0 || h <= 0) return;
        // With w = 100 there are 40 bands whose edges fall at x + 100·i/40, that is 0, 2, 5, 7, 10
        // and so on, so bands alternate between 2 and 3 pixels wide; strips narrower than 40 get
        // one band per pixel.
        int steps = Math.min(w, 40);
        for (int i = 0; i < steps; i++) {
            int x1 = x + w * i / steps, x2 = x + w * (i + 1) / steps;
            if (x2 <= x1) continue;
            // Band i uses t = (i + 0.5)/steps, so neither end band is exactly the left or right
            // color.
            g.m_280509_(x1, y, x2, y + h, lerpCol(left, right, (i + 0.5f) / steps));
        }
    }

    /** 1px accent hairline that fades at both ends. */
    private static void accentLine(GuiGraphics g, int x, int y, int w, int col) {
        // Splits the width into two halves that fade in from transparent to col and back out
        // again; an odd width gives the extra pixel to the right half.
        int half = w / 2;
        hgrad(g, x, y, half, 1, alpha(col, 0), col);
        hgrad(g, x + half, y, w - half, 1, col, alpha(col, 0));
    }

    /** Gradient panel with a 1px border fill. */
    private static void panel(GuiGraphics g, int x, int y, int w, int h, int top, int bot, int border) {
        // The border is the full rectangle in one color; the inner gradient, one pixel in on every
        // side, covers everything but that rim.
        rgrad(g, x, y, w, h, border, border);
        rgrad(g, x + 1, y + 1, w - 2, h - 2, top, bot);
        // A translucent light strip just under the top border, skipped on panels too narrow to
        // hold it.
        if (w > 4) g.m_280509_(x + 2, y + 1, x + w - 2, y + 2, 0x14FFFFFF); // soft top sheen
    }

    /** Recessed inset block with an inner top shadow line. */
    private static void inset(GuiGraphics g, int x, int y, int w, int h) {
        // Same border-then-fill layering as panel(), but with a dark rim and a translucent dark
        // line under the top instead of a light sheen.
        rgrad(g, x, y, w, h, 0xFF05070A, 0xFF05070A);
        rgrad(g, x + 1, y + 1, w - 2, h - 2, C_INSET_TOP, C_INSET_BOT);
        if (w > 4) g.m_280509_(x + 2, y + 1, x + w - 2, y + 2, 0x30000000);
    }

    /**
     * Draws a 2-by-8 accent bar whose top three pixels are lightened 35% toward white, then the
     * label six pixels to its right.
     */
    private void sectionLabel(GuiGraphics g, Component text, int x, int y, int acc) {
        g.m_280509_(x, y, x + 2, y + 8, acc);
        g.m_280509_(x, y, x + 2, y + 3, lerpCol(acc, 0xFFFFFFFF, 0.35f));
        g.m_280614_(this.f_96547_, text, x + 6, y, C_SUB, false);
    }

    /** 18x18 item frame, highlightable. */
    private void slotFrame(GuiGraphics g, int x, int y, boolean hl, int acc) {
        // Lays out an 18×18 cell as a base fill with dark top and left edges and lighter bottom
        // and right edges; a highlighted cell then has all four edges overdrawn in the accent at
        // alpha 0xB0.
        g.m_280509_(x, y, x + 18, y + 18, hl ? C_SLOT_HL : C_SLOT);
        g.m_280509_(x, y, x + 18, y + 1, C_SLOT_DARK);
        g.m_280509_(x, y + 1, x + 1, y + 18, C_SLOT_DARK);
        g.m_280509_(x + 1, y + 17, x + 18, y + 18, C_SLOT_LITE);
        g.m_280509_(x + 17, y, x + 18, y + 17, C_SLOT_LITE);
        if (hl) {
            int a = alpha(acc, 0xB0);
            g.m_280509_(x, y, x + 18, y + 1, a);
            g.m_280509_(x, y + 17, x + 18, y + 18, a);
            g.m_280509_(x, y, x + 1, y + 18, a);
            g.m_280509_(x + 17, y, x + 18, y + 18, a);
        }
    }

    /** Themed button. primary=true uses the accent fill (main actions). */
    private void button(GuiGraphics g, int x, int y, int w, int h,
                        Component label, boolean hovered, boolean enabled, boolean primary) {
        // Shared painter both for real widgets (through ThemedButton) and for the popup buttons,
        // which are only drawn here and are hit-tested by hand in m_6375_.
        int acc = accent();
        int top, bot, border, tc;
        // The disabled state wins over primary, so a disabled Buy button looks like any other
        // disabled button.
        if (!enabled) {
            top = C_BTN_OFF_TOP; bot = C_BTN_OFF_BOT; border = 0xFF232A33; tc = C_BTN_OFF_TEXT;
        } else if (primary) {
            // Primary fills are the accent darkened toward black, 34% at the top and 55% at the
            // bottom, easing to 20% and 42% on hover.
            top = hovered ? lerpCol(acc, 0xFF000000, 0.2f) : lerpCol(acc, 0xFF000000, 0.34f);
            bot = hovered ? lerpCol(acc, 0xFF000000, 0.42f) : lerpCol(acc, 0xFF000000, 0.55f);
            border = hovered ? lerpCol(acc, 0xFFFFFFFF, 0.25f) : acc;
            tc = 0xFFFFFFFF;
        } else {
            top = hovered ? C_BTN_HOVER_TOP : C_BTN_TOP;
            bot = hovered ? C_BTN_HOVER_BOT : C_BTN_BOT;
            // Secondary buttons keep the neutral fill and, on hover, only blend the border 55%
            // toward the accent.
            border = hovered ? lerpCol(C_PANEL_EDGE, acc, 0.55f) : C_PANEL_EDGE;
            tc = 0xFFF2F4F8;
        }
        rgrad(g, x, y, w, h, border, border);
        rgrad(g, x + 1, y + 1, w - 2, h - 2, top, bot);
        if (enabled && w > 4) g.m_280509_(x + 2, y + 1, x + w - 2, y + 2, 0x22FFFFFF);
        // Centers the label on the free width. The 8 in ty is the text height used throughout this
        // screen, so a 14-high button places the text 3px down.
        int tx = x + (w - this.f_96547_.m_92852_(label)) / 2;
        int ty = y + (h - 8) / 2;
        g.m_280614_(this.f_96547_, label, tx, ty, tc, false);
    }

    /** Button subclass that keeps vanilla's hover and tooltip handling while
     *  drawing our own chrome. */
    private class ThemedButton extends Button {
        /**
         * Whether this widget uses the accent fill; fixed when it is constructed.
         */
        private final boolean primary;
        ThemedButton(int x, int y, int w, int h, Component msg, OnPress onPress, boolean primary) {
            super(x, y, w, h, msg, onPress, Button.f_252438_);
            this.primary = primary;
        }
        @Override
        public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Replaces the widget's own painting with the screen's button(), feeding it the
            // widget's position, size, message and state so that hover and enabled styling follow
            // the widget.
            EtherTraderScreen.this.button(g, m_252754_(), m_252907_(), f_93618_, f_93619_, m_6035_(), m_198029_(), f_93623_, primary);
        }
    }

    // ========================================================================
    // INIT
    // ========================================================================

    @Override
    protected void m_7856_() {
        // Base init runs first so the panel's left and top are known before the buttons are placed
        // at offsets from them.
        super.m_7856_();

        // Widgets are placed in panel coordinates. Mouse events are unscaled before they reach
        // them and they are drawn inside the scaled pose, so they stay aligned at any zoom.
        sellButton = this.m_142416_(new ThemedButton(
            f_97735_ + SELL_BTN_X, f_97736_ + SELL_BTN_Y, SELL_BTN_W, SELL_BTN_H,
            tr("gui.rohcurrency.ether_trader.sell"),
            b -> {
                // The handler repeats the popup and value checks itself rather than relying only
                // on the enabled flag, which is refreshed once per frame.
                if (isAnyPopupOpen()) return;
                if (computeSellTotalClient() <= 0) return;
                sellPopupOpen = true;
            }, true));

        // UI-scale cycle button: 100% → 125% → 75% → 100%.
        scaleButton = this.m_142416_(new ThemedButton(
            f_97735_ + SCALE_BTN_X, f_97736_ + SCALE_BTN_Y, SCALE_BTN_W, SCALE_BTN_H,
            Component.m_237113_(scaleText()),
            b -> {
                // After cycling, both the label and the tooltip are rebuilt because each of them
                // embeds the percentage text.
                cycleScale();
                scaleButton.m_93666_(Component.m_237113_(scaleText()));
                scaleButton.m_257544_(Tooltip.m_257550_(tr("gui.rohcurrency.ether_trader.ui_scale", scaleText())));
            }, false));
        // Initial tooltip for the starting scale; the click handler replaces it on each cycle.
        scaleButton.m_257544_(Tooltip.m_257550_(
                tr("gui.rohcurrency.ether_trader.ui_scale", scaleText())));

        // Asks the server to reroll this trader's offers.
        refreshButton = this.m_142416_(new ThemedButton(
            f_97735_ + RESTOCK_X, f_97736_ + RESTOCK_Y, RESTOCK_SZ, RESTOCK_SZ,
            Component.m_237113_("⟳"),
            b -> {
                // Clicks are ignored while a popup is open, since a reroll would leave an open buy
                // popup pointing at an index from the old list.
                if (isAnyPopupOpen()) return;
                // Both close calls run anyway to reset quantity and error state, and the list goes
                // back to the top for the new offers.
                closeBuyPopup(); closeSellPopup();
                scrollIndex = 0;
                clampScroll();
                // A negative id means the menu has no trader entity to name, so only the local
                // reset happens and no packet is sent.
                int eid = f_97732_.getTraderEntityId();
                if (eid >= 0) {
                    ModNetwork.CHANNEL.sendToServer(new RerollTraderOffersC2SPacket(eid));
                }
            }, false));
        refreshButton.m_257544_(Tooltip.m_257550_(
                tr("gui.rohcurrency.ether_trader.refresh.tooltip")));

        // Clamping and syncing once here lets the first frame start with a valid scroll position
        // and correct enabled states.
        clampScroll();
        syncButtonState();
    }

    private void syncButtonState() {
        // Sell needs both no open popup and a positive well value, while scale and refresh need
        // only no popup. It is called every frame from m_88315_, so the states follow slot
        // changes.
        if (sellButton != null)      sellButton.f_93623_    = !isAnyPopupOpen() && computeSellTotalClient() > 0L;
        if (scaleButton != null)     scaleButton.f_93623_   = !isAnyPopupOpen();
        if (refreshButton != null)   refreshButton.f_93623_ = !isAnyPopupOpen();
    }
    /**
     * Both popups share this one gate; any selected offer counts as an open buy popup.
     */
    private boolean isAnyPopupOpen() { return selectedOffer >= 0 || sellPopupOpen; }

    private void cycleScale() {
        // Cycles 1.00 → 1.25 → 0.75 → 1.00. Exact float equality works because uiScale only ever
        // receives these literals, and any other value falls back to 1.00.
        if (uiScale == 1.00f) uiScale = 1.25f;
        else if (uiScale == 1.25f) uiScale = 0.75f;
        else uiScale = 1.00f;
    }

    /**
     * Truncates to a whole percent: 1.25 × 100 gives "125%" and 0.75 gives "75%".
     */
    private String scaleText() { return (int) (uiScale * 100.0F) + "%"; }

    /**
     * Eight rows, clamped to 1 through MAX_OFFERS so that a smaller offer cap shrinks the list.
     */
    private int visibleRows() { return Mth.m_14045_(8, 1, EtherTraderMenu.MAX_OFFERS); }
    private int offerCount() { return f_97732_.getOffers().size(); }

    private void clampScroll() {
        // For example, 12 offers and 8 rows give maxScroll 4, so scrollIndex stays between 0 and
        // 4; with 5 offers maxScroll is 0 and the list cannot scroll.
        int maxScroll = Math.max(0, offerCount() - visibleRows());
        scrollIndex = Mth.m_14045_(scrollIndex, 0, maxScroll);
    }

    /**
     * Covers the whole left panel rather than just the rows, so the wheel scrolls from anywhere
     * over the shop, including its label and hint.
     */
    private boolean isInListArea(int mx, int my) {
        int x1 = f_97735_ + LEFT_X, y1 = f_97736_ + LEFT_Y;
        return mx >= x1 && mx < x1 + LEFT_W && my >= y1 && my < y1 + LEFT_H;
    }

    private int rowAt(int mx, int my) {
        int x1 = f_97735_ + LIST_X, x2 = x1 + LIST_W;
        // The hit area ends after the visible rows rather than at LIST_H; rows past the last offer
        // return -1 below.
        int y1 = f_97736_ + LIST_Y,  y2 = y1 + visibleRows() * ROW_H;
        if (mx < x1 || mx >= x2 || my < y1 || my >= y2) return -1;
        // With scrollIndex 3 and the mouse 45px below the list top, row = 45 / 19 = 2 and the
        // offer index is 5.
        int row = (my - y1) / ROW_H;
        int idx = scrollIndex + row;
        return (idx >= 0 && idx < offerCount()) ? idx : -1;
    }

    /**
     * Sums sellValueOf over the first SELL_SLOTS menu slots, which this screen treats as the sell
     * well; empty slots are summed too, at whatever sellValueOf returns for them.
     */
    private long computeSellTotalClient() {
        long total = 0;
        for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++)
            total += EtherTraderMenu.sellValueOf(f_97732_.m_38853_(i).m_7993_());
        return total;
    }

    // ---- Popup geometry (shared by render + input) ----------------------
    private int popW() { return 220; }
    /**
     * Popups are 220×112 and centered on the panel through popX and popY, all in panel space
     * before the scale transform.
     */
    private int popH() { return 112; }
    private int popX() { return f_97735_ + f_97726_ / 2 - popW() / 2; }
    private int popY() { return f_97736_ + f_97727_ / 2 - popH() / 2; }

    /**
     * Buy and Cancel sit 12px in from each side and 26px above the popup's bottom; with width 220
     * and two 86-wide buttons that leaves a 24px gap between them (220 - 24 - 172).
     */
    private int buyX()  { return popX() + 12; }
    private int buyY()  { return popY() + popH() - 26; }
    private int buyW()  { return 86; }
    private int buyH()  { return 18; }
    private int cancelX() { return popX() + popW() - 12 - 86; }
    private int cancelY() { return buyY(); }
    private int cancelW() { return 86; }
    private int cancelH() { return 18; }

    /**
     * The sell popup's OK and Cancel rectangles use the same values as buyX through cancelH.
     */
    private int sellOkX() { return popX() + 12; }
    private int sellOkY() { return popY() + popH() - 26; }
    private int sellOkW() { return 86; }
    private int sellOkH() { return 18; }
    private int sellCancelX() { return popX() + popW() - 12 - 86; }
    private int sellCancelY() { return sellOkY(); }
    private int sellCancelW() { return 86; }
    private int sellCancelH() { return 18; }

    // ---- Buy-popup helpers ----------------------------------------------
    private void closeBuyPopup() { selectedOffer = -1; buyQty = 1; buyErrorTicks = 0; buyErrorMsg = Component.m_237119_(); }
    private void closeSellPopup() { sellPopupOpen = false; }

    /** Favor-aware per-unit price of offer {@code index}. */
    private int unitPrice(int index) { return f_97732_.priceAt(index); }

    /**
     * Returns 0 for no selection, an out-of-range index or a non-positive price; otherwise it
     * returns price times quantity as a long, for example 750 × 64 = 48000.
     */
    private long selectedTotalPrice() {
        if (selectedOffer < 0 || selectedOffer >= f_97732_.getOffers().size()) return 0L;
        int priceEach = unitPrice(selectedOffer);
        if (priceEach <= 0) return 0L;
        return (long) priceEach * buyQty;
    }

    /**
     * Compares the synced client balance with the total; when selectedTotalPrice returns 0, any
     * balance of at least 0 passes.
     */
    private boolean canBuySelected() {
        if (selectedOffer < 0 || selectedOffer >= f_97732_.getOffers().size()) return false;
        return ClientEtherData.get() >= selectedTotalPrice();
    }

    /** Most we can afford of the selected offer (at least 1, capped). */
    private int maxQtyForSelected() {
        // Falls back to 1 for no selection or an invalid price, so the stepper always has a valid
        // range.
        if (selectedOffer < 0 || selectedOffer >= f_97732_.getOffers().size()) return 1;
        EtherTraderMenu.Offer o = f_97732_.getOffers().get(selectedOffer);
        int priceEach = unitPrice(selectedOffer);
        if (priceEach <= 0) return 1;
        // Counts whole units affordable, with a floor of 1: a balance of 1000 at 30 each gives 33,
        // while a balance of 10 gives 0, raised to 1, so the popup still offers one unit and a Buy
        // click then shows the deficit.
        long afford = Math.max(1L, ClientEtherData.get() / priceEach);
        // Cap: 64 for stackable items, 16 otherwise.
        int cap = o.stack().m_41741_() > 1 ? 64 : 16;
        // The result is clamped to 1 through cap, so 33 stays 33, while a balance of 5000 at 30
        // each (166 units) becomes 64 for a stackable item.
        return (int) Math.max(1L, Math.min(afford, cap));
    }

    /** Show the buy error (red, with the deficit) above the action buttons. */
    private void showBuyError(long need) {
        if (need < 0) need = 0L; // never show a negative deficit
        // Shown for 60 ticks; m_181908_ counts it down, and any stepper click clears it early.
        buyErrorTicks = 60;
        buyErrorMsg = tr("gui.rohcurrency.ether_trader.not_enough", money(need));
    }

    /** Our buttons get the click before the shop-list rows do. */
    private boolean clickTopWidgetsFirst(double mx, double my, int button) {
        // Handles only the primary mouse button. Each widget is tried only if active and under the
        // cursor, in refresh, scale, sell order, and the first match returns its own click result.
        if (button != 0) return false;
        if (refreshButton != null && refreshButton.f_93623_ && refreshButton.m_5953_(mx, my))
            return refreshButton.m_6375_(mx, my, button);
        if (scaleButton != null && scaleButton.f_93623_ && scaleButton.m_5953_(mx, my))
            return scaleButton.m_6375_(mx, my, button);
        if (sellButton != null && sellButton.f_93623_ && sellButton.m_5953_(mx, my))
            return sellButton.m_6375_(mx, my, button);
        return false;
    }

    // ========================================================================
    // INPUT
    // ========================================================================

    /**
     * Mouse coordinates arrive in real-window space; everything below works in
     * the GUI's own scaled space, so we round-trip through the scale
     * transform (inverse on the way in, forward via the pose stack on the way out).
     */
    private float effScale() { return uiScale * fitScale(); }
    /** Center of the panel; the scale transform pivots around it. */
    private float guiCenterX() { return f_97735_ + f_97726_ / 2f; }
    /**
     * The pivot is the panel's center in panel space, shared by the pose transform, the unscale
     * helpers and scissorScaled.
     */
    private float guiCenterY() { return f_97736_ + f_97727_ / 2f; }
    /**
     * Inverse of the draw transform. With center 200 and scale 0.5, a mouse at window x 150 maps
     * to (150 - 200) / 0.5 + 200 = 100.
     */
    private int unscaleX(double mouseX) { float cx = guiCenterX(); return (int) ((mouseX - cx) / effScale() + cx); }
    private int unscaleY(double mouseY) { float cy = guiCenterY(); return (int) ((mouseY - cy) / effScale() + cy); }

    /** Scissor rect given in GUI space, converted through the pose transform. */
    private void scissorScaled(GuiGraphics g, int x, int y, int w, int h) {
        // Forward transform (p - c)·s + c applied to both corners, giving the clip rectangle in
        // the window space the clip works in.
        float s = effScale(), cx = guiCenterX(), cy = guiCenterY();
        g.m_280588_(Math.round((x - cx) * s + cx), Math.round((y - cy) * s + cy),
                        Math.round((x + w - cx) * s + cx), Math.round((y + h - cy) * s + cy));
    }

    /** Largest scale that fits the panel INTO the window (only ever shrinks), so
     *  "100%" always means "the whole shop visible", never edge-cropped. */
    private float fitScale() {
        // A zero panel size would divide by zero, so scale 1 is used instead.
        if (f_97726_ <= 0 || f_97727_ <= 0) return 1.0f;
        // Ratio of window to panel size on each axis; a 300-wide window and a 360-wide panel give
        // 0.833, and the smaller axis ratio wins, capped at 1.
        float fw = (float) f_96543_ / f_97726_, fh = (float) f_96544_ / f_97727_;
        return Math.min(1.0f, Math.min(fw, fh));
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Unscaled first, so the list-area test uses panel coordinates.
        int ux = unscaleX(mouseX), uy = unscaleY(mouseY);
        // Wheel input is swallowed while a popup is open so the list does not move behind it.
        if (isAnyPopupOpen()) return true;
        if (isInListArea(ux, uy)) {
            int maxScroll = Math.max(0, offerCount() - visibleRows());
            // One row per wheel event regardless of delta size; a negative delta scrolls down,
            // anything else scrolls up.
            if (delta < 0) scrollIndex = Mth.m_14045_(scrollIndex + 1, 0, maxScroll);
            else           scrollIndex = Mth.m_14045_(scrollIndex - 1, 0, maxScroll);
            return true;
        }
        // Outside the list, the base screen receives the unscaled position.
        return super.m_6050_(ux, uy, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // All hit tests below compare unscaled coordinates with panel-space rectangles.
        int ux = unscaleX(mouseX), uy = unscaleY(mouseY);

        // The sell popup is modal: every click is consumed here, whichever mouse button it is.
        if (sellPopupOpen) {
            if (button == 0) {
                boolean inside = ux >= popX() && ux < popX() + popW()
                              && uy >= popY() && uy < popY() + popH();
                // OK sends a SellItemsC2SPacket, which carries no fields, and closes the popup
                // without waiting for a reply.
                if (ux >= sellOkX() && ux < sellOkX() + sellOkW() && uy >= sellOkY() && uy < sellOkY() + sellOkH()) {
                    ModNetwork.CHANNEL.sendToServer(new SellItemsC2SPacket());
                    closeSellPopup();
                    return true;
                }
                if (ux >= sellCancelX() && ux < sellCancelX() + sellCancelW() && uy >= sellCancelY() && uy < sellCancelY() + sellCancelH()) {
                    closeSellPopup();
                    return true;
                }
                // A left click outside the popup dismisses it; a click inside that hits no button
                // does nothing.
                if (!inside) closeSellPopup();
            }
            return true;
        }

        // The buy popup is modal in the same way, consuming every click.
        if (selectedOffer >= 0) {
            if (button == 0) {
                boolean inside = ux >= popX() && ux < popX() + popW()
                              && uy >= popY() && uy < popY() + popH();
                // [-] / [+] quantity stepper
                int x = popX(), y = popY(), w = popW(), qb = 14, qY = y + 56;
                // Stepper geometry must match renderBuyPopup: plus sits 12px from the right edge
                // and minus 4px to its left, both 14×14 at y + 56.
                int qPlusX = x + w - 12 - qb, qMinusX = qPlusX - 4 - qb;
                if (uy >= qY && uy < qY + qb) {
                    if (ux >= qMinusX && ux < qMinusX + qb) {
                        // Each step clamps again to the affordable maximum and hides any shown
                        // error.
                        buyQty = Mth.m_14045_(buyQty - 1, 1, maxQtyForSelected()); buyErrorTicks = 0; return true;
                    }
                    if (ux >= qPlusX && ux < qPlusX + qb) {
                        buyQty = Mth.m_14045_(buyQty + 1, 1, maxQtyForSelected()); buyErrorTicks = 0; return true;
                    }
                }
                // Buy sends the packet only when the client-side check passes; otherwise it shows
                // the deficit and sends nothing.
                if (ux >= buyX() && ux < buyX() + buyW() && uy >= buyY() && uy < buyY() + buyH()) {
                    if (canBuySelected()) {
                        ModNetwork.CHANNEL.sendToServer(new BuyOfferC2SPacket(selectedOffer, buyQty));
                        closeBuyPopup();
                    } else {
                        // Deficit is total minus balance, so a total of 450 with a balance of 300
                        // shows 150; showBuyError turns a negative value into 0.
                        showBuyError(selectedTotalPrice() - ClientEtherData.get());
                    }
                    return true;
                }
                if (ux >= cancelX() && ux < cancelX() + cancelW() && uy >= cancelY() && uy < cancelY() + cancelH()) {
                    closeBuyPopup();
                    return true;
                }
                // As with the sell popup, a click outside closes it and a click inside on empty
                // space is ignored.
                if (!inside) closeBuyPopup();
            }
            return true;
        }

        // With no popup open, the top buttons get the first chance, ahead of the list rows and the
        // base handler.
        if (clickTopWidgetsFirst(ux, uy, button)) return true;

        if (button == 0) {
            // A row click opens the buy popup for that offer with a fresh quantity and error
            // state.
            int idx = rowAt(ux, uy);
            if (idx >= 0) {
                selectedOffer = idx;
                buyQty = 1; buyErrorTicks = 0; buyErrorMsg = Component.m_237119_();
                return true;
            }
        }
        // Everything else, slot clicks included, goes to the base screen in unscaled coordinates.
        return super.m_6375_(ux, uy, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releases use the same unscaled space as presses, so slot handling sees matching
        // positions.
        return super.m_6348_(unscaleX(mouseX), unscaleY(mouseY), button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Drag distances are divided by the effective scale as well, turning window pixels into
        // panel pixels.
        return super.m_7979_(unscaleX(mouseX), unscaleY(mouseY), button, dragX / effScale(), dragY / effScale());
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Any key closes an open popup and is consumed; while a popup is open the key never
        // reaches the base screen.
        if (sellPopupOpen)      { closeSellPopup(); return true; }
        if (selectedOffer >= 0) { closeBuyPopup();  return true; }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // ========================================================================
    // RENDER
    // ========================================================================

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Refresh the button enabled states every frame.
        syncButtonState();
        // The mouse position is converted into panel space once per frame for every hover test.
        int ux = unscaleX(mouseX), uy = unscaleY(mouseY);

        // Background scrim in screen space, then the whole GUI is drawn
        // through the scale transform.
        this.m_280273_(g);
        // Scales about the panel center by moving the center to the origin, scaling and moving it
        // back; the net mapping is (p - c)·s + c, the inverse of unscaleX and unscaleY.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(guiCenterX(), guiCenterY(), 0);
        g.m_280168_().m_85841_(effScale(), effScale(), 1);
        g.m_280168_().m_252880_(-guiCenterX(), -guiCenterY(), 0);
        // Base rendering receives unscaled mouse coordinates, so its own hover checks match the
        // scaled drawing.
        super.m_88315_(g, ux, uy, partialTick);

        // Hover effects and tooltips are skipped under a popup so they do not show through it.
        if (!isAnyPopupOpen()) {
            highlightSellablePlayerItems(g);
            this.m_280072_(g, ux, uy);
            renderListTooltip(g, ux, uy);
            renderFavorTooltip(g, ux, uy);
        }

        // Popups are drawn last, after the tooltips, and lift themselves in z inside their own
        // methods.
        renderBuyPopup(g, ux, uy);
        renderSellPopup(g, ux, uy);
        // Pops the scale transform pushed above.
        g.m_280168_().m_85849_();
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Draws the static chrome and panels in back-to-front order: shadow, window, header, favor
        // bar, shop, balance, inventory and sell well.
        int L = this.f_97735_, T = this.f_97736_;
        int acc = accent();

        // Soft drop shadow, then window chrome.
        rgrad(g, L + 3, T + 4, f_97726_, f_97727_, C_SHADOW, alpha(0, 0x30));
        // The window is drawn over a shadow offset 3px right and 4px down, so only the shadow's
        // right and bottom edges remain visible.
        panel(g, L, T, f_97726_, f_97727_, C_WIN_TOP, C_WIN_BOT, C_WIN_BORDER);
        // An accent-tinted row just inside the top border.
        g.m_280509_(L + 1, T + 1, L + f_97726_ - 1, T + 2, alpha(acc, 0x50)); // accent top light

        drawHeader(g, L, T, acc);
        drawFavorBar(g, L, T, acc);
        drawShopPanel(g, L, T, acc, mouseX, mouseY);
        drawBalanceCard(g, L, T, acc);
        drawInventoryPanel(g, L, T, acc);
        drawSellPanel(g, L, T, acc);

        // Keep scroll valid in case the offer list changed.
        clampScroll();
    }

    // ---- Header bar -----------------------------------------------------
    private void drawHeader(GuiGraphics g, int L, int T, int acc) {
        // The header spans the panel width less a 7px margin on each side.
        int x = L + HDR_X, y = T + HDR_Y;
        panel(g, x, y, HDR_W, HDR_H, C_PANEL_TOP, C_PANEL_BOT, C_PANEL_EDGE);
        int cx = x + HDR_W / 2;
        // Accent hairline along the bottom edge.
        hgrad(g, x + 2, y + HDR_H - 3, HDR_W / 2 - 2, 1, alpha(acc, 0), alpha(acc, 0xC0));
        // Mirrored second half of the hairline, so both halves peak at alpha 0xC0 at the center.
        hgrad(g, cx, y + HDR_H - 3, HDR_W / 2 - 2, 1, alpha(acc, 0xC0), alpha(acc, 0));

        Component t = this.f_96539_.m_6881_().m_130940_(ChatFormatting.BOLD);
        // The title width centers the text and places the diamonds, the left one 11px before the
        // text and the right one 9px after it.
        int tw = this.f_96547_.m_92852_(t);
        int ty = y + (HDR_H - 8) / 2;
        // Diamond ornaments flanking the title.
        diamond(g, cx - tw / 2 - 11, ty + 3, acc);
        diamond(g, cx + tw / 2 + 9, ty + 3, acc);
        g.m_280614_(this.f_96547_, t, cx - tw / 2, ty, C_TEXT, false);
    }

    /**
     * A 3-wide, 5-tall plus shape: a 1×5 vertical stroke over a 3×3 block, centered on x + 1, y.
     */
    private void diamond(GuiGraphics g, int x, int y, int col) {
        g.m_280509_(x + 1, y - 2, x + 2, y + 3, col);
        g.m_280509_(x,     y - 1, x + 3, y + 2, col);
    }

    // ---- Favor status bar (just below the header) -----------------------
    // Rank diamond + level, % to next rank, a progress track with divider
    // ticks, and a flash+glow on rank-up (see playFavorLevelUp).

    /** Starts the rank-up flash on the favor bar. */
    public void playFavorLevelUp() { this.favorFlashTicks = 40; }

    /** The buy error and the rank-up flash run out in game ticks. */
    @Override
    protected void m_181908_() {
        // Runs once per client tick, so 60 and 40 ticks last about three and two seconds at the
        // standard 20 ticks per second.
        if (buyErrorTicks > 0) buyErrorTicks--;
        if (favorFlashTicks > 0) favorFlashTicks--;
    }

    /**
     * Hit test in panel space, used only for the tooltip.
     */
    private boolean isOverFavorBar(int mx, int my) {
        int x = this.f_97735_ + FAV_X, y = this.f_97736_ + FAV_Y;
        return mx >= x && mx < x + FAV_W && my >= y && my < y + FAV_H;
    }

    private void drawFavorBar(GuiGraphics g, int L, int T, int acc) {
        FavorState f = f_97732_.getFavor();
        int x = L + FAV_X, y = T + FAV_Y;
        int glow = acc;
        // While flashing, glow pulses up to 55% toward white; |sin(ticks × 0.35)| repeats about
        // every nine ticks, so the 40-tick flash gives roughly four and a half pulses.
        if (favorFlashTicks > 0) {                       // level-up flash glow
            float t = (float) Math.abs(Math.sin(favorFlashTicks * 0.35)) * 0.55f;
            glow = lerpCol(acc, 0xFFFFFFFF, t);
        }
        // At or above MAX_LEVEL the bar shows full and both labels take the glow color.
        boolean maxed = f.level() >= TraderFavor.MAX_LEVEL;

        // Diamond + rank label on the left.
        diamond(g, x + 2, y + 5, glow);
        Component lv = tr("gui.rohcurrency.favor.level", f.level());
        g.m_280614_(this.f_96547_, lv, x + 8, y + 1, maxed ? glow : C_TEXT, false);
        // % to next rank — or MAX once there's nothing left to climb.
        Component right = maxed ? tr("gui.rohcurrency.favor.max")
                : Component.m_237113_(Math.round(TraderFavor.progress(f.volume()) * 100.0F) + "%");
        // The shown percent is progress rounded, so 0.374 gives 37%; this label's width decides
        // where the track has to end.
        int rw = this.f_96547_.m_92852_(right);
        g.m_280614_(this.f_96547_, right, x + FAV_W - rw, y + 1, maxed ? glow : C_MUTED, false);

        // Progress track fills whatever width the two labels left over.
        int barX = x + 8 + this.f_96547_.m_92852_(lv) + 8, barW = x + FAV_W - rw - 8 - barX;
        // With too little room left, the track is skipped entirely instead of drawing a sliver.
        if (barW < 8) return;
        int barY = y + 3, barH = FAV_H - 6;
        rgrad(g, barX, barY, barW, barH, 0xFF070A0E, 0xFF070A0E);
        g.m_280509_(barX + 1, barY + 1, barX + barW - 1, barY + barH - 1, 0xFF141A22);
        int inner = barW - 2;
        // Fill width inside the one-pixel border: a maxed bar fills completely whatever the
        // progress, otherwise for example 275 × 0.4 = 110 pixels.
        int fill = maxed ? inner : (int) (inner * TraderFavor.progress(f.volume()));
        if (fill > 0) {
            hgrad(g, barX + 1, barY + 1, fill, barH - 2, lerpCol(glow, 0xFF000000, 0.45f), glow);
            // A lighter one-pixel cap marks the leading edge of the fill.
            g.m_280509_(barX + fill, barY + 1, barX + fill + 1, barY + barH - 1, lerpCol(glow, 0xFFFFFFFF, 0.5f));
        }
        // Divider ticks at 1/4, 1/2 and 3/4 of the track.
        for (int i = 1; i <= 3; i++) {
            // Ticks fall at integer quarters of the inner width, so an inner width of 275 puts
            // them at offsets 68, 137 and 206.
            int tick = barX + 1 + inner * i / 4;
            g.m_280509_(tick, barY, tick + 1, barY + barH, alpha(0xFF000000, 0x55));
        }
    }

    /** Hover text: current points, the next threshold and the current discount. */
    private void renderFavorTooltip(GuiGraphics g, int mouseX, int mouseY) {
        // Builds the lines in order: title, current points, the max-rank note or the points needed
        // for the next level, a blank spacer, then the discount lines.
        if (!isOverFavorBar(mouseX, mouseY)) return;
        FavorState f = f_97732_.getFavor();
        List<Component> lines = new ArrayList<>();
        lines.add(tr("gui.rohcurrency.favor.tooltip.title").m_6881_().m_130940_(ChatFormatting.BOLD));
        lines.add(tr("gui.rohcurrency.favor.tooltip.points",
                fmtMoney(TraderFavor.pointsOf(f.volume())))
                .m_6881_().m_130940_(ChatFormatting.GRAY));
        if (f.level() >= TraderFavor.MAX_LEVEL) {
            lines.add(tr("gui.rohcurrency.favor.tooltip.max").m_6881_().m_130940_(ChatFormatting.GOLD));
        } else {
            // Remaining volume to the next level is converted into points with pointsCeil before
            // formatting, and the target named is level + 1.
            lines.add(tr("gui.rohcurrency.favor.tooltip.next",
                    fmtMoney(TraderFavor.pointsCeil(TraderFavor.volumeToNext(f.volume()))),
                    f.level() + 1).m_6881_().m_130940_(ChatFormatting.GRAY));
        }
        lines.add(Component.m_237119_());
        // Discount wording has three cases: none at 0%, all offers at max level, and otherwise a
        // count of discounted offers taken from the favor state.
        if (f.percent() <= 0) {
            lines.add(tr("gui.rohcurrency.favor.tooltip.no_discount")
                    .m_6881_().m_130940_(ChatFormatting.DARK_GRAY));
        } else if (f.level() >= TraderFavor.MAX_LEVEL) {
            lines.add(tr("gui.rohcurrency.favor.tooltip.discount_all", f.percent())
                    .m_6881_().m_130940_(ChatFormatting.GREEN));
        } else {
            lines.add(tr("gui.rohcurrency.favor.tooltip.discount_some",
                    f.discountedCount(), f.percent())
                    .m_6881_().m_130940_(ChatFormatting.GREEN));
        }
        // The extra note appears whenever any discount applies.
        if (f.percent() > 0) {
            lines.add(tr("gui.rohcurrency.favor.tooltip.also", f.percent())
                    .m_6881_().m_130940_(ChatFormatting.DARK_GRAY));
        }
        // Drawn at the panel-space mouse position inside the scaled pose, so it lines up with the
        // bar.
        g.m_280666_(this.f_96547_, lines, mouseX, mouseY);
    }

    // ---- Shop offers panel ----------------------------------------------
    private void drawShopPanel(GuiGraphics g, int L, int T, int acc, int mouseX, int mouseY) {
        // Shop panel layering: the outer panel and section label first, then the list inset, the
        // rows and the hint.
        int x = L + LEFT_X, y = T + LEFT_Y;
        panel(g, x, y, LEFT_W, LEFT_H, C_PANEL_TOP, C_PANEL_BOT, C_PANEL_EDGE);
        sectionLabel(g, tr("gui.rohcurrency.ether_trader.shop_offers"), x + 8, y + 6, acc);

        // The inset reaches 3px left of and above the rows, 3px below them and 5px right, far
        // enough to enclose the scrollbar at x 167 to 169.
        inset(g, L + LIST_X - 3, T + LIST_Y - 3, LIST_W + 8, LIST_H + 6);
        drawList(g, L, T, acc, mouseX, mouseY);

        // Hint under the list frame.
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.hint"),
                L + LIST_X - 1, T + HINT_Y, C_MUTED, false);
    }

    /**
     * Draws offers start to end - 1, with end capped by the offer count, so a short list draws
     * fewer rows and leaves no blank ones.
     */
    private void drawList(GuiGraphics g, int L, int T, int acc, int mouseX, int mouseY) {
        int rowX = L + LIST_X, listY = T + LIST_Y;
        int rows = visibleRows();
        int start = scrollIndex, end = Math.min(offerCount(), start + rows);
        // The balance is read once per frame, so every row's affordability test uses the same
        // value.
        long bal = ClientEtherData.get();
        // Records whether any row ran the marquee this frame; if none did, the marquee resets so
        // that hovering a row again starts from its beginning.
        boolean marqueeSeen = false;

        for (int i = start; i < end; i++) {
            int yy = listY + (i - start) * ROW_H;
            // Row hover is tested against the full row band, in the same coordinates used to draw
            // it.
            boolean hovered = mouseX >= rowX && mouseX < rowX + LIST_W
                           && mouseY >= yy   && mouseY < yy + ROW_H;

            // Row chrome: hover accent band, zebra stripe otherwise.
            if (hovered) {
                hgrad(g, rowX, yy, LIST_W, ROW_H, alpha(acc, 0x38), alpha(acc, 0x08));
                g.m_280509_(rowX, yy, rowX + 2, yy + ROW_H, acc);
            } else if (((i - start) & 1) == 1) {
                g.m_280509_(rowX, yy, rowX + LIST_W, yy + ROW_H, 0x0CFFFFFF);
            }

            EtherTraderMenu.Offer o = f_97732_.getOffers().get(i);
            ItemStack st = o.stack();

            slotFrame(g, rowX + 3, yy + 1, hovered, acc);
            g.m_280480_(st, rowX + 4, yy + 2);

            // Price pill with the favor-aware price: accent-tinted when favor
            // discounts it, red when the balance can't cover it.
            boolean sale = f_97732_.getFavor().isDiscounted(i);
            // The price comes from unitPrice, which returns the menu's priceAt with favor already
            // applied; affordability compares the price of a single unit with the balance.
            int shown = unitPrice(i);
            boolean afford = bal >= shown;
            Component price = money(shown);
            // The pill is the text width plus 5px of padding on each side, plus 6px for the sale
            // triangle, right-aligned 4px from the row edge.
            int pw = this.f_96547_.m_92852_(price), pillW = pw + 10 + (sale ? 6 : 0);
            int px = rowX + LIST_W - 4 - pillW, py = yy + 3;
            String name = st.m_41786_().getString();
            int nameX = rowX + 26, nameY = yy + 6;
            // The name gets the space up to 4px before the pill, but never less than 16px.
            int nameMax = Math.max(16, px - 4 - nameX);     // keep the name off the pill
            int nameCol = hovered ? C_TEXT : C_SUB;
            // Three cases: a name that fits is drawn plainly, a too-wide hovered name slides as a
            // marquee, and any other too-wide name is cut to 8px less than the room and given an
            // ellipsis.
            if (this.f_96547_.m_92895_(name) <= nameMax) {
                g.m_280056_(this.f_96547_, name, nameX, nameY, nameCol, false);
            } else if (hovered) {
                drawMarqueeName(g, name, nameX, nameY, nameMax, nameCol, i);
                marqueeSeen = true;
            } else {
                g.m_280056_(this.f_96547_,
                    this.f_96547_.m_92834_(name, nameMax - 8) + "…", nameX, nameY, nameCol, false);
            }
            int pillTop, pillBot, pillEdge, priceCol;
            // Unaffordable wins over sale, so a discounted price the balance cannot cover is still
            // shown in the danger color.
            if (!afford) {
                pillTop  = hovered ? 0xFF222C39 : 0xFF161C24;
                pillBot  = hovered ? 0xFF1A222D : 0xFF11161D;
                pillEdge = alpha(C_DANGER, 0x99);
                priceCol = C_DANGER;
            } else if (sale) {
                pillTop  = lerpCol(acc, 0xFF000000, hovered ? 0.12f : 0.24f);
                pillBot  = lerpCol(acc, 0xFF000000, hovered ? 0.36f : 0.46f);
                pillEdge = hovered ? lerpCol(acc, 0xFFFFFFFF, 0.35f) : acc;
                priceCol = 0xFFFFFFFF;
            } else {
                pillTop  = hovered ? 0xFF222C39 : 0xFF161C24;
                pillBot  = hovered ? 0xFF1A222D : 0xFF11161D;
                pillEdge = hovered ? acc : alpha(acc, 0x88);
                priceCol = hovered ? C_TEXT : C_SUB;
            }
            // The pill is 14px tall and starts 3px below the row top, with the price text 3px
            // inside it.
            rgrad(g, px, py, pillW, 14, pillEdge, pillEdge);
            rgrad(g, px + 1, py + 1, pillW - 2, 12, pillTop, pillBot);
            // Sale pills draw a small down-pointing triangle before the price.
            int textX = px + 5;
            // The triangle is rows of 5, 3 and 1 pixels narrowing downward, and the price text
            // shifts 6px right to clear it.
            if (sale) {
                int ax = px + 5, ay = py + 5;
                g.m_280509_(ax, ay, ax + 5, ay + 1, priceCol);
                g.m_280509_(ax + 1, ay + 1, ax + 4, ay + 2, priceCol);
                g.m_280509_(ax + 2, ay + 2, ax + 3, ay + 3, priceCol);
                textX += 6;
            }
            g.m_280614_(this.f_96547_, price, textX, py + 3, priceCol, false);
        }

        if (!marqueeSeen) marqueeRow = -1;
        // The scrollbar is drawn after the rows using the same visible-row count.
        drawScrollBar(g, L, T, acc, rows);
    }

    /** Slides a too-wide name back and forth while its row is hovered. */
    private void drawMarqueeName(GuiGraphics g, String name, int x, int y, int maxW, int col, int row) {
        // The timer restarts only when the hovered row changes, so the motion continues smoothly
        // across frames on the same row.
        if (marqueeRow != row) { marqueeRow = row; marqueeStart = Util.m_137550_(); }
        // over is how far the name must slide for its end to come into view.
        int over = this.f_96547_.m_92895_(name) - maxW;
        // Travel time at 22 px per second, at least 1 so the phase maths never divides by zero;
        // 44px of overflow takes 2000 ms.
        long travel = Math.max(1, (long) (over / MARQUEE_SPEED * 1000f));
        // One full cycle is hold, slide out, hold, slide back: with 2000 ms of travel, (900 +
        // 2000) × 2 = 5800 ms.
        long cycle = (MARQUEE_HOLD_MS + travel) * 2;
        long t = (Util.m_137550_() - marqueeStart) % cycle;
        int off;
        // For 44px of overflow the phases run as: 0 to 900 ms at offset 0, 900 to 2900 sliding to
        // over, 2900 to 3800 held at over, and 3800 to 5800 sliding back to 0.
        if (t < MARQUEE_HOLD_MS) off = 0;                                    // read start
        else if (t < MARQUEE_HOLD_MS + travel) off = (int) (over * (t - MARQUEE_HOLD_MS) / (float) travel);
        else if (t < MARQUEE_HOLD_MS * 2 + travel) off = over;               // read end
        else off = over - (int) (over * (t - MARQUEE_HOLD_MS * 2 - travel) / (float) travel);
        // Clips to the name box so the shifted text cannot draw over the icon or the pill; the box
        // is given in panel space and scissorScaled converts it for the transform.
        scissorScaled(g, x, y - 2, maxW, 12);
        g.m_280056_(this.f_96547_, name, x - off, y, col, false);
        // Releases the clip set just above.
        g.m_280618_();
    }

    private void drawScrollBar(GuiGraphics g, int L, int T, int acc, int rows) {
        // The track spans the full list height however many rows are filled.
        int barX = L + BAR_X, barY = T + LIST_Y;
        rgrad(g, barX, barY, BAR_W, LIST_H, 0xFF090C10, 0xFF090C10);
        int maxScroll = Math.max(0, offerCount() - rows);
        // The knob appears only when there is something to scroll.
        if (maxScroll > 0) {
            float t = (float) scrollIndex / maxScroll;
            // Knob height is the visible share of the list, at least 18px, so 8 of 20 offers gives
            // 152 × 0.4 = 60px.
            int knobH = Math.max(18, (int) (LIST_H * ((float) rows / Math.max(1, offerCount()))));
            // The knob travels the track height minus its own height in proportion to scrollIndex
            // / maxScroll; scroll 6 of 12 with a 60px knob sits 46px down.
            int knobY = barY + (int) ((LIST_H - knobH) * t);
            rgrad(g, barX, knobY, BAR_W, knobH, lerpCol(acc, 0xFFFFFFFF, 0.2f), lerpCol(acc, 0xFF000000, 0.35f));
        }
    }

    // ---- Right column: balance card / inventory / sell well -------------
    private void drawBalanceCard(GuiGraphics g, int L, int T, int acc) {
        int x = L + RIGHT_X, y = T + BAL_Y;
        // The top color is blended 10% toward the accent, and an accent bar just inside the left
        // border sets this card apart.
        panel(g, x, y, RIGHT_W, BAL_H, lerpCol(C_PANEL_TOP, acc, 0.10f), C_PANEL_BOT, C_PANEL_EDGE);
        g.m_280509_(x + 1, y + 1, x + 3, y + BAL_H - 1, acc); // accent left edge

        int ty = y + (BAL_H - 8) / 2;
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.balance"), x + 10, ty, C_MUTED, false);
        Component v = money(ClientEtherData.get());
        // The amount is right-aligned 10px from the card edge in the accent color.
        g.m_280614_(this.f_96547_, v, x + RIGHT_W - 10 - this.f_96547_.m_92852_(v), ty, acc, false);
    }

    private void drawInventoryPanel(GuiGraphics g, int L, int T, int acc) {
        int x = L + RIGHT_X, y = T + INV_Y;
        panel(g, x, y, RIGHT_W, INV_H, C_PANEL_TOP, C_PANEL_BOT, C_PANEL_EDGE);
        sectionLabel(g, tr("gui.rohcurrency.ether_trader.inventory"), x + 8, y + 4, acc);

        // Slot frames behind the player's main inventory grid and hotbar.
        int invX = L + EtherTraderMenu.PLAYER_X - 1,  invY = T + EtherTraderMenu.PLAYER_INV_Y - 1;
        int hotY = T + EtherTraderMenu.PLAYER_HOTBAR_Y - 1;
        // Each inset adds a 2px margin, one around the 9×3 main grid and another around the single
        // hotbar row.
        inset(g, invX - 2, invY - 2, 9 * 18 + 4, 3 * 18 + 4);
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++) slotFrame(g, invX + c * 18, invY + r * 18, false, acc);
        inset(g, invX - 2, hotY - 2, 9 * 18 + 4, 18 + 4);
        for (int c = 0; c < 9; c++) slotFrame(g, invX + c * 18, hotY, false, acc);
    }

    private void drawSellPanel(GuiGraphics g, int L, int T, int acc) {
        int x = L + RIGHT_X, y = T + SP_Y;
        panel(g, x, y, RIGHT_W, SP_H, C_PANEL_TOP, C_PANEL_BOT, C_PANEL_EDGE);
        sectionLabel(g, tr("gui.rohcurrency.ether_trader.sell_slot"), x + 8, y + 4, acc);

        // Sell-slot frames are placed in 18px steps from the menu's SELL_X and SELL_Y, offset one
        // pixel like the inventory frames.
        int sx = L + EtherTraderMenu.SELL_X - 1, sy = T + EtherTraderMenu.SELL_Y - 1;
        inset(g, sx - 2, sy - 2, EtherTraderMenu.SELL_SLOTS * 18 + 4, 18 + 4);
        for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
            boolean hasItem = !f_97732_.m_38853_(i).m_7993_().m_41619_();
            // Occupied slots are highlighted, and every slot lights up while the sell confirmation
            // is open.
            slotFrame(g, sx + i * 18, sy, sellPopupOpen || hasItem, acc);
        }
        // The estimate is computed again every frame and switches to the accent color once the
        // well holds value.
        long total = computeSellTotalClient();
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.estimated", money(total)),
                L + EST_X, T + EST_Y, total > 0 ? acc : C_MUTED, false);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { /* drawn with the background */ }

    // ---- Tooltips -------------------------------------------------------

    private void renderListTooltip(GuiGraphics g, int mouseX, int mouseY) {
        // Only a hovered row that holds an offer shows that offer stack's item tooltip.
        int idx = rowAt(mouseX, mouseY);
        if (idx < 0) return;
        EtherTraderMenu.Offer o = f_97732_.getOffers().get(idx);
        g.m_280153_(this.f_96547_, o.stack(), mouseX, mouseY);
    }

    // ---- Popups ---------------------------------------------------------

    private void popupFrame(GuiGraphics g, int x, int y, int w, int h, int acc) {
        // Dim the panel behind the popup.
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0x9E000000);
        // Drop shadow + chrome.
        rgrad(g, x + 3, y + 4, w, h, 0x66000000, alpha(0, 0x30));
        // Popup chrome repeats the main window's shadow-and-panel look, over a translucent dim
        // that covers only the panel rectangle.
        panel(g, x, y, w, h, C_WIN_TOP, C_WIN_BOT, C_WIN_BORDER);
        // An accent hairline just inside the top border.
        accentLine(g, x + 2, y + 1, w - 4, acc);
    }

    private void renderBuyPopup(GuiGraphics g, int mouseX, int mouseY) {
        // With no selection there is nothing to draw.
        if (selectedOffer < 0) return;
        // A selection past the end of the current list, for example after the offers shrank,
        // closes the popup silently.
        if (selectedOffer >= f_97732_.getOffers().size()) { selectedOffer = -1; return; }

        // Lifts the popup 500 units in z so it draws above the items rendered earlier in the list
        // and slots.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(0, 0, 500);

        int acc = accent();
        EtherTraderMenu.Offer o = f_97732_.getOffers().get(selectedOffer);
        ItemStack st = o.stack();

        int x = popX(), y = popY(), w = popW(), h = popH();
        popupFrame(g, x, y, w, h, acc);

        // Item well + name.
        slotFrame(g, x + 11, y + 13, true, acc);
        g.m_280480_(st, x + 12, y + 14);
        g.m_280614_(this.f_96547_, Component.m_237113_(st.m_41786_().getString()).m_130940_(ChatFormatting.BOLD),
                x + 34, y + 16, C_TEXT, false);

        // Price row: list price (strikethrough) vs the favor-price you pay.
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.price"), x + 34, y + 32, C_MUTED, false);
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.balance"), x + 34, y + 44, C_MUTED, false);
        // On sale, three parts are laid out left to right with 5px gaps: the price paid in the
        // accent, the list price struck through, and the percent-off tag.
        boolean sale = f_97732_.getFavor().isDiscounted(selectedOffer);
        int unit = unitPrice(selectedOffer);
        if (sale) {
            Component now = money(unit);
            g.m_280614_(this.f_96547_, now, x + 90, y + 32, acc, false);
            int ox = x + 90 + this.f_96547_.m_92852_(now) + 5;
            Component was = money(o.price()).m_6881_().m_130940_(ChatFormatting.STRIKETHROUGH);
            g.m_280614_(this.f_96547_, was, ox, y + 32, C_MUTED, false);
            Component tag = tr("gui.rohcurrency.favor.off", f_97732_.getFavor().percent());
            g.m_280614_(this.f_96547_, tag, ox + this.f_96547_.m_92852_(was) + 5, y + 32, lerpCol(acc, 0xFFFFFFFF, 0.25f), false);
        } else {
            g.m_280614_(this.f_96547_, money(unit), x + 90, y + 32, C_SUB, false);
        }
        // The balance is shown under the price so the two can be compared.
        g.m_280614_(this.f_96547_, money(ClientEtherData.get()), x + 90, y + 44, C_SUB, false);

        // Quantity stepper, right-aligned.
        int qb = 14, qY = y + 56;
        int qPlusX = x + w - 12 - qb, qMinusX = qPlusX - 4 - qb;
        boolean qMinusHover = mouseX >= qMinusX && mouseX < qMinusX + qb && mouseY >= qY && mouseY < qY + qb;
        boolean qPlusHover  = mouseX >= qPlusX  && mouseX < qPlusX + qb  && mouseY >= qY && mouseY < qY + qb;
        // The quantity is clamped here every frame because the affordable maximum moves with
        // balance and price while the popup is open.
        int maxQ = maxQtyForSelected();
        buyQty = Mth.m_14045_(buyQty, 1, maxQ);
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.qty_x", buyQty), x + 34, qY + 3, C_SUB, false);
        // The steppers are drawn disabled at the ends of the range; clicks there only clamp and
        // change nothing.
        button(g, qMinusX, qY, qb, qb, Component.m_237113_("-"), qMinusHover, buyQty > 1,    false);
        button(g, qPlusX,  qY, qb, qb, Component.m_237113_("+"), qPlusHover,  buyQty < maxQ, false);

        // Total = unit × qty.
        long total = selectedTotalPrice();
        // The total turns red when the client balance cannot cover it.
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.total_price", money(total)),
                x + 34, y + 74, canBuySelected() ? acc : C_DANGER, false);

        // Inline error feedback.
        if (buyErrorTicks > 0) {
            // The error strip sits 48px above the popup's bottom, above the buttons at 26px,
            // spanning the width less 12px margins.
            int bx = x + 12, by = y + h - 48, bw = w - 24, bh = 14;
            rgrad(g, bx, by, bw, bh, alpha(C_DANGER, 0x28), alpha(C_DANGER, 0x14));
            g.m_280509_(bx, by, bx + 2, by + bh, C_DANGER);
            g.m_280614_(this.f_96547_, buyErrorMsg, bx + 7, by + 3, C_DANGER, false);
        }

        // Buy is drawn disabled when the total can't be afforded.
        boolean canBuy = canBuySelected();
        boolean buyHover = mouseX >= buyX() && mouseX < buyX() + buyW() && mouseY >= buyY() && mouseY < buyY() + buyH();
        boolean cancelHover = mouseX >= cancelX() && mouseX < cancelX() + cancelW() && mouseY >= cancelY() && mouseY < cancelY() + cancelH();
        // Buy is drawn disabled when unaffordable but is still hit-tested in m_6375_, where a
        // click shows the deficit instead.
        button(g, buyX(), buyY(), buyW(), buyH(), tr("gui.rohcurrency.ether_trader.buy"), buyHover, canBuy, true);
        button(g, cancelX(), cancelY(), cancelW(), cancelH(), tr("gui.rohcurrency.ether_trader.cancel"), cancelHover, true, false);

        // Pops the z offset.
        g.m_280168_().m_85849_();
    }

    private void renderSellPopup(GuiGraphics g, int mouseX, int mouseY) {
        if (!sellPopupOpen) return;
        long total = computeSellTotalClient();
        // The popup closes itself once the well is worth nothing, for example after its items are
        // taken out.
        if (total <= 0L) { sellPopupOpen = false; return; }

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(0, 0, 500);

        int acc = accent();
        int x = popX(), y = popY(), w = popW(), h = popH();
        popupFrame(g, x, y, w, h, acc);

        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.confirm_sell").m_6881_().m_130940_(ChatFormatting.BOLD),
                x + 14, y + 18, C_TEXT, false);
        accentLine(g, x + 12, y + 32, w - 24, alpha(acc, 0x88));
        g.m_280614_(this.f_96547_, tr("gui.rohcurrency.ether_trader.total", money(total)), x + 14, y + 44, acc, false);

        // Mini preview of what's in the sell well.
        int psx = x + 14, psy = y + 60;
        // The preview uses 19px spacing, one more than the slot frames, and draws each non-empty
        // stack with both item calls at a one-pixel inset.
        for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
            ItemStack st = f_97732_.m_38853_(i).m_7993_();
            slotFrame(g, psx + i * 19, psy, !st.m_41619_(), acc);
            if (!st.m_41619_()) {
                g.m_280480_(st, psx + i * 19 + 1, psy + 1);
                g.m_280370_(this.f_96547_, st, psx + i * 19 + 1, psy + 1);
            }
        }

        boolean okHover = mouseX >= sellOkX() && mouseX < sellOkX() + sellOkW() && mouseY >= sellOkY() && mouseY < sellOkY() + sellOkH();
        boolean cancelHover = mouseX >= sellCancelX() && mouseX < sellCancelX() + sellCancelW() && mouseY >= sellCancelY() && mouseY < sellCancelY() + sellCancelH();
        // OK is always enabled because the popup is only drawn while the total is positive.
        button(g, sellOkX(), sellOkY(), sellOkW(), sellOkH(), tr("gui.rohcurrency.ether_trader.ok"), okHover, true, true);
        button(g, sellCancelX(), sellCancelY(), sellCancelW(), sellCancelH(), tr("gui.rohcurrency.ether_trader.cancel"), cancelHover, true, false);

        g.m_280168_().m_85849_();
    }

    private void highlightSellablePlayerItems(GuiGraphics g) {
        // Skips the highlight when either reference in the chain to the player's inventory is
        // null.
        if (f_96541_ == null || f_96541_.f_91074_ == null) return;
        Inventory inv = f_96541_.f_91074_.m_150109_();
        int acc = accent();
        // Only slots backed by the player's own inventory are checked, so the sell well and any
        // other container are left alone.
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.f_40218_ != inv) continue;
            ItemStack st = slot.m_7993_();
            if (st.m_41619_()) continue;
            // Items that sell for nothing get no highlight.
            if (EtherTraderMenu.sellValueOf(st) <= 0) continue;

            // Accent-edged frame + a small corner tick to echo the trader skin.
            int sx = f_97735_ + slot.f_40220_ - 1, sy = f_97736_ + slot.f_40221_ - 1;
            // A faint accent wash inside, a four-sided accent border, then an L-shaped tick in the
            // top-right corner, 4px across and 4px down.
            g.m_280509_(sx + 1, sy + 1, sx + 17, sy + 17, alpha(acc, 0x1E));
            int e = alpha(acc, 0xCC);
            g.m_280509_(sx, sy, sx + 18, sy + 1, e);
            g.m_280509_(sx, sy + 17, sx + 18, sy + 18, e);
            g.m_280509_(sx, sy, sx + 1, sy + 18, e);
            g.m_280509_(sx + 17, sy, sx + 18, sy + 18, e);
            g.m_280509_(sx + 13, sy + 1, sx + 17, sy + 2, acc);
            g.m_280509_(sx + 16, sy + 1, sx + 17, sy + 5, acc);
        }
    }
}
