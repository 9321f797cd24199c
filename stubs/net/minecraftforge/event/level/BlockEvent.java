// Stand-in: Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level; private final BlockPos pos; private final BlockState state;
    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }
    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }
    public static class EntityPlaceEvent extends BlockEvent {
        /**
         * Takes the placed state directly; Forge builds it from a snapshot and entity.
         */
        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placed) { super(level, pos, placed); }
        public BlockState getPlacedBlock() { return getState(); }
    }
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
    }
}
