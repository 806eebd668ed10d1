/*
 * Drives whole games through the fixture: players reach the time lobby by the join sign, pick
 * teams and a kit through menus, and start by countdown or /start. The tests then check arena
 * spawns, kit and upgrade items, kill counting and respawn, rollback of changed blocks, and the
 * win or loss paid out when the clock ends.
 */
package dev;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class GameTest extends PluginTest {

	/** Starter kit through the kit menu; needs the time lobby items given by a second. */
	void starter(Player p) {
		use(p, 4);
		server.click(p, 0);
	}

	/** Time lobby, a second for its items, green for the first and red for the rest, then /start by the first. */
	void start(Player green, Player... red) {
		toTimeLobby(green);
		toTimeLobby(red);
		// The team selector is only handed out by a timer run, so a second must pass between
		// reaching the time lobby and picking a team.
		second();
		team(green, 6);
		for (Player p : red) {
			team(p, 2);
		}
		server.command(green, "/start");
	}

	void kill(Player victim, Player killer, int times) {
		for (int i = 0; i < times; i++) {
			server.kill(victim, killer);
		}
		// One tick lets the one-tick respawn task bring the victim back before the test goes on.
		server.getScheduler().tick(1);
	}

	@Test
	public void theCountdownStartsTheGameWithKitAndUpgrades() {
		Player sam = op("Sam");
		Player tia = join("Tia");
		spots(sam);
		toTimeLobby(sam, tia);
		second();
		team(sam, 6);
		team(tia, 2);
		starter(sam);
		kill(tia, sam, 1);
		// Upgrades are set straight in the shared config under "<name>.<upgrade>", the same keys
		// that buying from the upgrade menu stores.
		for (String upgrade : new String[] { ".UpgradeIStarter", ".BuyEnderChest", ".UpgradePickaxe" }) {
			UpgrdeKit.getconfig().set("Tia" + upgrade, true);
		}
		StartGame.startgame = 4;
		// The test expects one second to take the countdown from 4 to 2 with everyone still in the
		// time lobby. It expects the next second to start the game and set the countdown back to
		// 60.
		second();
		assertEquals(2, StartGame.startgame);
		assertTrue(Arrays.intimelobby.contains(sam));
		second();
		assertTrue(Arrays.ingame.contains(sam));
		assertTrue(Arrays.ingame.contains(tia));
		assertEquals(60, StartGame.startgame);
		// The kill scored before the countdown is cleared when the game starts this way, whereas
		// /start in the next test keeps it.
		assertEquals(0, Stats.getkills(sam));
		// Per spots, the green arena is at x 30 and the red one at x 40.
		assertEquals(30, sam.getLocation().getX(), 0);
		assertEquals(40, tia.getLocation().getX(), 0);
		assertEquals("§aStarter Sword", slot(sam, 0));
		assertEquals(Material.GOLD_PICKAXE, sam.getInventory().getItem(1).getType());
		// Starting takes away the kit selector in slot 4 and the quit bed in slot 8; the player
		// without a kit has nothing in slot 0.
		assertNull(sam.getInventory().getItem(4));
		assertNull(sam.getInventory().getItem(8));
		assertNull(tia.getInventory().getItem(0));
		assertEquals(Material.DIAMOND_PICKAXE, tia.getInventory().getItem(1).getType());
		assertEquals(Material.ENDER_CHEST, tia.getInventory().getItem(7).getType());
		assertEquals(Material.DIAMOND_HELMET, tia.getInventory().getHelmet().getType());
	}

	@Test
	public void theCountdownWaitsForGameStartPlayersAndStartsOnlyThoseWithATeam() {
		Player uma = join("Uma");
		toTimeLobby(uma);
		second();
		second();
		// With one player in the time lobby the countdown stays at 60; once there are two, one
		// second takes it to 58.
		assertEquals(60, StartGame.startgame);
		Player vic = join("Vic");
		toTimeLobby(vic);
		second();
		assertEquals(58, StartGame.startgame);
		team(uma, 6);
		// Only the player who picked a team enters the game; the teamless one stays in the time
		// lobby.
		StartGame.startgame = 2;
		second();
		assertTrue(Arrays.ingame.contains(uma));
		assertFalse(Arrays.ingame.contains(vic));
		assertTrue(Arrays.intimelobby.contains(vic));
	}

	@Test
	public void startMovesTheTimeLobbyIntoTheGameAtOnceAndKeepsKills() {
		Player wes = op("Wes");
		Player lou = join("Lou");
		spots(wes);
		toTimeLobby(wes, lou);
		second();
		team(wes, 6);
		starter(wes);
		kill(join("Xia"), wes, 1);
		server.command(wes, "/start");
		assertTrue(Arrays.ingame.contains(wes));
		assertEquals(30, wes.getLocation().getX(), 0);
		assertEquals("§aStarter Sword", slot(wes, 0));
		assertEquals(1, Stats.getkills(wes));
		assertTrue(Arrays.intimelobby.contains(lou));
	}

	@Test
	public void theGameSidebarShowsKillsClockKitTeamAndRollback() {
		Player yan = op("Yan");
		start(yan);
		second();
		Roalback.timer = 150;
		second();
		assertThat(sidebar(yan), hasItems("§aName: §fYan", "§c§lKills: §e0", "§f§lEndGame: §e§l19:59", "§e§lKit: §a§lnone",
				"§aYour Team: §fGreen", "§aRollBack: 2"));
	}

	@Test
	public void blocksChangedInTheGameAreRolledBack() {
		Player zed = op("Zed");
		start(zed);
		Block placed = world.getBlockAt(1, 64, 1);
		Block broken = world.getBlockAt(2, 64, 2);
		broken.setType(Material.WOOL);
		server.placeBlock(zed, placed, Material.STONE);
		server.breakBlock(zed, broken);
		// With the rollback timer started at 1198, the changes still stand after one second. They
		// are undone after the next second, which also leaves the timer at 0.
		Roalback.timer = 1198;
		second();
		assertEquals(Material.AIR, broken.getType());
		assertEquals(Material.STONE, placed.getType());
		second();
		assertEquals(Material.WOOL, broken.getType());
		assertEquals(Material.AIR, placed.getType());
		assertEquals(0, Roalback.timer);
	}

	@Test
	public void brokenStoneSometimesTurnsIntoDiamond() {
		Player abe = op("Abe");
		start(abe);
		Block stone = world.getBlockAt(3, 64, 3);
		boolean air = false;
		boolean diamond = false;
		// Breaking stone has a random result, so the loop repeats up to 2000 times and stops as
		// soon as both air and a diamond block have been seen.
		for (int i = 0; i < 2000 && !(air && diamond); i++) {
			stone.setType(Material.STONE);
			server.breakBlock(abe, stone);
			air |= stone.getType() == Material.AIR;
			diamond |= stone.getType() == Material.DIAMOND_BLOCK;
		}
		assertTrue(air);
		assertTrue(diamond);
	}

	@Test
	public void playersOnATeamDealNoDamage() {
		Player bo = join("Bo");
		Player cy = join("Cy");
		toTimeLobby(bo, cy);
		second();
		team(bo, 6);
		// The test expects a player on a team to have damage refused and a teamless one to have it
		// go through.
		assertFalse(server.damage(bo));
		assertTrue(server.damage(cy));
	}

	@Test
	public void aKilledPlayerRespawnsATickLaterAndTheKillIsCounted() {
		Player dan = op("Dan");
		Player eli = join("Eli");
		start(dan, eli);
		server.kill(eli, dan);
		assertTrue(eli.isDead());
		server.getScheduler().tick(1);
		assertFalse(eli.isDead());
		assertEquals(1, stored("Stats").getInt("Dan.Kills"));
		second();
		assertThat(sidebar(dan), hasItem("§c§lKills: §e1"));
	}

	@Test
	public void whenTheClockRunsOutTenKillsWinAndFewerLose() {
		Player fin = op("Fin");
		Player gil = join("Gil");
		spots(fin);
		toTimeLobby(fin, gil);
		second();
		starter(fin);
		team(fin, 6);
		team(gil, 2);
		server.command(fin, "/start");
		// The winner gets 10 kills and the loser 9; setting both clock fields to 2 makes the next
		// second end the game.
		kill(gil, fin, 10);
		kill(fin, gil, 9);
		EndGames.endgame = 2;
		EndGames.secgame = 2;
		second();
		for (Player p : new Player[] { fin, gil }) {
			assertTrue(Arrays.inlobby.contains(p));
			assertFalse(Arrays.ingame.contains(p));
			assertEquals(10, p.getLocation().getX(), 0);
			for (ItemStack armour : p.getInventory().getArmorContents()) {
				assertEquals(Material.AIR, armour.getType());
			}
		}
		assertNull(fin.getInventory().getItem(1));
		assertEquals(1, Wins.getwins(fin));
		assertEquals(0, Loses.getlosses(fin));
		assertEquals(0, Wins.getwins(gil));
		assertEquals(1, Loses.getlosses(gil));
		second();
		assertThat(sidebar(fin), hasItem("§6§lWins: §f1"));
		assertThat(sidebar(gil), hasItem("§c§lLosses: §f1"));
	}

	@Test
	public void respawningAsTheClockRunsOutWinsOrLoses() {
		Player hana = op("Hana");
		Player ivo = join("Ivo");
		spots(hana);
		start(hana, ivo);
		kill(ivo, hana, 10);
		// With the clock already at 0, the game ends when a player respawns after a death. The 125
		// coins are the 100 from joining plus the 25 won.
		EndGames.endgame = 0;
		EndGames.secgame = 60;
		server.kill(hana, ivo);
		kill(ivo, hana, 1);
		assertEquals("§aHana §6Won The Game And Got 25 Coins From Game", last(hana));
		assertEquals(125, Coins.getCoins(hana));
		assertEquals(1, Wins.getwins(hana));
		assertEquals("§aIvo §cLost The Game", last(ivo));
		assertEquals(1, Loses.getlosses(ivo));
		assertEquals(10, hana.getLocation().getX(), 0);
		assertTrue(Arrays.inlobby.contains(ivo));
	}

	@Test
	public void leaveReturnsToTheLobbyOnlyFromAGame() {
		Player jo = op("Jo");
		Player kai = join("Kai");
		spots(jo);
		start(jo);
		server.command(jo, "/leave");
		assertEquals(10, jo.getLocation().getX(), 0);
		assertTrue(Arrays.inlobby.contains(jo));
		assertFalse(Arrays.ingame.contains(jo));
		assertEquals("none", stored("Team").getString("Jo.Team"));
		assertTrue(jo.getMessages().contains("§aSkyGame §eJo §bLeft The Game"));
		assertEquals("§a§lUpgrade Menu", slot(jo, 0));

		kai.teleport(new Location(world, 5, 64, 5, 0, 0));
		// Outside a game /leave changes nothing and sends no reply, so the recorded messages hold
		// only the command itself and the player stays at x 5.
		server.command(kai, "/leave");
		assertEquals(5, kai.getLocation().getX(), 0);
		assertTrue(Arrays.inlobby.contains(kai));
		assertEquals(java.util.Collections.singletonList("/leave"), kai.getMessages());
	}
}
