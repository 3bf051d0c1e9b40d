// Stand-in for the Bukkit API's Block.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {

    private final int x, y, z;
    private Material type;
    private final byte data;

    public Block(int x, int y, int z, Material type, byte data) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Bukkit getWorld() {
        return Bukkit.SERVER;
    }

    public void breakNaturally() {
        if (type != Material.AIR) {
            // This stub only prints, while Bukkit drops the block's items and returns whether it
            // broke.
            System.out.println(type + " dropped at " + x + " " + y + " " + z);
            type = Material.AIR;
        }
    }
}
