// Stand-in: Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = registry("block");
    public static final IForgeRegistry<Item> ITEMS = registry("item");
    public static final IForgeRegistry<Fluid> FLUIDS = registry("fluid");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = registry("block_entity_type");
    /**
     * Each registry here is only a key, with no lookup of entries, unlike Forge's registries.
     */
    private static <T> IForgeRegistry<T> registry(String name) {
        ResourceKey<Registry<T>> key = new ResourceKey<>(new ResourceLocation("minecraft", name));
        return () -> key;
    }
    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = new ResourceKey<>(new ResourceLocation("forge", "fluid_type"));
    }
}
