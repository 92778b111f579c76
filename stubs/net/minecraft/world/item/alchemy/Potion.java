// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potion (not the real class): a potion type known by its registry id (effects are not modelled).
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

public class Potion {
    private final ResourceLocation id;
    private final String name;

    public Potion(String name) {
        this.name = name;
        this.id = new ResourceLocation("minecraft", name);
    }

    public ResourceLocation getId() { return id; }

    public String getName(String prefix) { return prefix + name; }

    @Override
    public String toString() { return id.toString(); }
}
