package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's AsyncPlayerChatEvent: a chat line about to reach every player.
 */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private final String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
