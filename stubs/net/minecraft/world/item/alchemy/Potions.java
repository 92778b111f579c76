// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions (not the real class): the potion types the mod names, looked up by id.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;

public class Potions {
    static final Map<String, Potion> BY_ID = new LinkedHashMap<>();

    public static final Potion EMPTY = register("empty");
    public static final Potion WATER = register("water");
    public static final Potion HEALING = register("healing");
    public static final Potion f_43623_ = HEALING;
    public static final Potion REGENERATION = register("regeneration");
    public static final Potion f_43587_ = REGENERATION;
    public static final Potion FIRE_RESISTANCE = register("fire_resistance");
    public static final Potion f_43610_ = FIRE_RESISTANCE;
    public static final Potion SWIFTNESS = register("swiftness");
    public static final Potion f_43612_ = SWIFTNESS;
    public static final Potion WATER_BREATHING = register("water_breathing");
    public static final Potion f_43621_ = WATER_BREATHING;
    public static final Potion POISON = register("poison");
    public static final Potion f_43584_ = POISON;
    public static final Potion STRONG_HARMING = register("strong_harming");
    public static final Potion f_43583_ = STRONG_HARMING;

    private static Potion register(String name) {
        Potion p = new Potion(name);
        BY_ID.put(p.getId().toString(), p);
        return p;
    }

    /**
     * Resolves only the ids registered above, so any other potion id the game knows also falls
     * back to EMPTY here.
     */
    public static Potion byName(String id) {
        if (id == null) return EMPTY;
        Potion p = BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
        return p != null ? p : EMPTY;
    }
}
