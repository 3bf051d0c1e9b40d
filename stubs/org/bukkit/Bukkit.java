// Stand-in for a Bukkit server, also its plugin manager, scheduler, world and plugin config.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit extends Properties {

    public static final Bukkit SERVER = new Bukkit();

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public static Bukkit getScheduler() {
        return SERVER;
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * The plugin is ignored here, while Bukkit records it with the listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    // All tasks share one delay: FIFO is tick order.
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(task);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(x, y, z, Material.AIR, (byte) 0));
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }

    public static void main(String[] args) throws Exception {
        Properties pluginYml = new Properties();
        pluginYml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main"))
                .getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", pluginYml.getProperty("name"));
        plugin.onEnable();

        for (int z = 0; z < args.length; z++) {
            String[] cells = args[z].split(",");
            for (int x = 0; x < cells.length; x++) {
                String[] cell = cells[x].split(":");
                SERVER.blocks.put(List.of(x, 0, z),
                        new Block(x, 0, z, Material.valueOf(cell[0]), Byte.parseByte(cell[1])));
            }
        }

        Block block = SERVER.getBlockAt(0, 0, 0);
        BlockBreakEvent event = new BlockBreakEvent(block);
        for (Listener listener : SERVER.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every annotated method is called with the break event, whatever its parameter
                // type, while Bukkit picks handlers by event class.
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        block.breakNaturally();
        while (!SERVER.tasks.isEmpty()) {
            SERVER.tasks.remove(0).run();
        }
    }
}
