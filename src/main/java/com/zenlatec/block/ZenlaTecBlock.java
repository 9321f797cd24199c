/*
 * A block that owns a block entity: m_142194_ builds a ZenlaTecBlockEntity for each placed state,
 * and m_142354_ returns a ticker chosen by the block entity type passed in. Subclasses such as
 * FoundryHeaterBlock change only the factory and reuse this ticker lookup.
 */
package com.zenlatec.block;

import com.zenlatec.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ZenlaTecBlock extends Block implements EntityBlock {

    public ZenlaTecBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ZenlaTecBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
            BlockEntityType<T> type) {
        // Types are compared by identity with the registered objects, so the ticker follows the
        // entity's type, not the block class; each lambda's cast relies on entities of that type
        // being of the named class.
        if (type == ModBlockEntities.ELECTRIC_HEATER_BE.get()) {
            return (l, pos, s, be) -> ZenlaTecBlockEntity.tick(l, pos, s, (ZenlaTecBlockEntity) be);
        }
        if (type == ModBlockEntities.FOUNDRY_HEATER_BE.get()) {
            return (l, pos, s, be) -> FoundryHeaterBlockEntity.tick(l, pos, s, (FoundryHeaterBlockEntity) be);
        }
        // Any other type gets no ticker, so its block entity is never ticked.
        return null;
    }
}
