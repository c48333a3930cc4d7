package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the plugin's own items and a few blocks to pick up.
 */
public enum Material {
	STONE, DIRT, DIAMOND, CHEST, FEATHER, REDSTONE_BLOCK, STAINED_GLASS_PANE
}
