/*
 * Builds the Utils menu for one player and opens it: a nine-slot inventory whose title and item
 * names are the strings InvClick matches on.
 */
package de.norteren.core.listener;

import de.norteren.core.utils.InventoryUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Inventories {

	
	public static void openUtilGui(Player player) {
	
		Inventory utilGui = Bukkit.createInventory(null, 9, "§6Utils");
		ItemStack placeholder = InventoryUtils.getItem(Material.STAINED_GLASS_PANE, "", "", 0, 1);
		ItemStack fly = InventoryUtils.getItem(Material.FEATHER, "§7Fly", "§7activate fly.", 0, 1);
		ItemStack clear = InventoryUtils.getItem(Material.REDSTONE_BLOCK, "§7Clear", "§7Clears your inv.", 0, 1);
		
		utilGui.setItem(0, placeholder);
		utilGui.setItem(1, placeholder);
		utilGui.setItem(3, placeholder);
		utilGui.setItem(4, placeholder);
		utilGui.setItem(6, placeholder);
		utilGui.setItem(7, placeholder);
		utilGui.setItem(5, placeholder);
		utilGui.setItem(8, placeholder);
		utilGui.setItem(2, fly);
		// This overwrites the placeholder put in slot 6 above, so the final row has panes in slots
		// 0, 1, 3, 4, 5, 7 and 8, Fly in slot 2 and Clear in slot 6.
		utilGui.setItem(6, clear);
		
		
		player.openInventory(utilGui);
		
	}
	
}
