// Stand-in for the server API: a snapshot of a sign block and its lines.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		if (!update(false)) {
			return false;
		}
		block.lines = lines.clone();
		return true;
	}
}
