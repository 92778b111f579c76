// Stand-in for Forge's net.minecraftforge.fml.event.IModBusEvent (not the real class): marks events posted on the MOD bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
