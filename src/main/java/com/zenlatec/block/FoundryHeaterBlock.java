/*
 * Variant of ZenlaTecBlock whose factory builds a FoundryHeaterBlockEntity; ticking still comes
 * from the inherited m_142354_, which picks a ticker by block entity type.
 */
package com.zenlatec.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FoundryHeaterBlock extends ZenlaTecBlock {

    public FoundryHeaterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FoundryHeaterBlockEntity(pos, state);
    }
}
