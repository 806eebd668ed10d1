// Stand-in for the server API: the host, which loads the plug-in from plugin.yml and delivers players, commands, events.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> players = new ArrayList<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	/** Starts an empty server with the world "world"; it becomes the one that Bukkit hands out. */
	public Server() {
		worlds.put("world", new World("world"));
		Bukkit.server = this;
	}

	/** Reads plugin.yml from the class path, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Location getSpawn() {
		return new Location(getWorld("world"), 0, 64, 0, 0, 0);
	}

	public Player join(String name, boolean op) {
		Player p = new Player(name, op, getSpawn());
		players.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void quit(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
	}

	/** A command line such as "/coins Bob 10" from a player or the console; a false from onCommand sends the usage. */
	public void command(CommandSender p, String line) {
		String[] words = line.substring(1).split(" ");
		String label = words[0];
		String name = label.toLowerCase();
		if (!commands.containsKey(name)) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		String[] args = java.util.Arrays.copyOfRange(words, 1, words.length);
		if (!plugin.onCommand(p, new Command(name), label, args)) {
			Map<String, Object> command = commands.get(name);
			Object usage = command == null ? null : command.get("usage");
			p.sendMessage(usage == null ? "/" + label : usage.toString().replace("<command>", label));
		}
	}

	/** A player finishes editing a sign: the lines as the listeners leave them go into the sign. */
	public void signChange(Block block, String... lines) {
		SignChangeEvent e = new SignChangeEvent(lines);
		pluginManager.callEvent(e);
		Sign sign = (Sign) block.getState();
		for (int i = 0; i < 4; i++) {
			sign.setLine(i, e.getLine(i));
		}
		sign.update();
	}

	/** A click with the item in the held hotbar slot, on a block or (null) on air. */
	public void interact(Player p, Action action, Block clicked) {
		ItemStack item = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		pluginManager.callEvent(new PlayerInteractEvent(p, action, item, clicked));
	}

	/** A click on a slot of the open inventory; unless cancelled the item is taken out. */
	public void click(Player p, int slot) {
		Inventory inventory = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
		InventoryClickEvent e = new InventoryClickEvent(p, inventory, slot);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			inventory.setItem(slot, null);
		}
	}

	/** Drops the item in a slot of the player's inventory; unless cancelled it leaves the inventory. */
	public void drop(Player p, int slot) {
		PlayerDropItemEvent e = new PlayerDropItemEvent(p, new Item(p.getInventory().getItem(slot)));
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			p.getInventory().setItem(slot, null);
		}
	}

	/** A player hits another; true when the hit deals damage. */
	public boolean damage(Player damager) {
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(damager);
		pluginManager.callEvent(e);
		return !e.isCancelled();
	}

	public void kill(Player victim, Player killer) {
		victim.die(killer);
		pluginManager.callEvent(new PlayerDeathEvent(victim));
	}

	/** Unless cancelled, the broken block becomes air. */
	public void breakBlock(Player p, Block block) {
		BlockBreakEvent e = new BlockBreakEvent(block, p);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			block.setType(Material.AIR);
		}
	}

	public void placeBlock(Player p, Block block, Material type) {
		block.setType(type);
		pluginManager.callEvent(new BlockPlaceEvent(block, p));
	}
}
