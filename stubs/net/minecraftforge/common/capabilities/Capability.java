// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability (not the real class): one capability type, identified by its interface's name.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    /**
     * Does nothing here, while Forge's Capability records that the type was registered.
     */
    void markRegistered() {}

    @Override public String toString() { return "Capability[" + name + "]"; }
}
