// Stand-in: Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;

public class MinecraftServer {
    public final List<Runnable> tasks = new ArrayList<>();
    /**
     * Tick count fixed at zero.
     */
    public int m_129921_() { return 0; }
    public void m_6937_(Runnable task) { tasks.add(task); }
}
