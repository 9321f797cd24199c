// Stand-in: FML's mod loading.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import net.minecraftforge.registries.ForgeRegistries.Keys;
import static net.minecraftforge.registries.ForgeRegistries.*;

public class StandInLoader {
    private static final Map<Object, String> REGISTERED = new LinkedHashMap<>();
    private static boolean loaded;
    public static void load() throws Exception {
        if (loaded) return;
        loaded = true;
        // Path.of on this resource URI fails if the classes come from a jar.
        Path modsToml = Path.of(StandInLoader.class.getResource("/META-INF/mods.toml").toURI());
        String modId = Files.readString(modsToml).replaceAll("(?s).*?modId=\"([^\"]+)\".*", "$1");
        Path root = modsToml.getParent().getParent();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, StandInLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId))
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (var key : List.of(Keys.FLUID_TYPES, FLUIDS.getRegistryKey(), BLOCKS.getRegistryKey(), ITEMS.getRegistryKey(),
                BLOCK_ENTITY_TYPES.getRegistryKey())) {
            RegisterEvent event = new RegisterEvent(key);
            modBus.post(event);
            event.entries.forEach((id, value) -> REGISTERED.put(value, key.location() + " " + id));
        }
    }
    public static void main(String[] args) throws Exception {
        load();
        REGISTERED.values().forEach(id -> System.out.println("registered " + id));
        for (var tab : List.of(CreativeModeTabs.f_256791_, CreativeModeTabs.f_256968_, new ResourceKey<CreativeModeTab>(new ResourceLocation("minecraft", "combat")))) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            System.out.println("tab " + tab.location() + ": " + event.entries.stream().map(REGISTERED::get).toList());
        }
        ModLoadingContext.get().configs.forEach((type, spec) -> ((ForgeConfigSpec) spec).values.forEach(value -> System.out.println("config " + type + " " + value)));
    }
}
