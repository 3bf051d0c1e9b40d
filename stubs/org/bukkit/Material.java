// Stand-in for the Bukkit API's Material.
package org.bukkit;

/**
 * Holds only these constants, unlike Bukkit's Material.
 */
public enum Material {
    AIR, WHEAT, CARROTS, POTATOES, BEETROOTS, NETHER_WART, COCOA, MELON_STEM, PUMPKIN_STEM
}
