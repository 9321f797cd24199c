// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final List<BlockPos> updates = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();
    private long time;
    private final MinecraftServer server = new MinecraftServer();
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public MinecraftServer m_7654_() { return server; }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return time; }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Records the position instead of notifying clients.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { updates.add(pos); }
    /**
     * Ignores flags, always returns true, and treats null as removal.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        tickers.remove(pos);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.m_7651_();
        if (state == null || !(state.m_60734_() instanceof EntityBlock block)) return true;
        BlockEntity be = block.m_142194_(pos, state);
        if (be == null) return true;
        blockEntities.put(pos, be);
        BlockEntityTicker ticker = block.m_142354_(this, state, (BlockEntityType) be.m_58903_());
        if (ticker != null) tickers.put(pos, () -> ticker.m_155252_(this, pos, state, be));
        return true;
    }
    /**
     * Also drains queued server tasks each tick.
     */
    public void tick() {
        time++;
        List.copyOf(tickers.values()).forEach(Runnable::run);
        while (!server.tasks.isEmpty()) server.tasks.remove(0).run();
    }
}
