// Stand-in for the server API: a snapshot of a block's type, written back by update.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
	final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	/** Writes the snapshot back; without force only while the block still has the snapshot's type. */
	public boolean update(boolean force) {
		if (!force && block.getType() != type) {
			return false;
		}
		block.setType(type);
		return true;
	}
}
