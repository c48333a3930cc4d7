/*
 * Puts a chest named "§6Utils" into the player's inventory slot 4, replacing whatever was there.
 * The name matches the menu title that InvClick checks.
 */
package de.norteren.core.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveVanishItems {

	public static void givePlayerItems(Player p) {
		
		ItemStack Utils = new ItemStack(Material.CHEST);
		ItemMeta im = Utils.getItemMeta();
		
		im.setDisplayName("§6Utils");
		Utils.setItemMeta(im);
		
		p.getInventory().setItem(4, Utils);
		
	}
	
}
