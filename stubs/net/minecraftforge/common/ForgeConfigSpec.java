// Stand-in: Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.*;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    public final List<ConfigValue<?>> values = new ArrayList<>();
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final Deque<String> section = new ArrayDeque<>();
        private String comment;
        public Builder push(String path) { section.addLast(path); return this; }
        public Builder pop() { section.removeLast(); return this; }
        /**
         * The comment persists across defines here; Forge applies it only to the next value.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return spec; }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(String.join(".", section) + "." + path + " = " + defaultValue + " [" + min + ".." + max + "] # " + comment);
            spec.values.add(value);
            return value;
        }
    }
    /**
     * No get() here; values only describe themselves.
     */
    public static class ConfigValue<T> {
        private final String description;
        ConfigValue(String description) { this.description = description; }
        public String toString() { return description; }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String description) { super(description); }
    }
}
