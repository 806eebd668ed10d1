package dev;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateItems {

	/**
	 * An item of the given type and amount with the given display name.
	 */
	public static ItemStack createitem(Material material, String name, int amount){
		ItemStack item = new ItemStack(material, amount, (short) 0);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
