package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for Bukkit's BlockBreakEvent: a player's block change, with the player alone.
 */
public class BlockBreakEvent extends PlayerEvent implements Cancellable {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}
