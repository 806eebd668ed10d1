/*
 * Covers the time lobby through the fixture: the join sign that sends lobby players there and
 * shows the player count, and the full-game refusal. It also covers the time lobby sidebar and
 * items, the quit bed, and the team, kit and upgrade menus.
 */
package dev;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class TimeLobbyTest extends PluginTest {

	@Test
	public void aJoinSignSendsLobbyPlayersToTheTimeLobbyAndIsRefreshed() {
		Player kim = op("Kim");
		Player lee = join("Lee");
		spots(kim);
		Block block = joinSign();
		Sign sign = (Sign) block.getState();
		// A sign typed with "[SkyGame]" is rewritten to the two configured lines, the mode and a
		// count of 0 out of 8.
		assertEquals(asList("§a§l[SkyGame]", "§eClick To Join", "§9Normal", "§f0/8"),
				asList(sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3)));

		server.interact(kim, Action.RIGHT_CLICK_BLOCK, block);
		// Clicking the sign moves the player to the time lobby at x 20 and announces the new
		// count.
		assertEquals(20, kim.getLocation().getX(), 0);
		assertTrue(Arrays.intimelobby.contains(kim));
		assertFalse(Arrays.inlobby.contains(kim));
		assertEquals("§aSkyGame §cKim §eJoined The Game §b(1/8)", last(kim));

		second();
		team(kim, 6);
		server.command(kim, "/start");
		// After the first player starts the game, a new joiner is counted as 1 of 8 and the sign
		// shows that count, leaving out the player already in the game.
		server.interact(lee, Action.RIGHT_CLICK_BLOCK, block);
		assertEquals("§aSkyGame §cLee §eJoined The Game §b(1/8)", last(lee));
		assertEquals("§f1/8", ((Sign) block.getState()).getLine(3));
	}

	@Test
	public void aFullGameTakesNoOneFromTheJoinSign() {
		Player sue = op("Sue");
		spots(sue);
		Player[] eight = new Player[8];
		for (int i = 0; i < 8; i++) {
			eight[i] = join("Eight" + i);
		}
		toTimeLobby(eight);
		second();
		for (Player p : eight) {
			team(p, 6);
		}
		server.command(sue, "/start");
		// All eight players are in the game, so a ninth click on the sign leaves the player in the
		// lobby with a refusal.
		assertEquals(8, Arrays.ingame.size());
		server.interact(sue, Action.RIGHT_CLICK_BLOCK, joinSign());
		assertTrue(Arrays.inlobby.contains(sue));
		assertFalse(Arrays.intimelobby.contains(sue));
		assertEquals("§cThe Game Is Full", last(sue));
	}

	@Test
	public void theTimeLobbyGivesItsSidebarAndItems() {
		Player leo = join("Leo");
		toTimeLobby(leo);
		second();
		// The countdown shows its starting 60 while only one player waits.
		assertThat(sidebar(leo), hasItems("§f§lName: §e§lLeo", "§f§lPlayers: §c§l1", "§e§lKit: §a§lnone", "§a§lStart: §f§l60",
				"§aYour Team: §fnone"));
		assertEquals(Material.NETHER_STAR, leo.getInventory().getItem(0).getType());
		assertEquals("§aTeam Selector", slot(leo, 0));
		assertEquals("§a§lKit Selector", slot(leo, 4));
		assertEquals(Material.BED, leo.getInventory().getItem(8).getType());
		assertEquals("§cQuit", slot(leo, 8));
	}

	@Test
	public void theQuitBedSendsBackToTheLobby() {
		Player mia = op("Mia");
		spots(mia);
		toTimeLobby(mia);
		second();
		team(mia, 6);
		// Slot 8 holds the quit bed, which must also clear the team and the stored team name.
		use(mia, 8);
		assertEquals(10, mia.getLocation().getX(), 0);
		assertTrue(Arrays.inlobby.contains(mia));
		assertFalse(Arrays.intimelobby.contains(mia));
		assertFalse(Arrays.Teamgreen.contains(mia));
		assertEquals("none", stored("Team").getString("Mia.Team"));
		assertEquals("§aSkyGame §eMia §bLeft The Game", last(mia));
		assertEquals("§a§lUpgrade Menu", slot(mia, 0));
		assertEquals("§a§lKit Selector", slot(mia, 4));
		assertNull(mia.getInventory().getItem(8));
	}

	@Test
	public void theTeamSelectorPicksATeamOnce() {
		Player ned = join("Ned");
		toTimeLobby(ned);
		second();
		use(ned, 0);
		Inventory menu = ned.getOpenInventory();
		assertEquals("§a§lTeam Selector", menu.getName());
		assertEquals("§cRed Team", name(menu.getItem(2)));
		assertEquals(Material.WOOL, menu.getItem(6).getType());
		assertEquals("§aGreen Team", name(menu.getItem(6)));
		// The lore counts the green team's members out of 8: 0 before the pick and 1 after.
		assertEquals(asList("§a0/8"), menu.getItem(6).getItemMeta().getLore());

		server.click(ned, 6);
		assertEquals("§aYou Selected Team Green", last(ned));
		assertTrue(Arrays.Teamgreen.contains(ned));
		assertEquals("Green", stored("Team").getString("Ned.Team"));
		// Picking a team leaves the menu item unchanged and closes the menu.
		assertEquals("§aGreen Team", name(menu.getItem(6)));
		assertNull(ned.getOpenInventory());

		use(ned, 0);
		assertEquals(asList("§a1/8"), ned.getOpenInventory().getItem(6).getItemMeta().getLore());
		// Picking the same team again is refused and must not add the player to the list twice.
		server.click(ned, 6);
		assertEquals("§cYou Are In Team Green", last(ned));
		assertEquals(1, java.util.Collections.frequency(Arrays.Teamgreen, ned));
	}

	@Test
	public void switchingTeamsLeavesTheOldTeam() {
		Player ola = join("Ola");
		toTimeLobby(ola);
		second();
		team(ola, 6);
		// Picking red after green moves the player over, both in the lists and in the stored team
		// name.
		team(ola, 2);
		assertEquals("§aYou Selected Team Red", last(ola));
		assertTrue(Arrays.TeamRed.contains(ola));
		assertFalse(Arrays.Teamgreen.contains(ola));
		assertEquals("Red", stored("Team").getString("Ola.Team"));
	}

	@Test
	public void theKitSelectorPicksTheStarterKit() {
		Player pat = join("Pat");
		second();
		use(pat, 4);
		Inventory menu = pat.getOpenInventory();
		assertEquals("§a§lKits", menu.getName());
		server.click(pat, 0);
		assertEquals("Starter", stored("Kits").getString("Pat.Kit"));
		assertEquals("§aYou Selected Kit Starter", last(pat));
		assertEquals("§aStarter", name(menu.getItem(0)));
		second();
		// The sidebar shows the chosen kit from the next timer run.
		assertThat(sidebar(pat), hasItems("§e§lKit: §a§lStarter"));
	}

	@Test
	public void theUpgradeMenuSellsTheHelmetUpgrade() {
		Player quin = op("Quin");
		second();
		server.command(quin, "/coins Quin 900");
		use(quin, 0);
		Inventory menu = quin.getOpenInventory();
		assertEquals("§a§lUpgrades", menu.getName());
		assertEquals("§aUpgrade I", name(menu.getItem(0)));
		assertEquals("§aUpgrade Pickaxe", name(menu.getItem(9)));
		assertEquals("§aBuy Ender Chest", name(menu.getItem(44)));
		server.click(quin, 0);
		assertEquals(0, Coins.getCoins(quin));
		assertTrue(stored("Upgrdes").getBoolean("Quin.UpgradeIStarter"));
		assertEquals("§aYou've upgraded This Kit", last(quin));
	}

	@Test
	public void theUpgradeMenuShowsNoCoinsAndYetAndTakesNothingItCannotSell() {
		Player rex = join("Rex");
		second();
		use(rex, 0);
		// With 100 coins, slot 0 shows No Coins in place of the upgrade, and clicking it or the
		// pickaxe upgrade changes nothing.
		assertEquals("§cNo Coins", name(rex.getOpenInventory().getItem(0)));
		server.click(rex, 0);
		server.click(rex, 9);
		assertEquals("§cYou Dont Have Enough Coins", last(rex));
		assertEquals(100, Coins.getCoins(rex));
		assertFalse(stored("Upgrdes").getBoolean("Rex.UpgradePickaxe"));
		assertEquals("§aUpgrade Pickaxe", name(rex.getOpenInventory().getItem(9)));

		Coins.addCoins(rex, 900);
		use(rex, 0);
		server.click(rex, 0);
		use(rex, 0);
		assertEquals("§aYet", name(rex.getOpenInventory().getItem(0)));
	}
}
