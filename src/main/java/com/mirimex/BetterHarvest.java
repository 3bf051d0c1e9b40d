/*
 * Breaks a fully grown crop together with the mature crops around it, with normal drops, when the
 * config flag "toggle" is on. The break handler checks the broken block. harvestAdjacentCrops then
 * breaks it and schedules itself for each mature horizontal neighbour, so the harvest spreads
 * across a connected field a few ticks at a time. isCropMature gates both the start and each step
 * of the spread.
 */
package com.mirimex;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class BetterHarvest extends JavaPlugin implements Listener {

    private final List<Material> cropMaterials = Arrays.asList(
            Material.WHEAT,
            Material.CARROTS,
            Material.POTATOES,
            Material.BEETROOTS,
            Material.NETHER_WART,
            Material.COCOA,
            Material.MELON_STEM,
            Material.PUMPKIN_STEM
    );

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config only if none exists, then reloads it from disk so the
        // "toggle" lookup sees the file's values.
        saveDefaultConfig();
        reloadConfig();
        getConfig();
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();

        if (getConfig().getBoolean("toggle")) {
            if (!cropMaterials.contains(block.getType()) || !isCropMature(block)) {
                return;
            }

            harvestAdjacentCrops(block);
        }
    }

    private void harvestAdjacentCrops(Block block) {
        // Rechecked because a scheduled run may find the block already broken, for instance when
        // two harvested neighbours both queued it.
        if (!cropMaterials.contains(block.getType())) {
            return;
        }

        block.breakNaturally();

        // Offsets of the four horizontal neighbours (west, south, east, north)
        int[] dx = {-1, 0, 1, 0};
        int[] dz = {0, 1, 0, -1};

        // For a block at (10, 64, 5) this visits (9, 64, 5), (10, 64, 6), (11, 64, 5) and (10, 64,
        // 4); the height never changes.
        for (int i = 0; i < 4; i++) {
            int newX = block.getX() + dx[i];
            int newY = block.getY();
            int newZ = block.getZ() + dz[i];

            Block adjacentBlock = block.getWorld().getBlockAt(newX, newY, newZ);

            if (cropMaterials.contains(adjacentBlock.getType()) && isCropMature(adjacentBlock)) {
                // Spread the harvest with a short delay instead of recursing immediately
                Bukkit.getScheduler().runTaskLater(this, () -> harvestAdjacentCrops(adjacentBlock), 2L);
            }
        }
    }

    private boolean isCropMature(Block block) {
        Material material = block.getType();

        // Only these five types can count as mature, so cocoa and the stems fall through to false
        // and never start or continue a harvest.
        switch (material) {
            case WHEAT:
            case CARROTS:
            case POTATOES:
            case BEETROOTS:
            case NETHER_WART:
                byte data = block.getData();
                // The data byte is the growth stage: 7 is the last stage for wheat, carrots and
                // potatoes, and 3 is the last for beetroots and nether wart.
                if (material == Material.WHEAT && data == 7) {
                    return true;
                } else if (material == Material.CARROTS && data == 7) {
                    return true;
                } else if (material == Material.POTATOES && data == 7) {
                    return true;
                } else if (material == Material.BEETROOTS && data == 3) {
                    return true;
                } else if (material == Material.NETHER_WART && data == 3) {
                    return true;
                }
                break;
        }
        return false;
    }
}
