// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (not the real class): holds the block-state base with the air/solid answers.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        private final String id;
        private final boolean air;
        private final boolean solid;

        protected BlockStateBase(String id, boolean air, boolean solid) {
            this.id = id;
            this.air = air;
            this.solid = solid;
        }

        public boolean m_60795_() { return air; }
        public boolean m_280296_() { return solid; }

        @Override public String toString() { return "Block{" + id + "}"; }
    }
}
