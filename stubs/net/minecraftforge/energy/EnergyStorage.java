// Stand-in: Forge's EnergyStorage.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    protected final int capacity, maxTransfer;
    public EnergyStorage(int capacity, int maxTransfer) { this.capacity = capacity; this.maxTransfer = maxTransfer; }
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - energy, Math.min(maxTransfer, maxReceive));
        if (!simulate) energy += received;
        return received;
    }
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.min(energy, Math.min(maxTransfer, maxExtract));
        if (!simulate) energy -= extracted;
        return extracted;
    }
    public int getEnergyStored() { return energy; }
}
