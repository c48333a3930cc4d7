package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's PlayerMoveEvent.
 */
public class PlayerMoveEvent extends PlayerEvent implements Cancellable {

	/**
	 * No from or to location, unlike Bukkit's event.
	 */
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
