/*
 * JUnit checks of the mod's registries, events, config, energy and heat handling and resource
 * files, run after StandInLoader.load(). Most tests repeat for both heaters through HEATERS, and
 * those that place blocks build their own Level. The helpers chain: place sets a block and returns
 * its new block entity, charge pushes energy through the ENERGY capability and reads the total,
 * and loaded feeds a tag to a fresh heater and reads its energy.
 */
package com.zenlatec;

import static com.zenlatec.registry.ModBlockEntities.*;
import static com.zenlatec.registry.ModBlocks.*;
import static com.zenlatec.registry.ModFluids.*;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zenlatec.block.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class JobsTest {
    /**
     * Map.of has no fixed iteration order, so no test may depend on which heater runs first.
     */
    private static final Map<RegistryObject<Block>, Class<?>> HEATERS = Map.of(
            ELECTRIC_HEATER, ZenlaTecBlockEntity.class, FOUNDRY_HEATER, FoundryHeaterBlockEntity.class);
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        StandInLoader.load();
    }

    private static BlockEntity place(Level level, Supplier<? extends Block> block, BlockPos pos) {
        level.m_7731_(pos, block.get().m_49966_(), 3);
        return level.m_7702_(pos);
    }

    /**
     * Offers the remainder from UP until it is used up or a call takes nothing; got starts at 1
     * only so the first call happens. From empty, charge(be, 20000) takes 1000 per call, reaches
     * 10000 after ten calls and stops when the next returns 0; with fe = 0 no call is made and it
     * just reads the stored energy.
     */
    private static int charge(BlockEntity be, int fe) {
        var energy = be.getCapability(ENERGY, Direction.UP).orElseThrow();
        for (int got = 1; fe > 0 && got > 0; fe -= got) got = energy.receiveEnergy(fe, false);
        return energy.getEnergyStored();
    }

    /**
     * Callers pass a new position each time, because placing over an existing heater replaces it.
     */
    private static int loaded(Level level, Supplier<? extends Block> block, BlockPos pos, CompoundTag tag) {
        BlockEntity be = place(level, block, pos);
        be.m_142466_(tag);
        return charge(be, 0);
    }

    /**
     * Ids from all five registers are joined in registration order with the namespace dropped, so
     * adding or reordering any registration changes the expected string; heater names repeat
     * because blocks and items share ids.
     */
    @Test
    void job1_registersBlocksItemsBlockEntityTypesAndFluids() {
        assertEquals("[electric_heater, foundry_heater, electric_heater, foundry_heater, electric_heater_be, "
                + "foundry_heater_be, electric_heat, heat, heat_flowing]", Stream.of(BLOCKS, ITEMS, BLOCK_ENTITIES, FLUID_TYPES,
                FLUIDS).flatMap(register -> register.getEntries().stream()).filter(RegistryObject::isPresent)
                .map(RegistryObject::getId).toList().toString().replace("zenlatec:", ""));
        assertSame(HEAT_TYPE.get(), ((ForgeFlowingFluid.Source) HEAT_SOURCE.get()).getFluidType());
        assertSame(HEAT_TYPE.get(), ((ForgeFlowingFluid.Flowing) HEAT_FLOWING.get()).getFluidType());
    }

    /**
     * The two tab keys whose locations are functional_blocks and ingredients must list the
     * electric then the foundry heater item, and the combat key, matched by value because keys are
     * records, must stay empty.
     */
    @Test
    void job2_creativeTabs() {
        List<Item> heaters = List.of(ELECTRIC_HEATER_ITEM.get(), FOUNDRY_HEATER_ITEM.get());
        Map.of(CreativeModeTabs.f_256791_, heaters, CreativeModeTabs.f_256968_, heaters,
                new ResourceKey<CreativeModeTab>(new ResourceLocation("minecraft", "combat")), List.of())
                .forEach((tab, items) -> {
                    var event = new BuildCreativeModeTabContentsEvent(tab);
                    FMLJavaModLoadingContext.get().getModEventBus().post(event);
                    assertEquals(items, event.entries);
                });
    }

    @Test
    void job3_config() {
        assertSame(ZenlaTecConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        // Each value prints as section.name = default [min..max] # comment; the replace drops the
        // section and the regex drops each comment up to the next comma or bracket, so a comment
        // containing either would leave text behind.
        assertEquals("[capacity = 20000 [1000..1000000], fe_per_mb = 20 [1..1000], mb_per_tick = 100 [1..10000], "
                + "temperature = 1500 [0..10000]]", ZenlaTecConfig.SPEC.values.toString()
                .replace("Electric Heater Settings.", "").replaceAll(" #[^,\\]]*", ""));
    }

    /**
     * NORTH accepts only 1000 of 2500 FE, so every call is capped at 1000, and storage tops out at
     * 10000.
     */
    @Test
    void job4_energyIn() {
        HEATERS.forEach((block, type) -> {
            BlockEntity be = place(new Level(false), block, POS);
            assertInstanceOf(type, be);
            assertEquals(1000, be.getCapability(ENERGY, Direction.NORTH).orElseThrow().receiveEnergy(2500, false));
            assertEquals(10_000, charge(be, 20_000));
        });
    }

    @Test
    void job5_heatOut() {
        HEATERS.forEach((block, type) -> {
            BlockEntity be = place(new Level(false), block, POS);
            charge(be, 45);
            // The DOWN handler must be the block entity itself, holding 45 units of the heat
            // source after 45 FE.
            var tank = be.getCapability(FLUID_HANDLER, Direction.DOWN).orElseThrow();
            var heat = tank.getFluidInTank(0);
            assertEquals(List.of(be, HEAT_SOURCE.get(), 45), List.of(tank, heat.getFluid(), heat.getAmount()));
            // List.of arguments run left to right: a simulated 5000 drain reports 1000, a 300 heat
            // drain gives 300, the next plain 300 drain still yields heat, and the one after is
            // empty.
            assertEquals(List.of(1000, 300, heat.getFluid(), true), List.of(tank.drain(5000, SIMULATE).getAmount(),
                    tank.drain(new FluidStack(heat.getFluid(), 300), EXECUTE).getAmount(),
                    tank.drain(300, EXECUTE).getFluid(), tank.drain(300, EXECUTE).isEmpty()));
            // Afterwards 5 FE remain, fill is refused, heat is not valid input, and there is one
            // tank of 10000.
            assertEquals(List.of(5, 0, false, 1, 10_000), List.of(charge(be, 0),
                    tank.fill(heat, EXECUTE), tank.isFluidValid(0, heat), tank.getTanks(), tank.getTankCapacity(0)));
        });
    }

    /**
     * Over 40 ticks the server must record two block updates, both at POS and none for the 19 FE
     * heater above, while the client level records none.
     */
    @Test
    void job6_ticking() {
        HEATERS.forEach((block, type) -> {
            Level server = new Level(false);
            Level client = new Level(true);
            charge(place(server, block, POS), 20);
            charge(place(server, block, POS.m_7918_(0, 1, 0)), 19);
            charge(place(client, block, POS), 20);
            for (int i = 0; i < 40; i++) server.tick();
            for (int i = 0; i < 40; i++) client.tick();
            assertEquals(List.of(POS, POS), server.updates);
            assertEquals(List.of(), client.updates);
        });
    }

    @Test
    void job7_saveAndLoad() {
        HEATERS.forEach((block, type) -> {
            Level level = new Level(false);
            BlockEntity saved = place(level, block, POS);
            charge(saved, 2500);
            CompoundTag tag = saved.m_187482_();
            // Loading the 2500 FE tag into a heater above gives 2500; raising it to 15000 must
            // clamp to 10000 on the next load.
            assertEquals(List.of(2500, 2500), List.of(tag.m_128451_("energy"), loaded(level, block, POS.m_7918_(0, 1, 0), tag)));
            tag.m_128405_("energy", 15_000);
            assertEquals(10_000, loaded(level, block, POS.m_7918_(0, 2, 0), tag));
        });
    }

    @Test
    void job8_clientSync() {
        HEATERS.forEach((block, type) -> {
            BlockEntity server = place(new Level(false), block, POS);
            charge(server, 1500);
            Level client = new Level(true);
            // The cast fails unless m_58483_ returns this packet type, and its tag must restore
            // 1500 FE on a separate client level.
            CompoundTag packet = ((ClientboundBlockEntityDataPacket) server.m_58483_()).m_131708_();
            assertEquals(1500, loaded(client, block, POS, packet));
        });
    }

    @Test
    void job9_removal() {
        HEATERS.forEach((block, type) -> {
            Level level = new Level(false);
            BlockEntity be = place(level, block, POS);
            level.m_7731_(POS, null, 3);
            // Removal with a null state calls m_7651_ on the old entity, after which neither
            // capability may be present, even for a null side.
            assertFalse(be.getCapability(ENERGY, null).isPresent() || be.getCapability(FLUID_HANDLER, null).isPresent());
        });
    }

    /**
     * Each controller entity records its position and then throws, so job10 passes only if
     * whatever calls updateStructure catches that and goes on to the next controller.
     */
    static class ControllerBlock extends Block implements EntityBlock {
        final List<BlockPos> calls = new ArrayList<>();
        ControllerBlock() { super(BlockBehaviour.Properties.m_284310_()); }
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new BlockEntity(null, pos, state) {
                public void updateStructure() {
                    calls.add(pos);
                    throw new IllegalStateException();
                }
            };
        }
    }

    @Test
    void job10_foundryControllers() {
        // first and last are opposite corners of the 5x5x5 cube around POS, and the third
        // controller sits 3 along x, outside it; each level gets its own ControllerBlock so calls
        // start empty.
        BlockPos first = POS.m_7918_(-2, -2, -2);
        BlockPos last = POS.m_7918_(2, 2, 2);
        for (Level level : List.of(new Level(false), new Level(true))) {
            ControllerBlock controllers = new ControllerBlock();
            for (BlockPos pos : List.of(first, last, POS.m_7918_(3, 0, 0))) place(level, () -> controllers, pos);
            place(level, ELECTRIC_HEATER, POS);
            IEventBus bus = MinecraftForge.EVENT_BUS;
            bus.post(new BlockEvent.EntityPlaceEvent(level, POS, ELECTRIC_HEATER.get().m_49966_()));
            bus.post(new BlockEvent.BreakEvent(level, POS, FOUNDRY_HEATER.get().m_49966_()));
            // On a server, the heater place and break events together yield one round over first
            // and last; a client level yields none.
            assertEquals(level.f_46443_ ? 0 : 2, controllers.calls.size());
            level.m_7731_(POS, null, 3);
            level.tick();
            bus.post(new BlockEvent.EntityPlaceEvent(level, POS, controllers.m_49966_()));
            // After removal, one tick and a controller place event, three rounds in all, each
            // visiting first before last, and never the outside controller.
            assertEquals(level.f_46443_ ? List.of() : List.of(first, last, first, last, first, last), controllers.calls);
        }
    }

    @Test
    void job11and12_assets() {
        List<String> paths = new ArrayList<>();
        // A texture ns:path becomes assets/ns/textures/path.png; the base initializeClient never
        // calls its consumer, so two paths means HEAT_TYPE overrides it and calls it once.
        HEAT_TYPE.get().initializeClient(client -> List.of(client.getStillTexture(), client.getFlowingTexture())
                .forEach(texture -> paths.add("assets/" + texture.toString().replace(":", "/textures/") + ".png")));
        assertEquals(2, paths.size());
        for (RegistryObject<Block> block : BLOCKS.getEntries()) {
            String[] id = block.getId().toString().split(":");
            for (String path : List.of("assets/%s/blockstates/%s.json", "assets/%s/models/block/%s.json",
                    "assets/%s/models/item/%s.json", "data/%s/loot_tables/blocks/%s.json")) {
                // For zenlatec:foundry_heater the first path is
                // assets/zenlatec/blockstates/foundry_heater.json.
                paths.add(path.formatted(id[0], id[1]));
            }
        }
        for (String path : paths) assertNotNull(getClass().getResource("/" + path), path);
    }
}
