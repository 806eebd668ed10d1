// Stand-in for the server API: one block of a world; a sign block keeps its four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** A snapshot of the block; a sign block gives a Sign. */
	public BlockState getState() {
		return type == Material.SIGN_POST ? new Sign(this) : new BlockState(this);
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}

	@Override
	public String toString() {
		return type + " " + x + "," + y + "," + z;
	}
}
