// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties (not the real class): marks an item as food (nutrition values are not modelled).
package net.minecraft.world.food;

public class FoodProperties {
    public static class Builder {
        public FoodProperties build() { return new FoodProperties(); }
    }
}
