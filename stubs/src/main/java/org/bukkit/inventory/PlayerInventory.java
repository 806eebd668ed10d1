// Stand-in for the server API: a player's 36 slots, armour and held hotbar slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];
	private int heldItemSlot;

	public PlayerInventory() {
		super("container.inventory", 36);
	}

	/** Empties the 36 slots; the armour stays. */
	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	public void setHelmet(ItemStack helmet) {
		armour[3] = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		armour[2] = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		armour[1] = leggings;
	}

	public void setBoots(ItemStack boots) {
		armour[0] = boots;
	}

	public ItemStack getHelmet() {
		return armour[3];
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
}
