// Stand-in: FML's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<ModConfig.Type, IConfigSpec<?>> configs = new EnumMap<>(ModConfig.Type.class);
    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Stores the spec; FML builds a ModConfig.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.put(type, spec); }
}
