package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's PlayerPickupItemEvent.
 */
public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {

	/**
	 * No item or remaining count, unlike Bukkit's event.
	 */
	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
