/*
 * Reacts to block placements and breaks reported on the Forge event bus: when the block is a
 * ZenlaTecBlock, every block entity in a cube reaching two blocks out from its position on each
 * axis gets its public no-argument updateStructure method called by reflection. Placements scan at
 * once. Breaks hand the scan to the server as TickTask objects so it runs after the event. A block
 * that is also a FoundryHeaterBlock passes both type checks and triggers the scan twice.
 */
package com.zenlatec;

import com.zenlatec.block.ZenlaTecBlock;
import com.zenlatec.block.FoundryHeaterBlock;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ZenlaTecMod.MOD_ID)
public class HeaterEventHandler {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel() instanceof Level level) {
            if (level.m_5776_()) return;

            BlockState placed = event.getPlacedBlock();
            // Blocks of any other type return here and never cause a scan.
            if (!(placed.m_60734_() instanceof ZenlaTecBlock)) return;

            notifyNearbyControllers(level, event.getPos());

            if (!(placed.m_60734_() instanceof FoundryHeaterBlock)) return;
            notifyNearbyControllers(level, event.getPos());
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel() instanceof Level level) {
            if (level.m_5776_()) return;

            BlockState broken = event.getState();
            if (!(broken.m_60734_() instanceof ZenlaTecBlock)) return;

            // The block is still there now: the server scans once it is removed.
            MinecraftServer server = level.m_7654_();
            server.m_6937_(new TickTask(server.m_129921_(), () -> notifyNearbyControllers(level, event.getPos())));

            if (!(broken.m_60734_() instanceof FoundryHeaterBlock)) return;
            server.m_6937_(new TickTask(server.m_129921_(), () -> notifyNearbyControllers(level, event.getPos())));
        }
    }

    private static void notifyNearbyControllers(Level level, BlockPos pos) {
        // The corners are pos moved by -2 and +2 on each axis through m_7918_, so pos itself lies
        // at the centre of the searched box.
        for (BlockPos searchPos : BlockPos.m_121940_(pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2))) {
            BlockEntity be = level.m_7702_(searchPos.m_7949_());
            if (be == null) continue;

            // A failure in one block entity is swallowed so the remaining positions are still
            // visited, including an exception thrown inside updateStructure and wrapped by invoke.
            try {
                // getMethod sees only public methods, inherited ones included, so a block entity
                // of any class takes part as long as it exposes updateStructure with no
                // parameters.
                Method method = be.getClass().getMethod("updateStructure");
                method.invoke(be);
            } catch (NoSuchMethodException ignored) {
                // Метод не найден → пропускаем
            } catch (Exception e) {
                // ошибку игнорируем
            }
        }
    }
}
