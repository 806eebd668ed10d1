/*
 * Covers the lobby side through the fixture: joining and quitting, the admin commands that store
 * spots and place a case frame, and permission checks. It also covers /coins, the key case opened
 * from that frame, and the menu items that cannot be dropped.
 */
package dev;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class LobbyTest extends PluginTest {

	@Test
	public void joinSendsToTheLobbyAndOnlyAFirstJoinGivesAKeyAndCoins() {
		// An op sets the spots first, so a later join can be sent to the lobby at x 10.
		spots(op("Ada"));
		Player bea = join("Bea");
		assertEquals(10, bea.getLocation().getX(), 0);
		assertTrue(Arrays.inlobby.contains(bea));
		for (ItemStack armour : bea.getInventory().getArmorContents()) {
			assertEquals(Material.AIR, armour.getType());
		}
		assertEquals("none", stored("Kits").getString("Bea.Kit"));
		assertEquals("none", stored("Team").getString("Bea.Team"));
		second();
		assertEquals("§a§lSkyGame", bea.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		// A first join is granted 100 coins and 1 key.
		assertThat(sidebar(bea), hasItems("§e§lName: §aBea", "§a§lCoins: §e100", "§c§lKeys: §b1", "§e§lKit: §a§lnone",
				"§6§lWins: §f0", "§c§lLosses: §f0"));
		assertEquals("§a§lUpgrade Menu", slot(bea, 0));
		assertEquals("§a§lKit Selector", slot(bea, 4));

		server.quit(bea);
		// Rejoining keeps 100 coins and 1 key rather than granting them again.
		bea = join("Bea");
		second();
		assertThat(sidebar(bea), hasItems("§a§lCoins: §e100", "§c§lKeys: §b1"));
	}

	@Test
	public void quitLeavesEveryList() {
		Player cid = join("Cid");
		toTimeLobby(cid);
		second();
		team(cid, 6);
		assertTrue(Arrays.Teamgreen.contains(cid));
		server.quit(cid);
		for (List<Player> list : asList(Arrays.inlobby, Arrays.intimelobby, Arrays.ingame, Arrays.Teamgreen, Arrays.TeamRed)) {
			assertFalse(list.contains(cid));
		}
	}

	@Test
	public void spotCommandsStoreTheSenderPosition() {
		Player dee = op("Dee");
		// The sender stands at x 1.5, y 70, z -3 facing yaw 90 and pitch 10; each spot command
		// must store all five numbers and the world name.
		dee.teleport(new Location(world, 1.5, 70, -3, 90, 10));
		for (String command : new String[] { "/setlobby", "/settimelobby", "/setgreenteam", "/setredteam", "/setchest" }) {
			server.command(dee, command);
		}
		YamlConfiguration lobbies = stored("Lobbies");
		for (String spot : new String[] { "Lobby", "Timelobby", "GreenteamArena", "RedteamArena" }) {
			assertEquals("world", lobbies.getString(spot + ".name"));
			assertEquals(1.5, lobbies.getDouble(spot + ".x"), 0);
			assertEquals(70, lobbies.getDouble(spot + ".y"), 0);
			assertEquals(-3, lobbies.getDouble(spot + ".z"), 0);
			assertEquals(90, lobbies.getDouble(spot + ".yaw"), 0);
			assertEquals(10, lobbies.getDouble(spot + ".pitch"), 0);
		}
		// Each reply comes before the command it answers. /setchest answers nothing but places an
		// end portal frame one block above the sender's feet, at y 71.
		assertEquals(asList("§a§lYou Set Lobby Now", "/setlobby", "§b§lYou Set Timelobby", "/settimelobby",
				"§aYou Set Green Team Spawn", "/setgreenteam", "§aYou Set Red Team Spawn", "/setredteam", "/setchest"), dee.getMessages());
		assertEquals(Material.ENDER_PORTAL_FRAME, world.getBlockAt(1, 71, -3).getType());
	}

	@Test
	public void withoutThePermissionCommandsOnlyAnswer() {
		Player eve = join("Eve");
		// Only set.lobby and set.reteam are granted. set.reteam is enough for /setredteam, which
		// therefore stores x 7, while the denied commands store and place nothing.
		eve.addPermission("set.lobby");
		eve.addPermission("set.reteam");
		eve.teleport(new Location(world, 7, 64, 7, 0, 0));
		for (String command : new String[] { "/settimelobby", "/setgreenteam", "/setchest", "/coins Eve 5", "/setredteam" }) {
			server.command(eve, command);
		}
		// The two denial replies differ in colour codes, and /coins without the permission answers
		// only with its usage line.
		assertEquals(asList("§c§lYou Dont Have Permission", "/settimelobby", "§cYou Dont Have Permission", "/setgreenteam",
				"/setchest", "/coins <player> <amount>", "§aYou Set Red Team Spawn", "/setredteam"), eve.getMessages());
		assertEquals(7, stored("Lobbies").getDouble("RedteamArena.x"), 0);
		assertFalse(stored("Lobbies").getDouble("Timelobby.x") == 7);
		assertEquals(Material.AIR, world.getBlockAt(7, 65, 7).getType());
		assertEquals(100, Coins.getCoins(eve));
	}

	@Test
	public void coinsAddToAnOnlinePlayer() {
		Player fay = op("Fay");
		Player gus = join("Gus");
		// A valid /coins adds 50 to the target's 100, giving 150 in memory and in the saved file.
		// With no arguments the command sends a hint and then the usage line.
		server.command(fay, "/coins Gus 50");
		server.command(fay, "/coins");
		assertEquals(150, Coins.getCoins(gus));
		assertEquals(150, stored("Coins").getInt("Gus.Coins"));
		assertEquals(asList("§eGus §aGot 50 §eCoins", "/coins <player> <amount>", "§aSkyGame §eType /coins player amout",
				"/coins <player> <amount>"), fay.getMessages());
	}

	@Test
	public void coinsWithAWrongAmountNoOnlinePlayerOrFromTheConsoleAddNothing() {
		Player hal = op("Hal");
		// A non-integer amount, a missing amount and an offline name each get only the usage line.
		// The console gets it too, and nothing is added or created.
		for (String command : new String[] { "/coins Hal 1.5", "/coins Hal", "/coins Nobody 5" }) {
			server.command(hal, command);
		}
		List<String> console = new ArrayList<>();
		server.command(console::add, "/coins Hal 5");
		assertEquals(asList("/coins <player> <amount>"), console);
		assertEquals(100, Coins.getCoins(hal));
		assertFalse(Coins.getconfig().contains("Nobody"));
		assertEquals(asList("/coins <player> <amount>", "/coins <player> <amount>", "/coins <player> <amount>"), hal.getMessages());
	}

	@Test
	public void aKeyCaseHoldsOneKeyPerKeyAndAKeyIsUsedUpAndPaysOneTimeInFour() {
		Player ian = op("Ian");
		ian.teleport(new Location(world, 50, 64, 50, 0, 0));
		server.command(ian, "/setchest");
		// The frame placed by /setchest sits one block above the spot the command was sent from.
		Block frame = world.getBlockAt(50, 65, 50);
		server.interact(ian, Action.RIGHT_CLICK_BLOCK, frame);
		Inventory cases = ian.getOpenInventory();
		assertEquals("§a§lCases", cases.getName());
		assertEquals("§6§lKey", name(cases.getItem(0)));
		// With the single first-join key the case shows one Key item; clicking it uses the key and
		// empties the slot.
		assertNull(cases.getItem(1));
		server.click(ian, 0);
		assertEquals(0, Keys.getkeys(ian));
		assertNull(cases.getItem(0));
		// The payout is random, so keys are added and opened until the balance moves, up to 200
		// tries; one payout takes it from 100 to 200.
		for (int i = 0; i < 200 && Coins.getCoins(ian) == 100; i++) {
			Keys.addkey(ian, 1);
			server.interact(ian, Action.RIGHT_CLICK_BLOCK, frame);
			server.click(ian, 0);
		}
		assertEquals(200, Coins.getCoins(ian));
		assertEquals("§bIan §aGot 100 Coins From Key", last(ian));
		assertEquals(0, stored("Keys").getInt("Ian.Keys"));
	}

	@Test
	public void aKeyCaseHoldsNoKeyForZeroKeysAndNineForMore() {
		// With the count set to 0 before the join, the test expects all nine slots of the case
		// empty; with 10, the last slot, 8, holds a Key.
		Keys.getconfig().set("Jan.Keys", 0);
		Player jan = join("Jan");
		Block frame = world.getBlockAt(60, 64, 60);
		frame.setType(Material.ENDER_PORTAL_FRAME);
		server.interact(jan, Action.RIGHT_CLICK_BLOCK, frame);
		assertEquals("§a§lCases", jan.getOpenInventory().getName());
		for (int i = 0; i < 9; i++) {
			assertNull(jan.getOpenInventory().getItem(i));
		}
		Keys.getconfig().set("Jan.Keys", 10);
		server.interact(jan, Action.RIGHT_CLICK_BLOCK, frame);
		assertEquals("§6§lKey", name(jan.getOpenInventory().getItem(8)));
	}

	@Test
	public void menuItemsCannotBeDropped() {
		Player kit = join("Kit");
		second();
		kit.getInventory().setItem(2, new ItemStack(Material.STONE));
		Quititem.getquititem(kit);
		// Dropping the upgrade item, kit selector or quit bed is expected to fail, while the plain
		// stone in slot 2 drops.
		for (int slot : new int[] { 0, 2, 4, 8 }) {
			server.drop(kit, slot);
		}
		assertEquals("§a§lUpgrade Menu", slot(kit, 0));
		assertNull(kit.getInventory().getItem(2));
		assertEquals("§a§lKit Selector", slot(kit, 4));
		assertEquals("§cQuit", slot(kit, 8));
		TeamSelector.getteamselector(kit);
		server.drop(kit, 0);
		assertEquals("§aTeam Selector", slot(kit, 0));
	}
}
