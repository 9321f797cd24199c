// Stand-in: Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /**
     * Ignores properties, unlike Minecraft.
     */
    public Item(Item.Properties properties) { }
    public static class Properties {
    }
}
