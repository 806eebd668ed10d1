// Stand-in for the server API: anything that lives in a world.
package org.bukkit.entity;

public abstract class Entity {
}
