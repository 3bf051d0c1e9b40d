// Stand-in for the Bukkit API's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Holds no player and cannot be cancelled, unlike Bukkit.
 */
public record BlockBreakEvent(Block block) {

    public Block getBlock() {
        return block;
    }
}
