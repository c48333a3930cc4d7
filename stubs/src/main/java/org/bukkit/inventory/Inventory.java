package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Stand-in for Bukkit's Inventory: a titled row of slots.
 */
public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		// Keeps the passed stack itself, unlike CraftBukkit, which stores a copy, so later edits
		// show here.
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) {
			throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		}
		Arrays.fill(items, null);
		System.arraycopy(contents, 0, items, 0, contents.length);
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public int firstEmpty() {
		return Arrays.asList(items).indexOf(null);
	}
}
