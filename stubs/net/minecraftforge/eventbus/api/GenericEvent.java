// Stand-in for Forge's net.minecraftforge.eventbus.api.GenericEvent (not the real class): an event carrying a generic type (dispatched here by raw type).
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    protected GenericEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }
}
