package org.bukkit;

/**
 * Stand-in for Bukkit 1.8's Sound.
 */
public enum Sound {
	LEVEL_UP
}
