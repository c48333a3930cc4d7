package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for Bukkit's OfflinePlayer.
 */
public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();
}
