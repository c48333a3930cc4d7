/*
 * Handles clicks inside the nine-slot menu titled "§6Utils". The click is cancelled, and the
 * clicked item's display name, compared ignoring case, picks an action run as the clicking player.
 * "§7Fly" dispatches the fly command. "§7clear" dispatches cl and then puts the Utils chest back
 * into slot 4 through GiveVanishItems. Both actions close the menu and play a level-up sound at
 * the player.
 */
package de.norteren.core.listener;

import de.norteren.core.utils.GiveVanishItems;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {

	
	
	@EventHandler
	public void on(InventoryClickEvent event) {
		
		// The cast assumes that whoever clicked is a Player.
		Player player = (Player) event.getWhoClicked();
		
		// The title must match the one set in Inventories.openUtilGui, and clicks in other
		// inventories pass through untouched.
		if(event.getInventory().getName().equalsIgnoreCase("§6Utils")) {
			
			// No item is taken or moved while the menu is open. Empty slots and unnamed items
			// match no branch below.
			event.setCancelled(true);
			if(event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta() || event.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			
			if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Fly")) {
				
				Bukkit.dispatchCommand(player, "fly");
				player.closeInventory();
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);
				
			}
			else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7clear")) {
				
				Bukkit.dispatchCommand(player, "cl");
				GiveVanishItems.givePlayerItems(player);
				player.closeInventory();
				
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);
				
				
			}
		}
			
		}
		
	}
