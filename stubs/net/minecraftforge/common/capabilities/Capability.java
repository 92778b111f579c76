// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability (not the real class): one capability type, identified by its interface's name.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;
    private boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }
    void markRegistered() { registered = true; }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
