// Stand-in for the server API: an online player; what the player is shown is kept to be read, and messages are printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private Player killer;
	private boolean dead;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location.clone();
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " < " + net.md_5.bungee.api.ChatColor.stripColor(message));
	}

	public List<String> getMessages() {
		return messages;
	}

	/** An op has every permission, others only those added. */
	public boolean hasPermission(String permission) {
		// Ops pass every check; Bukkit denies ops a permission declared with default false.
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean teleport(Location location) {
		// No teleport event is fired, so unlike Bukkit the move cannot be cancelled to give false.
		this.location = location.clone();
		return true;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Null with nothing open; Bukkit always gives a view, at least the player's own.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	public boolean isDead() {
		return dead;
	}

	public void die(Player killer) {
		this.killer = killer;
		dead = true;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Fires PlayerRespawnEvent, then moves the player to the respawn location it ends with. */
		public void respawn() {
			PlayerRespawnEvent e = new PlayerRespawnEvent(Player.this, Bukkit.getServer().getSpawn());
			Bukkit.getServer().getPluginManager().callEvent(e);
			dead = false;
			teleport(e.getRespawnLocation());
		}
	}
}
