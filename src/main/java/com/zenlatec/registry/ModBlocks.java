/*
 * Declares the block and item deferred registers for the "zenlatec" namespace, holding two heater
 * blocks and a block item for each. register(eventBus) attaches both registers, and only then do
 * the entry suppliers run as registry events fire. Each item supplier calls get() on its block,
 * which works only because blocks are registered before items.
 */
package com.zenlatec.registry;

import com.zenlatec.block.FoundryHeaterBlock;
import com.zenlatec.block.ZenlaTecBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zenlatec");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zenlatec");

    public static final RegistryObject<Block> ELECTRIC_HEATER = BLOCKS.register("electric_heater",
            () -> new ZenlaTecBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));

    public static final RegistryObject<Block> FOUNDRY_HEATER = BLOCKS.register("foundry_heater",
            () -> new FoundryHeaterBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));

    public static final RegistryObject<Item> ELECTRIC_HEATER_ITEM = ITEMS.register("electric_heater",
            () -> new BlockItem(ELECTRIC_HEATER.get(), new Item.Properties()));

    public static final RegistryObject<Item> FOUNDRY_HEATER_ITEM = ITEMS.register("foundry_heater",
            () -> new BlockItem(FOUNDRY_HEATER.get(), new Item.Properties()));

    /**
     * Call once with the mod event bus before registry events fire; otherwise none of the entries
     * declared here are created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
