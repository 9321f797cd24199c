// Stand-in: Forge's NonNullSupplier.
package net.minecraftforge.common.util;

public interface NonNullSupplier<T> {
    T get();
}
