// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiType (not the real class): a point-of-interest kind (how many may claim it, how far it is valid).
package net.minecraft.world.entity.ai.village.poi;

public record PoiType(int maxTickets, int validRange) {}
