// Stand-in for Minecraft's net.minecraft.client.Minecraft (not the real class): the client singleton (player, level, screen, font, options, game mode) and the host's client console: render a frame as text lines, mouse, keys, client tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class Minecraft {
    /**
     * The GUI size is fixed at 427x240 here; the real client derives it from the window size and
     * the GUI scale option.
     */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    @Nullable public MultiPlayerGameMode f_91072_;

    private final ForgeGui gui = new ForgeGui(this);
    private int mouseX = -1, mouseY = -1;
    private int inputDepth;
    private final Deque<Runnable> afterInput = new ArrayDeque<>();

    private Minecraft() {}

    /**
     * The instance is created lazily on the first call here; the real one is set when the client
     * is constructed at startup.
     */
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }
    public static Minecraft getInstance() { return m_91087_(); }

    /**
     * Closing the screen with no level loaded opens no title screen here, and no death screen
     * replaces a closed one, as the real setScreen does.
     */
    public void m_91152_(@Nullable Screen screen) {
        Screen old = f_91080_;
        if (old != null && screen != old) old.m_7861_();
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
            System.out.println("[screen] opened " + screen.getClass().getSimpleName());
        } else if (old != null) {
            System.out.println("[screen] closed");
        }
    }

    public LocalPlayer joinAs(ServerPlayer sp) {
        if (f_91080_ != null) m_91152_(null);
        ClientLevel level = new ClientLevel(sp.m_9236_().m_46472_());
        LocalPlayer player = new LocalPlayer(this, level, sp.m_36316_());
        player.setId(sp.m_19879_());
        player.m_7678_(sp.getX(), sp.getY(), sp.getZ(), sp.getYRot(), sp.getXRot());
        this.f_91073_ = level;
        this.f_91074_ = player;
        this.f_91072_ = new MultiPlayerGameMode(this);
        syncInventory();
        return player;
    }

    public void syncInventory() {
        if (f_91074_ == null) return;
        ServerPlayer sp = f_91074_.serverPlayer();
        if (sp == null) return;
        Inventory from = sp.m_150109_(), to = f_91074_.m_150109_();
        for (int i = 0; i < from.m_6643_(); i++) to.m_6836_(i, from.m_8020_(i).copy());
        to.f_35977_ = from.f_35977_;
    }

    public void runAfterInput(Runnable task) {
        if (inputDepth > 0) afterInput.add(task);
        else task.run();
    }

    private void input(Runnable r) {
        if (f_91080_ != null) f_91080_.m_88315_(new GuiGraphics(GUI_WIDTH, GUI_HEIGHT), mouseX, mouseY, 0.0F);
        inputDepth++;
        try {
            r.run();
        } finally {
            inputDepth--;
        }
        if (inputDepth == 0) {
            while (!afterInput.isEmpty()) afterInput.poll().run();
        }
    }

    public void tickClient() {
        if (f_91080_ != null) f_91080_.m_86600_();
    }

    public void renderFrame() { renderFrame(mouseX, mouseY); }

    public void renderFrame(int mx, int my) {
        this.mouseX = mx;
        this.mouseY = my;
        GuiGraphics g = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        if (f_91074_ != null && f_91073_ != null) {
            for (Map.Entry<String, IGuiOverlay> e : RegisterGuiOverlaysEvent.overlays())
                e.getValue().render(gui, g, 0.0F, GUI_WIDTH, GUI_HEIGHT);
        }
        if (f_91080_ != null) f_91080_.m_88315_(g, mx, my, 0.0F);

        System.out.println("[look] " + (f_91080_ == null ? "no screen" : "screen " + f_91080_.getClass().getSimpleName())
                + " (" + GUI_WIDTH + "x" + GUI_HEIGHT + ", mouse " + mx + "," + my + ")");
        List<String> empty = new ArrayList<>();
        for (GuiGraphics.Drawn d : g.drawn()) {
            if (d.kind.equals("slot") && d.text.endsWith(" empty")) {
                empty.add(d.text.substring(0, d.text.length() - " empty".length()) + " " + d.x + "," + d.y);
            } else {
                System.out.println("[look] " + d.describe());
            }
        }
        if (!empty.isEmpty()) System.out.println("[look] empty slots: " + String.join("; ", empty));
    }

    /**
     * Press and release reach the screen in one call here; the real client receives them as
     * separate window events.
     */
    public void click(int mx, int my, int button, boolean shift) {
        this.mouseX = mx;
        this.mouseY = my;
        Screen screen = f_91080_;
        if (screen == null) {
            System.out.println("[log] click: no screen open");
            return;
        }
        Screen.setShiftDown(shift);
        try {
            input(() -> {
                screen.m_6375_(mx, my, button);
                if (f_91080_ == screen) screen.m_6348_(mx, my, button);
            });
        } finally {
            Screen.setShiftDown(false);
        }
    }

    public void key(int keyCode) {
        Screen screen = f_91080_;
        if (screen == null) {
            if (keyCode == 290) f_91066_.f_92062_ = !f_91066_.f_92062_;
            System.out.println(keyCode == 290 ? "[log] hideGui " + f_91066_.f_92062_ : "[log] key: no screen open");
            return;
        }
        input(() -> screen.m_7933_(keyCode, 0, 0));
    }

    public void scroll(int mx, int my, double delta) {
        this.mouseX = mx;
        this.mouseY = my;
        Screen screen = f_91080_;
        if (screen == null) {
            System.out.println("[log] scroll: no screen open");
            return;
        }
        input(() -> screen.m_6050_(mx, my, delta));
    }
}
