// Stand-in for the server API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	SKELETON_DEATH, LEVEL_UP
}
