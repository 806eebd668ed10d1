package dev;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the plug-in on the stand-in as a server does (plugin.yml, onEnable) before each test. Each
 * test class runs in its own JVM, so the stores read a data folder emptied for that class; tests
 * within a class use their own player names.
 */
public abstract class PluginTest {
	Server server;
	World world;

	@BeforeClass
	public static void emptyDataFolder() throws IOException {
		Path data = Paths.get("plugins");
		if (Files.exists(data)) {
			try (Stream<Path> paths = Files.walk(data)) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@Before
	public void enable() throws ReflectiveOperationException {
		StartGame.startgame = 60;
		EndGames.endgame = 1200;
		EndGames.secgame = 60;
		Roalback.timer = 0;
		server = new Server();
		server.load();
		world = server.getWorld("world");
		// The timers' first run; from here on each second() ends one tick after a run, so a single
		// tick runs only the one-tick respawn task.
		server.getScheduler().tick(1);
	}

	@After
	public void quitAll() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			server.quit(p);
		}
	}

	Player join(String name) {
		return server.join(name, false);
	}

	Player op(String name) {
		return server.join(name, true);
	}

	void second() {
		server.getScheduler().tick(20);
	}

	/** Lobby at x 10, time lobby at 20, green arena at 30, red arena at 40. */
	void spots(Player admin) {
		String[] commands = { "/setlobby", "/settimelobby", "/setgreenteam", "/setredteam" };
		for (int i = 0; i < commands.length; i++) {
			admin.teleport(new Location(world, 10 * (i + 1), 64, 0, 0, 0));
			server.command(admin, commands[i]);
		}
		admin.getMessages().clear();
	}

	Block joinSign() {
		Block sign = world.getBlockAt(-5, 64, -5);
		sign.setType(Material.SIGN_POST);
		server.signChange(sign, "[SkyGame]", "", "", "");
		return sign;
	}

	void toTimeLobby(Player... players) {
		Block sign = joinSign();
		for (Player p : players) {
			server.interact(p, Action.RIGHT_CLICK_BLOCK, sign);
		}
	}

	/** Right-clicks air with the item in a hotbar slot. */
	void use(Player p, int slot) {
		p.getInventory().setHeldItemSlot(slot);
		server.interact(p, Action.RIGHT_CLICK_AIR, null);
	}

	/** Picks a team in the time lobby: slot 2 is red, slot 6 green. */
	void team(Player p, int slot) {
		use(p, 0);
		server.click(p, slot);
	}

	static String name(ItemStack item) {
		return item == null ? null : item.getItemMeta().getDisplayName();
	}

	static String slot(Player p, int slot) {
		return name(p.getInventory().getItem(slot));
	}

	static String last(Player p) {
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	static List<String> sidebar(Player p) {
		return p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines();
	}

	static YamlConfiguration stored(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/SkyGame/" + name + ".yml"));
	}
}
