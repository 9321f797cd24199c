/*
 * Declares one heat fluid as a FluidType plus a source Fluid and a flowing Fluid, held in two
 * deferred registers under the zenlatec namespace. Both fluids get properties from makeProperties,
 * which links each of them to the type and to the other. None of these exist until
 * register(eventBus) has attached both registers.
 */
package com.zenlatec.registry;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "zenlatec");

    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "zenlatec");

    // Регистрация FluidType (свойства и текстуры)
    public static final RegistryObject<FluidType> HEAT_TYPE = FLUID_TYPES.register("electric_heat",
        () -> new FluidType(FluidType.Properties.create()
                .lightLevel(15)
                .density(2000)
                .viscosity(2000)
                .temperature(1000)
        ) {
            // These locations resolve to textures/block/heat_still.png and heat_flow.png in the
            // zenlatec assets.
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public ResourceLocation getStillTexture() {
                        return new ResourceLocation("zenlatec", "block/heat_still");
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return new ResourceLocation("zenlatec", "block/heat_flow");
                    }
                });
            }
        }
    );

    // Регистрация Fluid (источник и текущий поток)
    public static final RegistryObject<Fluid> HEAT_SOURCE = FLUIDS.register("heat",
            () -> new ForgeFlowingFluid.Source(makeProperties()));

    /**
     * Each call to makeProperties builds a new Properties object, so the flowing fluid does not
     * share the source's instance.
     */
    public static final RegistryObject<Fluid> HEAT_FLOWING = FLUIDS.register("heat_flowing",
            () -> new ForgeFlowingFluid.Flowing(makeProperties()));

    // Вспомогательный метод для создания свойств жидкости
    private static ForgeFlowingFluid.Properties makeProperties() {
        // This is only called from inside the registration suppliers, which run after static
        // initialisation. That is why HEAT_FLOWING is already assigned here, even though it is
        // declared after HEAT_SOURCE.
        return new ForgeFlowingFluid.Properties(HEAT_TYPE, HEAT_SOURCE, HEAT_FLOWING);
    }

    // Регистрация
    public static void register(IEventBus eventBus) {
        // Both registers must be attached, because the fluids' Properties refer to HEAT_TYPE,
        // which only gets a value once FLUID_TYPES is registered.
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
