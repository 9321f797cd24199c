/*
 * Electric heater block entity, built with the ELECTRIC_HEATER_BE type, that turns received FE
 * into a drainable heat-source fluid without ever accepting fluid. ENERGY_STORAGE is the single
 * piece of state: the ENERGY capability fills it, getFluidInTank reports it one-to-one as mB, and
 * each executed drain removes 20 FE. The static tick acts only when level.f_46443_ is false. On
 * every 20th value of level.m_46467_() it calls level.m_7260_ with the same state while a drain
 * could still succeed. Saving, loading and the update tag all go through the "energy" int.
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

public class ZenlaTecBlockEntity extends BlockEntity implements IFluidHandler {

    /**
     * Holds up to 10 000 FE, moved at most 1 000 FE per receive or extract call.
     */
    private final EnergyStorage ENERGY_STORAGE = new EnergyStorage(10_000, 1_000);

    private final LazyOptional<IEnergyStorage> energyOptional = LazyOptional.of(() -> ENERGY_STORAGE);
    /**
     * The fluid capability is this object itself, so the tank and drain methods below are what
     * capability users see.
     */
    private final LazyOptional<IFluidHandler> fluidOptional = LazyOptional.of(() -> this);

    public ZenlaTecBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ELECTRIC_HEATER_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ZenlaTecBlockEntity be) {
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
        // Reports the stored FE as mB, so 5 000 FE reads as a 5 000 mB heat-source stack.
        return ENERGY_STORAGE.getEnergyStored() >= 0
                ? new FluidStack(ModFluids.HEAT_SOURCE.get(), ENERGY_STORAGE.getEnergyStored())
                : FluidStack.EMPTY;
    }

    @Override
    public int getTankCapacity(int tank) {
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
        // Asking for another fluid returns EMPTY, and the requested amount is passed on to the int
        // overload.
        return resource.getFluid() == ModFluids.HEAT_SOURCE.get() ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public @NotNull FluidStack drain(int maxDrain, FluidAction action) {
        // The 20 FE cost does not depend on the amount returned: draining 250 mB and draining 5000
        // mB (capped to 1000) both cost the same 20 FE.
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
            // Example: 2 500 FE saved comes back as 1 000 + 1 000 + 500. The received <= 0 check
            // ends the loop once the store is full, so it cannot spin forever.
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
        // The tag is filled by m_183515_, so it carries the same "energy" entry that method
        // writes.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the holders after super ends any capability reference obtained through
        // getCapability.
        energyOptional.invalidate();
        fluidOptional.invalidate();
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
