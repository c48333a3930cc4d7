package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event. It holds the cancelled flag of the events that implement
 * Cancellable.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
