// Stand-in for the server API: a named world holding its blocks by position; sounds and effects are printed.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound + " at " + location.getBlock());
	}

	public void playEffect(Location location, Effect effect, int data, int radius) {
		System.out.println("[" + name + "] effect " + effect + " at " + location.getBlock());
	}
}
