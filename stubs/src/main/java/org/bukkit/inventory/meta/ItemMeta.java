package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Stand-in for Bukkit's ItemMeta: display name and lore.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}
