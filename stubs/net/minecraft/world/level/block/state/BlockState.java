// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (not the real class): the few block states of the flat stand-in world.
package net.minecraft.world.level.block.state;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public static final BlockState AIR = new BlockState("minecraft:air", true, false);
    public static final BlockState STONE = new BlockState("minecraft:stone", false, true);
    public static final BlockState BELL = new BlockState("minecraft:bell", false, false);

    public BlockState(String id, boolean air, boolean solid) { super(id, air, solid); }
}
