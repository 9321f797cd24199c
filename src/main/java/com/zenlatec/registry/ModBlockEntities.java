/*
 * Creates the block entity types for the two heater blocks through one deferred register, each
 * type pairing a block entity constructor with its block from ModBlocks. Callers must pass the mod
 * event bus to register(eventBus) during setup.
 */
package com.zenlatec.registry;

import com.zenlatec.block.ZenlaTecBlockEntity;
import com.zenlatec.block.FoundryHeaterBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    /**
     * Entries are only created after register() attaches this to the mod event bus. Every id below
     * goes under the zenlatec namespace.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenlatec");

    /**
     * The block is looked up with get() inside the supplier, so ModBlocks.ELECTRIC_HEATER is only
     * read when the deferred register runs, not when this class loads.
     */
    public static final RegistryObject<BlockEntityType<ZenlaTecBlockEntity>> ELECTRIC_HEATER_BE =
            BLOCK_ENTITIES.register("electric_heater_be",
                    () -> BlockEntityType.Builder.m_155273_(ZenlaTecBlockEntity::new,
                            ModBlocks.ELECTRIC_HEATER.get()).m_58966_(null));

    /**
     * Follows the same pattern as ELECTRIC_HEATER_BE, pairing FoundryHeaterBlockEntity with
     * ModBlocks.FOUNDRY_HEATER.
     */
    public static final RegistryObject<BlockEntityType<FoundryHeaterBlockEntity>> FOUNDRY_HEATER_BE =
            BLOCK_ENTITIES.register("foundry_heater_be",
                    () -> BlockEntityType.Builder.m_155273_(FoundryHeaterBlockEntity::new,
                            ModBlocks.FOUNDRY_HEATER.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

}
