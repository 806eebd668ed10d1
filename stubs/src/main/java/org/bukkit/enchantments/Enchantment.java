// Stand-in for the server API: the enchantments the plug-in puts on its items.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, KNOCKBACK, DURABILITY, DIG_SPEED
}
