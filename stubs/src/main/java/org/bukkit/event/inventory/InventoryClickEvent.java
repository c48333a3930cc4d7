package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an inventory.
 */
public class InventoryClickEvent extends PlayerEvent implements Cancellable {

	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		super(whoClicked);
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Slots past the open inventory are the clicker's own, as in a view's raw slots.
	 */
	public ItemStack getCurrentItem() {
		return slot < inventory.getSize() ? inventory.getItem(slot) : player.getInventory().getItem(slot - inventory.getSize());
	}
}
