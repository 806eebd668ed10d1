// Stand-in for the server API: an entity with an inventory, such as a player.
package org.bukkit.entity;

public abstract class HumanEntity extends Entity {
}
