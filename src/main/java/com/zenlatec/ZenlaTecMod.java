/*
 * Entry point that Forge constructs for the zenlatec mod. The constructor registers blocks, block
 * entities and fluids on the mod event bus, adds a listener that puts the two heater blocks into
 * creative tabs, and registers the common config from ZenlaTecConfig.SPEC.
 */
package com.zenlatec;

import com.zenlatec.registry.ModBlockEntities;
import com.zenlatec.registry.ModBlocks;
import com.zenlatec.registry.ModFluids;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ZenlaTecMod.MOD_ID)
public class ZenlaTecMod {

    public static final String MOD_ID = "zenlatec";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public ZenlaTecMod() {
        // The registries and the tab listener are all attached to this mod bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Регистрация блоков, BlockEntity и флюидов
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModFluids.register(modEventBus);

        // Добавление на Creative Tab
        modEventBus.addListener(this::addCreative);

        // Конфиг
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ZenlaTecConfig.SPEC);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only these two tab keys receive the heaters, and contents events for every other tab
        // pass through untouched.
        if (event.getTabKey() == CreativeModeTabs.f_256791_ ||
                event.getTabKey() == CreativeModeTabs.f_256968_) {

            // A block is added only when its registry holder is non-null and present, so an
            // unregistered entry is skipped instead of failing in get().
            if (ModBlocks.ELECTRIC_HEATER != null && ModBlocks.ELECTRIC_HEATER.isPresent()) {
                event.m_246326_(ModBlocks.ELECTRIC_HEATER.get());
            }
            if (ModBlocks.FOUNDRY_HEATER != null && ModBlocks.FOUNDRY_HEATER.isPresent()) {
                event.m_246326_(ModBlocks.FOUNDRY_HEATER.get());
            }
        }
    }
}
