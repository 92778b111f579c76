/*
 * Shows a trader's dialogue as a typewriter-style panel near the bottom of the screen, then offers
 * buttons that ask the server to open the trading or repair menu for the trader's entity.
 * Initialisation loads up to three translated pages and creates the buttons. Each tick reveals
 * more characters and refreshes which buttons are shown, while keys and clicks inside the panel
 * finish the current page, turn to the next one, or close the screen. The panel rectangle is
 * recomputed from the current page text and screen size wherever it is drawn, hit-tested, scrolled
 * or used to place buttons, so layout, input and rendering agree. Buttons become visible and
 * clickable only once the last page has been fully typed.
 */
package com.example.rohcurrency.client.screen;

import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.RequestOpenBlacksmithRepairMenuC2SPacket;
import com.example.rohcurrency.net.RequestOpenTraderMenuC2SPacket;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class TraderDialogueScreen extends Screen {

    /**
     * Id of the trader entity; within this class it is used only in the open-menu request packets.
     */
    private final int entityId;
    /**
     * Picks the translation keys for the pages and decides whether the repair button is shown and
     * placed.
     */
    private final TraderKind kind;

    /**
     * Dialogue pages; set during initialisation and never left empty, so the current page can
     * always be read.
     */
    private List<Component> pages;
    /**
     * Index into pages; advance raises it by one and never past the last page.
     */
    private int page = 0;

    private CapsuleButton closeBtn;
    private CapsuleButton tradeBtn;
    private CapsuleButton repairBtn; // Blacksmith only

    /* ------------------------------------------------------------
     * Typewriter + wood block scroll
     * ------------------------------------------------------------ */
    private String fullText = "";
    /**
     * Count of leading characters of fullText that are shown; it is capped at the text length and
     * reset to zero on each new page.
     */
    private int visibleChars = 0;

    /**
     * Characters revealed per tick, so a 60-character page finishes typing after 30 ticks.
     */
    private int charsPerTick = 2;      // fast
    /**
     * Tick counter that drives the cursor blink; render divides it by 8.
     */
    private int blinkTicks = 0;

    // wood-block scroll (lines)
    private int scrollLine = 0;        // 0 = baseline

    // use Minecraft's "uniform" font for the dialogue text
    private static final ResourceLocation FONT_UNIFORM = ResourceLocation.fromNamespaceAndPath("minecraft", "uniform");
    /**
     * Style that changes only the font; it is applied both to the drawn text and to every wrap
     * measurement, so the measured line breaks match the drawn ones.
     */
    private static final Style UNIFORM_STYLE = Style.f_131099_.m_131150_(FONT_UNIFORM);

    /* ------------------------------------------------------------
     * Layout (DARK SOULS UI)
     * ------------------------------------------------------------ */
    private static final float BOX_WIDTH_RATIO = 0.34f;
    /**
     * Lower bound on panel width; with the 0.34 ratio, screens narrower than about 883 pixels use
     * this width.
     */
    private static final int BOX_MIN_W = 300;

    private static final int BOX_PAD = 14;
    /**
     * Gap kept between the panel's bottom edge and the bottom of the screen.
     */
    private static final int BOX_BOTTOM_MARGIN = 70;

    private static final int BTN_H = 13;
    private static final int BTN_W = 59;
    private static final int BTN_GAP = 5;

    // vignette / panel
    private static final int FEATHER = 12;      // deeper soft edges
    private static final int OUTER_GLOW = 8;    // stronger outer shadow

    /* ------------------------------------------------------------
     * Palette (Dark Souls brass + stone + ember)
     * ------------------------------------------------------------ */
    // Panel background (charcoal)
    private static final int COL_BG_MAIN      = 0xB00B0C10; // semi-opaque charcoal
    private static final int COL_BG_TOPLINE   = 0x803B2E1E; // lighter top
    private static final int COL_BG_SIDE      = 0x802E2A24; // side darkness

    // Brass frame
    private static final int COL_BRASS_LIGHT  = 0xFFC9A667; // aged brass
    private static final int COL_BRASS_DARK   = 0xFF7D6538; // shadow brass

    // Steel / iron border
    private static final int COL_STEEL_EDGE   = 0x80343A42; // cold steel line

    // Text
    private static final int COL_TEXT_MAIN    = 0xFFEDE6D6; // parchment
    private static final int COL_TEXT_SHADOW  = 0x80120A06; // deep shadow

    // Ember accents
    private static final int COL_EMBER        = 0xFFFF9A3C; // lantern ember
    private static final int COL_EMBER_GLOW   = 0x40FF9A3C;

    // Hint
    private static final int COL_HINT         = 0xFFB9B3A6; // dusty
    private static final int COL_HINT_SHADOW  = 0x80110B07;

    /**
     * Only stores the target; pages and buttons are built later during initialisation, once the
     * screen size is known.
     */
    public TraderDialogueScreen(int entityId, TraderKind kind) {
        super(Component.m_237115_("screen.rohcurrency.trader_dialogue"));
        this.entityId = entityId;
        this.kind = kind;
    }

    private boolean isBlacksmith() {
        return kind == TraderKind.BLACKSMITH;
    }

    /**
     * Number of stacked buttons, used in the height BTN_H*n + BTN_GAP*(n-1) + 4: 53 pixels for the
     * blacksmith, 35 otherwise.
     */
    private int actionButtonCount() {
        return isBlacksmith() ? 3 : 2; // trade + [repair] + close
    }

    /**
     * Runs on every initialisation, including a window resize, so the dialogue restarts from the
     * first page. An empty page list becomes a single "..." page. All three buttons are always
     * created, including repair, and updateButtons then decides which are visible.
     */
    @Override
    protected void m_7856_() {
        pages = loadPages();
        if (pages == null || pages.isEmpty()) pages = List.of(Component.m_237113_("..."));

        page = 0;
        resetTyping();

        // The close button's tooltip repeats its own label.
        closeBtn = this.m_142416_(new CapsuleButton(0, 0, t("gui.rohcurrency.close", "Close"), b -> this.m_7379_(), BrassStyle.BRASS));
        closeBtn.setSize(BTN_W, BTN_H);
        closeBtn.m_257544_(Tooltip.m_257550_(closeBtn.m_6035_()));

        tradeBtn = this.m_142416_(new CapsuleButton(0, 0, t("gui.rohcurrency.trade", "Trade"), b -> {
            requestTrade();
        }, BrassStyle.EMBER));
        tradeBtn.setSize(BTN_W, BTN_H);
        tradeBtn.m_257544_(Tooltip.m_257550_(t("gui.rohcurrency.trade.tooltip", "Open merchant")));

        // Repair button (Blacksmith-only)
        repairBtn = this.m_142416_(new CapsuleButton(0, 0, t("gui.rohcurrency.repair", "Repair"), b -> {
            requestRepair();
        }, BrassStyle.BRASS));
        repairBtn.setSize(BTN_W, BTN_H);
        repairBtn.m_257544_(Tooltip.m_257550_(t("gui.rohcurrency.repair.tooltip", "Open repair service")));

        updateButtons();
        positionButtons();
    }

    /**
     * Returns the translated text when the active language has the key, otherwise the given
     * English literal, so a missing key never shows as its raw key.
     */
    private static Component t(String key, String en) {
        Language lang = Language.m_128107_();
        if (lang.m_6722_(key)) return Component.m_237115_(key);
        return Component.m_237113_(en);
    }

    /**
     * Builds keys such as dialogue.rohcurrency.trader.blacksmith.p1 from the lower-cased enum
     * name. Page one always exists and falls back to "...", while missing pages two and three are
     * dropped, so p1 and p3 alone give a two-page list.
     */
    private List<Component> loadPages() {
        String base = "dialogue.rohcurrency.trader." + kind.name().toLowerCase(Locale.ROOT);

        Component p1 = Language.m_128107_().m_6722_(base + ".p1")
                ? Component.m_237115_(base + ".p1")
                : Component.m_237113_("...");

        Component p2 = Language.m_128107_().m_6722_(base + ".p2")
                ? Component.m_237115_(base + ".p2")
                : null;

        Component p3 = Language.m_128107_().m_6722_(base + ".p3")
                ? Component.m_237115_(base + ".p3")
                : null;

        if (p2 == null && p3 == null) return List.of(p1);
        if (p3 == null) return List.of(p1, p2);
        if (p2 == null) return List.of(p1, p3);
        return List.of(p1, p2, p3);
    }

    /**
     * Resets typing state for the current page; the page is flattened to a plain string, and the
     * uniform style is applied again when it is drawn.
     */
    private void resetTyping() {
        fullText = pages.get(page).getString();
        visibleChars = 0;
        blinkTicks = 0;
        scrollLine = 0;
    }

    /**
     * Reveals up to charsPerTick more characters, advances the blink counter and refreshes the
     * buttons, which is how they appear once typing finishes on the last page.
     */
    @Override
    public void m_86600_() {
        if (!typingDone()) {
            visibleChars = Math.min(fullText.length(), visibleChars + charsPerTick);
        }
        blinkTicks++;
        updateButtons();
    }

    private boolean typingDone() {
        return visibleChars >= fullText.length();
    }

    private boolean isLastPage() {
        return page >= pages.size() - 1;
    }

    /**
     * Visibility and activity are set together, so a hidden button cannot be clicked; repair also
     * requires a blacksmith trader.
     */
    private void updateButtons() {
        boolean showActions = isLastPage() && typingDone();

        closeBtn.f_93624_ = showActions;
        closeBtn.f_93623_ = showActions;

        tradeBtn.f_93624_ = showActions;
        tradeBtn.f_93623_ = showActions;

        // Repair only for blacksmith
        boolean showRepair = showActions && isBlacksmith();
        repairBtn.f_93624_ = showRepair;
        repairBtn.f_93623_ = showRepair;
    }

    /**
     * The first press finishes typing the current page, the next turns to the following page, and
     * a press on the fully typed last page closes the screen. Buttons are refreshed at once rather
     * than on the next tick.
     */
    private void advance() {
        if (!typingDone()) {
            visibleChars = fullText.length();
            updateButtons();
            return;
        }

        if (!isLastPage()) {
            page++;
            resetTyping();
            updateButtons();
            return;
        }

        this.m_7379_();
    }

    /**
     * Every key other than escape advances the dialogue and is consumed, so no other key handling
     * runs while this screen is open.
     */
    @Override
    public boolean m_7933_(int key, int sc, int mods) {
        if (key == 256) { // ESC closes
            this.m_7379_();
            return true;
        }
        advance();
        return true;
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // Widgets get the click first, so pressing a button inside the panel does not also advance
        // the dialogue.
        if (super.m_6375_(mx, my, btn)) return true;

        if (isInsideBox((int) mx, (int) my)) {
            advance();
            return true;
        }
        return false;
    }

    /* ------------------------------------------------------------
     * Wood block scroll: mouse wheel scrolls lines
     * ------------------------------------------------------------ */
    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Outside the panel the wheel uses the default handling; inside it moves exactly one line
        // per event, whatever the size of delta.
        if (!isInsideBox((int) mx, (int) my)) return super.m_6050_(mx, my, delta);

        int dir = (delta > 0) ? -1 : +1; // up => older
        // The limit is recomputed from the current layout so scrolling cannot pass the last
        // wrapped line; render clamps again in case the layout has shrunk since.
        scrollLine = clamp(scrollLine + dir, 0, computeMaxScrollLines());
        return true;
    }

    private int clamp(int v, int a, int b) {
        if (v < a) return a;
        if (v > b) return b;
        return v;
    }

    /**
     * Only the typed prefix is wrapped and drawn, so lines appear progressively and the scroll
     * range grows while typing.
     */
    private String currentViewText() {
        return fullText.substring(0, Math.min(visibleChars, fullText.length()));
    }

    /**
     * Draws the panel, clipped text, blinking cursor, continue hint and scrollbar, then calls the
     * superclass last so the buttons sit on top. The text area height subtracts the button and
     * hint strips, so text never overlaps them.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        final String view = currentViewText();

        int[] box = computeBoxRectForPage();
        int x = box[0], y = box[1], w = box[2], h = box[3];

        // DARK SOULS BACKGROUND: charcoal, brass frame, subtle bloom
        drawDarkSoulsPanel(g, x, y, w, h);

        // text area (IMPORTANT: wrap with uniform font!)
        Font font = Minecraft.m_91087_().f_91062_;
        int innerW = w - BOX_PAD * 2;

        boolean showActions = isLastPage() && typingDone();
        int actionsH = showActions ? (BTN_H * actionButtonCount() + BTN_GAP * (actionButtonCount() - 1) + 4) : 0;

        int hintH = isLastPage() ? 0 : (font.f_92710_ + 4);

        int textAreaX = x + BOX_PAD;
        int textAreaY = y + BOX_PAD;
        int textAreaW = innerW;
        int textAreaH = h - BOX_PAD * 2 - actionsH - hintH;

        Component wrapped = Component.m_237113_(view).m_130948_(UNIFORM_STYLE);
        List<FormattedCharSequence> lines =
                font.m_92923_(wrapped, Math.max(10, textAreaW));

        int lineH = font.f_92710_ + 1;
        // At least one line is shown even when the text area is shorter than one line.
        int visibleLineCount = Math.max(1, textAreaH / lineH);

        int maxScroll = Math.max(0, lines.size() - visibleLineCount);
        // Clamped here too because the layout can change between wheel events, for example when
        // buttons appear and the text area shrinks.
        scrollLine = clamp(scrollLine, 0, maxScroll);

        boolean overflow = maxScroll > 0;

        // Clips to the text area so a partly fitting line cannot spill over the frame or the
        // buttons.
        g.m_280588_(textAreaX, textAreaY, textAreaX + textAreaW, textAreaY + textAreaH);

        int ty = textAreaY;
        int start = scrollLine;
        int end = Math.min(lines.size(), start + visibleLineCount);

        for (int i = start; i < end; i++) {
            g.m_280649_(font, lines.get(i), textAreaX, ty, COL_TEXT_MAIN, false);
            ty += lineH;
        }

        g.m_280618_();

        // ember cursor
        if (!typingDone() && ((blinkTicks / 8) % 2 == 0)) {
            // The cursor shows during ticks 0–7, hides during 8–15, and so on, only while typing;
            // it sits below the last drawn line but is pulled up to stay inside the text area.
            int cx = textAreaX;
            int cy = Math.min(textAreaY + textAreaH - font.f_92710_, ty);
            g.m_280509_(cx - 2, cy - 2, cx + font.f_92710_, cy + font.f_92710_ + 2, COL_EMBER_GLOW);
            g.m_280614_(font, Component.m_237113_("✦"), cx, cy, COL_EMBER, false);
        }

        // hint
        if (!isLastPage()) {
            Component hint = t("gui.rohcurrency.dialogue.continue", "Press any key...");
            int hw = font.m_92852_(hint);
            // Right-aligned along the bottom inner edge inside the strip reserved by hintH, and
            // drawn twice with a one-pixel offset to form a shadow.
            int hx = x + w - BOX_PAD - hw;
            int hy = y + h - BOX_PAD - hintH + 2;
            g.m_280614_(font, hint, hx + 1, hy + 1, COL_HINT_SHADOW, false);
            g.m_280614_(font, hint, hx, hy, COL_HINT, false);
        }

        // wood block scrollbar (iron-to-brass tiny)
        if (overflow) {
            // Placed 5 pixels in from the panel's right edge, inside the padding.
            int barX = x + w - 5;
            int barTop = textAreaY;
            int barBot = textAreaY + textAreaH;
            g.m_280509_(barX, barTop, barX + 2, barBot, 0x40202020);

            // The knob moves in proportion to scroll: with textAreaH 100 it is 20 tall, and at
            // scrollLine 1 of maxScroll 4 it starts 20 pixels below the top (80 free pixels ×
            // 0.25).
            float t = (maxScroll == 0) ? 0f : (scrollLine / (float) maxScroll);
            int knobH = Math.max(10, textAreaH / 5);
            int knobY = (int) (barTop + (barBot - barTop - knobH) * t);
            g.m_280509_(barX, knobY, barX + 2, knobY + knobH, 0x80C9A667);
        }

        // Repositioned every frame because the panel height, and so its bottom edge, changes when
        // actions appear or the page changes.
        positionButtons();

        super.m_88315_(g, mx, my, pt);
    }

    /**
     * Repeats render's layout arithmetic without drawing, so wheel scrolling can be clamped before
     * the next frame; the two calculations must stay identical or their clamps disagree.
     */
    private int computeMaxScrollLines() {
        int[] box = computeBoxRectForPage();
        int w = box[2];
        int h = box[3];

        Font font = Minecraft.m_91087_().f_91062_;
        int innerW = w - BOX_PAD * 2;

        boolean showActions = isLastPage() && typingDone();
        int actionsH = showActions ? (BTN_H * actionButtonCount() + BTN_GAP * (actionButtonCount() - 1) + 4) : 0;
        int hintH = isLastPage() ? 0 : (font.f_92710_ + 4);

        int textAreaW = innerW;
        int textAreaH = h - BOX_PAD * 2 - actionsH - hintH;

        Component wrapped = Component.m_237113_(currentViewText()).m_130948_(UNIFORM_STYLE);
        List<FormattedCharSequence> lines =
                font.m_92923_(wrapped, Math.max(10, textAreaW));

        int lineH = font.f_92710_ + 1;
        int visibleLineCount = Math.max(1, textAreaH / lineH);

        return Math.max(0, lines.size() - visibleLineCount);
    }

    /**
     * The screen closes right after sending, and any menu that opens comes from the server's
     * response.
     */
    private void requestTrade() {
        ModNetwork.CHANNEL.sendToServer(new RequestOpenTraderMenuC2SPacket(entityId));
        this.m_7379_();
    }

    private void requestRepair() {
        // The repair request is sent only for a blacksmith, whatever triggered this method.
        if (!isBlacksmith()) return;
        ModNetwork.CHANNEL.sendToServer(new RequestOpenBlacksmithRepairMenuC2SPacket(entityId));
        this.m_7379_();
    }

    /**
     * Stacks the buttons upward from the bottom-right inner corner: close at the bottom, repair
     * above it for a blacksmith, trade on top. For any other trader, repair is parked far
     * off-screen and trade takes the slot directly above close.
     */
    private void positionButtons() {
        int[] box = computeBoxRectForPage();
        int x = box[0], y = box[1], w = box[2], h = box[3];

        int right = x + w - BOX_PAD;
        int bottom = y + h - BOX_PAD;

        int closeX = right - BTN_W;
        int closeY = bottom - BTN_H;
        closeBtn.m_264152_(closeX, closeY);

        int yCursor = closeY - BTN_GAP - BTN_H;

        // Repair button between Trade and Close for blacksmith
        if (isBlacksmith()) {
            repairBtn.m_264152_(closeX, yCursor);
            yCursor -= (BTN_H + BTN_GAP);
        } else {
            // keep off-screen
            repairBtn.m_264152_(-9999, -9999);
        }

        tradeBtn.m_264152_(closeX, yCursor);
    }

    /**
     * Half-open bounds: points on the right and bottom edges count as outside the panel.
     */
    private boolean isInsideBox(int mx, int my) {
        int[] b = computeBoxRectForPage();
        return mx >= b[0] && my >= b[1] && mx < b[0] + b[2] && my < b[1] + b[3];
    }

    /**
     * Returns {x, y, w, h}. Width is 34% of the screen width but at least 300, for example 326 on
     * a 960-wide screen. Height fits the whole page text rather than the typed part, so the panel
     * does not grow while typing, and adds padding, button and hint strips. It is capped so the
     * top stays at least 20 pixels below the screen top, then raised to fit one line; that minimum
     * wins on very short screens. The panel is centred horizontally, BOX_BOTTOM_MARGIN above the
     * bottom.
     */
    private int[] computeBoxRectForPage() {
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;

        int w = Math.max(BOX_MIN_W, (int) (f_96543_ * BOX_WIDTH_RATIO));
        int innerW = w - BOX_PAD * 2;

        Component measure = Component.m_237113_(fullText).m_130948_(UNIFORM_STYLE);
        List<FormattedCharSequence> lines =
                font.m_92923_(measure, Math.max(10, innerW));

        int lineCount = Math.max(1, lines.size());
        int lineH = font.f_92710_ + 1;

        boolean showActions = isLastPage() && typingDone();
        int actionsH = showActions ? (BTN_H * actionButtonCount() + BTN_GAP * (actionButtonCount() - 1) + 4) : 0;
        int hintH = isLastPage() ? 0 : (font.f_92710_ + 4);

        int textH = lineCount * lineH;
        int h = BOX_PAD + textH + actionsH + hintH + BOX_PAD;

        int maxH = f_96544_ - BOX_BOTTOM_MARGIN - 20;
        h = Math.min(h, maxH);

        int minH = BOX_PAD + lineH + actionsH + hintH + BOX_PAD;
        h = Math.max(h, minH);

        int x = (f_96543_ - w) / 2;
        int y = f_96544_ - h - BOX_BOTTOM_MARGIN;

        return new int[]{x, y, w, h};
    }

    /* ------------------------------------------------------------
     * DARK SOULS PANEL (brass frame + iron border + vignette)
     * ------------------------------------------------------------ */
    private void drawDarkSoulsPanel(GuiGraphics g, int x, int y, int w, int h) {
        // 1) subtle outer shadow (faint)
        for (int i = OUTER_GLOW; i >= 1; i--) {
            // The panel is built from filled rectangles painted in order, so later layers cover
            // earlier ones where they overlap. For the shadow, the outermost ring (i = 8) gets
            // alpha 0x12 = 18 and the innermost gets 2; because each rectangle covers the ones
            // inside it, the overlaps make the shadow darkest next to the panel.
            float t = i / (float) OUTER_GLOW;
            int alpha = (int) (0x12 * t); // faint
            int col = (alpha << 24);
            g.m_280509_(x - i, y - i, x + w + i, y + h + i, col);
        }

        // 2) base panel fill (charcoal)
        g.m_280509_(x, y, x + w, y + h, COL_BG_MAIN);
        g.m_280509_(x, y, x + w, y + 1, COL_BG_TOPLINE);

        // 3) iron border (thin, cold steel)
        g.m_280509_(x, y, x + w, y + 1, COL_STEEL_EDGE);
        g.m_280509_(x, y + h - 1, x + w, y + h, COL_STEEL_EDGE);
        g.m_280509_(x, y, x + 1, y + h, COL_STEEL_EDGE);
        g.m_280509_(x + w - 1, y, x + w, y + h, COL_STEEL_EDGE);

        // 4) brass frame (inner 1 px line)
        g.m_280509_(x + 1, y + 1, x + w - 1, y + 2, COL_BRASS_DARK);
        g.m_280509_(x + 1, y + h - 2, x + w - 1, y + h - 1, COL_BRASS_DARK);
        g.m_280509_(x + 1, y + 1, x + 2, y + h - 1, COL_BRASS_DARK);
        g.m_280509_(x + w - 2, y + 1, x + w - 1, y + h - 1, COL_BRASS_DARK);

        // 5) tiny corner rivets
        drawRivet(g, x + 3, y + 3);
        drawRivet(g, x + w - 7, y + 3);
        drawRivet(g, x + 3, y + h - 7);
        drawRivet(g, x + w - 7, y + h - 7);

        // 6) deep vignette edges (darker near borders)
        for (int i = 1; i <= FEATHER; i++) {
            // Alpha fades with distance: ring 1 gets (1 − 1/12) × 110 ≈ 100 and ring 12 gets 0.
            // Each ring is one pixel wide, lies outside the panel and stops one pixel short of the
            // corners.
            float t = i / (float) FEATHER;
            int a = (int) ((1f - t) * 0x6E); // deeper
            int col = (a << 24) | 0x101214;

            // outer darkness rings
            g.m_280509_(x + 1, y - i, x + w - 1, y - i + 1, col);
            g.m_280509_(x + 1, y + h + i - 1, x + w - 1, y + h + i, col);
            g.m_280509_(x - i, y + 1, x - i + 1, y + h - 1, col);
            g.m_280509_(x + w + i - 1, y + 1, x + w + i, y + h - 1, col);
        }

        // 7) faint inner header shading (wood-like depth)
        g.m_280509_(x, y, x + w, y + 1, 0x40C9A667);       // highlight
        g.m_280509_(x, y + h - 1, x + w, y + h, COL_BG_SIDE); // shadow bottom
    }

    /**
     * A 3×3 dark square with a light centre pixel; callers place it 3 pixels inside each corner,
     * clear of the frame lines.
     */
    private void drawRivet(GuiGraphics g, int rx, int ry) {
        g.m_280509_(rx, ry, rx + 3, ry + 3, COL_BRASS_DARK);
        g.m_280509_(rx + 1, ry + 1, rx + 2, ry + 2, COL_BRASS_LIGHT);
    }

    /* ------------------------------------------------------------
     * BTN: DARK SOULS STONE/BRASS CARD
     * ------------------------------------------------------------ */
    private enum BrassStyle { BRASS, EMBER }

    /**
     * Button that paints its own banded card instead of the default texture, with the colour set
     * chosen by its style.
     */
    private static class CapsuleButton extends Button {
        private final BrassStyle style;

        public CapsuleButton(int x, int y, Component msg, Button.OnPress onPress, BrassStyle style) {
            super(x, y, BTN_W, BTN_H, msg, onPress, Button.f_252438_);
            this.style = style;
        }

        /**
         * Writes the widget's width and height fields directly; positionButtons assumes BTN_W and
         * BTN_H when it stacks the buttons.
         */
        public void setSize(int w, int h) {
            this.f_93618_ = w;
            this.f_93619_ = h;
        }

        @Override
        public void m_87963_(GuiGraphics g, int mx, int my, float pt) {
            int x = this.m_252754_();
            int y = this.m_252907_();
            int w = this.m_5711_();
            int h = this.m_93694_();
            boolean hovered = this.m_274382_();

            int top, mid, bot, edgeTop, edgeBot, bevel, glow;

            if (style == BrassStyle.EMBER) {
                // ember-forged fill
                top   = hovered ? 0xFF2C1C14 : 0xFF1F1712;
                mid   = 0xFF3A2316;
                bot   = 0xFF4B2814;
                edgeTop   = 0xFF7D4A1F; // brass
                edgeBot   = 0xFF120C09;
                bevel = 0x80FF9A3C;     // faint ember bevel
                glow  = 0x30FF9A3C;     // ember aura
            } else {
                // brass-forged fill
                top   = hovered ? 0xFF2A2418 : 0xFF201B13;
                mid   = 0xFF342A1B;
                bot   = 0xFF1C160F;
                edgeTop   = 0xFF7D6538; // brass shadow
                edgeBot   = 0xFF0E0C09;
                bevel = 0x80C9A667;     // old brass shine
                glow  = 0x30C9A667;
            }

            // Splits the button into three horizontal bands: with h = 13, seg = 4 gives rows 0–3
            // top, 4–8 middle and 9–12 bottom; the floor of 1 keeps bands valid at tiny heights.
            int seg = Math.max(1, h / 3);
            g.m_280509_(x, y, x + w, y + seg, top);
            g.m_280509_(x, y + seg, x + w, y + h - seg, mid);
            g.m_280509_(x, y + h - seg, x + w, y + h, bot);

            // iron-brass border
            g.m_280509_(x, y, x + w, y + 1, edgeTop);
            g.m_280509_(x, y + h - 1, x + w, y + h, edgeBot);
            g.m_280509_(x, y, x + 1, y + h, bevel);
            g.m_280509_(x + w - 1, y, x + w, y + h, bevel);

            // hover glow (ember/brass)
            if (hovered && this.f_93623_) {
                // The glow extends 2 pixels beyond the button and is painted over the body as a
                // translucent tint.
                g.m_280509_(x - 2, y - 2, x + w + 2, y + h + 2, glow);
            }

            Font font = Minecraft.m_91087_().f_91062_;
            int tw = font.m_92852_(this.m_6035_());
            // The label is centred by its measured width; with a 9-pixel line height and h = 13 it
            // starts 2 pixels down.
            int tx = x + (w - tw) / 2;
            int ty = y + (h - font.f_92710_) / 2;

            // Inactive buttons get a grey label; the shadow copy is drawn first, one pixel down
            // and right.
            int color = this.f_93623_ ? COL_TEXT_MAIN : 0xFF9AA3AD;
            g.m_280614_(font, this.m_6035_(), tx + 1, ty + 1, COL_TEXT_SHADOW, false);
            g.m_280614_(font, this.m_6035_(), tx, ty, color, false);
        }
    }
}
