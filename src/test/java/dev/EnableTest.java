/*
 * Checks that enabling the plug-in writes its default YAML files with their default values. It
 * also checks that a later load keeps values edited in those files, and that the scheduled timers
 * run once every twenty ticks.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class EnableTest extends PluginTest {

	@Test
	public void enableWritesTheDefaultFilesAndASecondStartKeepsEditedValues() throws Exception {
		for (String file : new String[] { "Scoreboard", "Messages", "Gamesettings", "Upgrdes", "Team", "Sign", "Menus", "Wins", "Loses" }) {
			assertTrue(file, new File("plugins/SkyGame/" + file + ".yml").exists());
		}
		assertEquals(2, stored("Gamesettings").getInt("GameStart.Players"));
		assertEquals("&a&lYou Set Lobby Now", stored("Messages").getString("setlobby.Message"));
		assertEquals(Material.BLAZE_POWDER, stored("Upgrdes").getItemStack("UpgradekitOnJoin.Item").getType());
		assertEquals("&a&lKits", stored("Menus").getString("kitselector.name"));
		assertEquals("&a&l[SkyGame]", stored("Sign").getString("Signline0.name"));

		YamlConfiguration settings = stored("Gamesettings");
		settings.set("GameStart.Players", 5);
		settings.save(new File("plugins/SkyGame/Gamesettings.yml"));
		// The test expects the edited 5 to survive a second load, so enabling must not overwrite a
		// file that already exists.
		new Server().load();
		assertEquals(5, stored("Gamesettings").getInt("GameStart.Players"));
	}

	@Test
	public void theTimersRunEveryTwentyTicks() {
		Player al = join("Al");
		// The per-test setup already ran the timers' first tick. A player joining after it has no
		// scoreboard for 19 more ticks and gets one on the 20th, when the timers run again.
		server.getScheduler().tick(19);
		assertNull(al.getScoreboard());
		server.getScheduler().tick(1);
		assertNotNull(al.getScoreboard());
	}
}
