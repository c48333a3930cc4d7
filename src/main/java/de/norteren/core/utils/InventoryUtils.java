package de.norteren.core.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryUtils {

	/**
	 * An item of that material, amount and data value, with that display name and one line of
	 * lore.
	 */
	public static ItemStack getItem(Material material, String name, String lore, int subId, int amount) {
		
		ItemStack item = new ItemStack(material, amount, (short) subId);
		ItemMeta im = item.getItemMeta();
		
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		item.setItemMeta(im);
		
		return item;
		
	}
	
}
