// Stand-in: Forge's ForgeFlowingFluid.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends Fluid {
    private final Supplier<? extends FluidType> fluidType;
    protected ForgeFlowingFluid(Properties properties) { fluidType = properties.fluidType; }
    public FluidType getFluidType() { return fluidType.get(); }
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }
    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }
    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        /**
         * The still and flowing suppliers are ignored, while Forge's Properties keeps them.
         */
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
        }
    }
}
