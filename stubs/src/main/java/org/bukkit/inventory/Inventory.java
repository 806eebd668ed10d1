// Stand-in for the server API: a titled inventory of item slots, such as a menu.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		items = new ItemStack[size];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public String getName() {
		return title;
	}
}
