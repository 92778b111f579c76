// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority (not the real class): listener order, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL }
