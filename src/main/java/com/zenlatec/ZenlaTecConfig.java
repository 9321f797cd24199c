/*
 * Declares the common config spec with four range-checked integers in one section. The ConfigValue
 * fields are assigned in the static block, and SPEC is built afterwards because static
 * initializers run in source order.
 */
package com.zenlatec;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ZenlaTecMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZenlaTecConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<Integer> HEATER_CAPACITY;
    public static final ForgeConfigSpec.ConfigValue<Integer> FE_PER_MB;
    public static final ForgeConfigSpec.ConfigValue<Integer> MB_PER_TICK;
    public static final ForgeConfigSpec.ConfigValue<Integer> TEMPERATURE;

    static {
        BUILDER.push("Electric Heater Settings");
        HEATER_CAPACITY = BUILDER.comment("Maximum FE the heater can hold")
                .defineInRange("capacity", 20_000, 1_000, 1_000_000);
        FE_PER_MB = BUILDER.comment("How much FE is consumed per 1 mB of heat fluid")
                .defineInRange("fe_per_mb", 20, 1, 1000);
        MB_PER_TICK = BUILDER.comment("How much heat fluid is shown/available per tick")
                .defineInRange("mb_per_tick", 100, 1, 10000);
        TEMPERATURE = BUILDER.comment("The temperature of the heat (smeltery fuel)")
                .defineInRange("temperature", 1500, 0, 10000);
        // pop closes the section before build is called, so all four keys sit inside it.
        BUILDER.pop();
    }

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
