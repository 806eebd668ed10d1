// Stand-in for the server API: the block and item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_BLOCK, ENDER_PORTAL_FRAME, ENDER_CHEST, CHEST, SIGN_POST, WOOL, STAINED_CLAY,
	DIAMOND_SWORD, GOLD_PICKAXE, DIAMOND_PICKAXE, DIAMOND_HELMET, BED, NETHER_STAR, BLAZE_POWDER
}
