package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit's ItemStack: material, amount, data value and meta.
 */
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		// This stub gives the stored meta itself, not a copy as Bukkit does, so edits to it apply
		// without setItemMeta.
		return meta == null ? new ItemMeta() : meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		String name = meta == null || meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"";
		return type + (damage == 0 ? "" : ":" + damage) + " x" + amount + name;
	}
}
