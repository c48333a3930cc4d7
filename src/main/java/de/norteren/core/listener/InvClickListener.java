/*
 * Opens the Utils menu when a player clicks an item whose display name is "§6Utils", in whatever
 * inventory or slot it sits.
 */
package de.norteren.core.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InvClickListener implements Listener {

	@EventHandler
	public void on(InventoryClickEvent event) {
		
		ItemStack item = event.getCurrentItem();
		
		// The "§6Utils" chest that GiveVanishItems hands vanished players opens the Utils menu.
		if(item != null && item.hasItemMeta() && "§6Utils".equals(item.getItemMeta().getDisplayName())) {
			
			// The clicker is cast to Player; the click event itself is not cancelled here.
			Inventories.openUtilGui((Player) event.getWhoClicked());
			
		}
		
	}
	
}
