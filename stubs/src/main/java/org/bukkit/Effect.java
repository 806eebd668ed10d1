// Stand-in for the server API: the particle effects the plug-in plays.
package org.bukkit;

public enum Effect {
	FIREWORKS_SPARK
}
