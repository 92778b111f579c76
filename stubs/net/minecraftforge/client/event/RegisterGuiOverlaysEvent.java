// Stand-in for Forge's net.minecraftforge.client.event.RegisterGuiOverlaysEvent (not the real class): mod-bus event collecting HUD overlays, in drawing order.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private static final List<Map.Entry<String, IGuiOverlay>> OVERLAYS = new ArrayList<>();

    public RegisterGuiOverlaysEvent() {}

    public static List<Map.Entry<String, IGuiOverlay>> overlays() { return Collections.unmodifiableList(OVERLAYS); }

    public void registerAboveAll(String id, IGuiOverlay overlay) { OVERLAYS.add(Map.entry(qualify(id), overlay)); }

    private static String qualify(String id) {
        // The id is kept exactly as given, while Forge prefixes it with the registering mod's
        // namespace.
        String full = id;
        for (Map.Entry<String, IGuiOverlay> e : OVERLAYS)
            if (e.getKey().equals(full)) throw new IllegalStateException("Overlay already registered: " + full);
        return full;
    }
}
