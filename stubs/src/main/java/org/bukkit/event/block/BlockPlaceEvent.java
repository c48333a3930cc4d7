package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for Bukkit's BlockPlaceEvent: a player's block change, with the player alone.
 */
public class BlockPlaceEvent extends PlayerEvent implements Cancellable {

	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
