/*
 * Holds FE in an EnergyStorage and shows it to neighbours as one read-only tank of heat-source
 * fluid, counting 1 FE as 1 mB. Energy enters through the ENERGY capability. FLUID_HANDLER returns
 * this object, whose drains charge a flat 20 FE per executed call and hand out at most 1000 mB.
 * The static tick calls level.m_7260_ with the unchanged state while at least 20 FE is stored, but
 * only when level.f_46443_ is false and level.m_46467_() is a multiple of 20. The stored FE is
 * written to and read from an "energy" int tag, and the same tag fills the update tag and packet.
 */
package com.zenlatec.block;

import com.zenlatec.registry.ModBlockEntities;
import com.zenlatec.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Same rules as ZenlaTecBlockEntity: FE goes in through ENERGY and heat fluid comes out
 * through FLUID_HANDLER, and fluid is never accepted.
 */
public class FoundryHeaterBlockEntity extends BlockEntity implements IFluidHandler {

    /**
     * Capacity is 10 000 FE, and the single 1 000 FE limit applies per call to both receiving and
     * extracting.
     */
    private final EnergyStorage ENERGY_STORAGE = new EnergyStorage(10_000, 1_000);

    private final LazyOptional<IEnergyStorage> energyOptional = LazyOptional.of(() -> ENERGY_STORAGE);
    /**
     * Both holders are handed out by getCapability and invalidated in invalidateCaps.
     */
    private final LazyOptional<IFluidHandler> fluidOptional = LazyOptional.of(() -> this);

    public FoundryHeaterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FOUNDRY_HEATER_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FoundryHeaterBlockEntity be) {
        if (level.f_46443_) return;

        if (level.m_46467_() % 20 == 0) {
            if (be.ENERGY_STORAGE.getEnergyStored() >= 20) { // активен если энергии больше чем 1 расход
                level.m_7260_(pos, state, state, 3);
            }
        }
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public @NotNull FluidStack getFluidInTank(int tank) {
        return ENERGY_STORAGE.getEnergyStored() >= 0
                ? new FluidStack(ModFluids.HEAT_SOURCE.get(), ENERGY_STORAGE.getEnergyStored())
                : FluidStack.EMPTY;
    }

    @Override
    public int getTankCapacity(int tank) {
        // Equals the energy capacity, so a full store reads as a full tank.
        return 10_000;
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return false; // не принимаем input напрямую
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        return 0; // не заполняем input
    }

    @Override
    public @NotNull FluidStack drain(FluidStack resource, FluidAction action) {
        // Only the fluid is compared, so any other fluid gets EMPTY and a matching request
        // continues as an amount-only drain.
        return resource.getFluid() == ModFluids.HEAT_SOURCE.get() ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public @NotNull FluidStack drain(int maxDrain, FluidAction action) {
        // Example: with 30 FE, drain(5000, EXECUTE) takes 20 FE and returns 1000 mB, and the next
        // call finds 10 FE and returns EMPTY. A SIMULATE call returns the same stack but leaves
        // the energy alone.
        if (ENERGY_STORAGE.getEnergyStored() >= 20) {
            if (action.execute()) {
                ENERGY_STORAGE.extractEnergy(20, false);
                this.m_6596_();
            }
            return new FluidStack(ModFluids.HEAT_SOURCE.get(), Math.min(maxDrain, 1000));
        }
        return FluidStack.EMPTY;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.FLUID_HANDLER) {
            return fluidOptional.cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            return energyOptional.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        int energy = nbt.m_128451_("energy");
        // receiveEnergy ограничен за один вызов, восстанавливаем по частям
        while (energy > 0) {
            // A saved 4 500 FE returns over five calls of at most 1 000 each. Receiving adds to
            // what is already stored, and the loop stops once nothing more fits.
            int received = ENERGY_STORAGE.receiveEnergy(energy, false);
            if (received <= 0) break;
            energy -= received;
        }
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("energy", ENERGY_STORAGE.getEnergyStored());
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyOptional.invalidate();
        fluidOptional.invalidate();
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
