// Stand-in: Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;

public class LazyOptional<T> {
    private final NonNullSupplier<T> supplier;
    private boolean valid = true;
    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return valid && supplier != null; }
    public void invalidate() { valid = false; }
    /**
     * Calls the supplier each time; Forge resolves once and caches.
     */
    public T orElseThrow() { if (!isPresent()) throw new NoSuchElementException(); return supplier.get(); }
}
