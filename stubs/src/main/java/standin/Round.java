// Stand-in for the server API's host: loads plugin.yml's main class and plays one short round (mvn compile exec:java).
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.scoreboard.DisplaySlot;

import net.md_5.bungee.api.ChatColor;

public class Round {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		World world = server.getWorld("world");
		Player alice = server.join("Alice", true);
		Player bob = server.join("Bob", false);

		String[] spots = { "/setlobby", "/settimelobby", "/setgreenteam", "/setredteam" };
		for (int i = 0; i < spots.length; i++) {
			alice.teleport(new Location(world, 100 * i, 64, 0, 0, 0));
			server.command(alice, spots[i]);
		}
		Block sign = world.getBlockAt(300, 64, 2);
		sign.setType(Material.SIGN_POST);
		server.signChange(sign, "[SkyGame]", "", "", "");
		server.interact(alice, Action.RIGHT_CLICK_BLOCK, sign);
		server.interact(bob, Action.RIGHT_CLICK_BLOCK, sign);
		// Scheduled tasks run only when ticks are advanced by hand like this, whereas a live
		// server ticks twenty times a second on its own.
		server.getScheduler().tick(20);
		show(alice, bob);

		// Alice takes the green team and the Starter kit; Bob the red team.
		server.interact(alice, Action.RIGHT_CLICK_AIR, null);
		server.click(alice, 6);
		server.interact(bob, Action.RIGHT_CLICK_AIR, null);
		server.click(bob, 2);
		alice.getInventory().setHeldItemSlot(4);
		server.interact(alice, Action.RIGHT_CLICK_AIR, null);
		server.click(alice, 0);

		for (int seconds = 1; !"§aStarter Sword".equals(name(alice, 0)); seconds++) {
			server.getScheduler().tick(20);
			if (seconds % 10 == 0) {
				show(alice);
			}
		}
		System.out.println("In game: Alice at x " + alice.getLocation().getX() + " holding " + ChatColor.stripColor(name(alice, 0)) + ", Bob at x " + bob.getLocation().getX());
		server.kill(bob, alice);
		server.getScheduler().tick(1);
		System.out.println("Bob killed by Alice; a tick later Bob is " + (bob.isDead() ? "dead" : "respawned"));
		server.getScheduler().tick(20);
		show(alice, bob);
		server.command(alice, "/leave");
		server.getScheduler().tick(20);
		show(alice);
	}

	static String name(Player p, int slot) {
		return p.getInventory().getItem(slot) == null ? null : p.getInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	static void show(Player... players) {
		for (Player p : players) {
			String lines = String.join(" | ", p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines());
			System.out.println(p.getName() + " sidebar: " + ChatColor.stripColor(lines));
		}
	}
}
