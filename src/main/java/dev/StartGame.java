/*
 * The countdown is shared through a public static field, which Scoreboardss displays. The lists
 * players move between live in Arrays. The start threshold, spawn points, kit and purchased
 * upgrades come from GameStanings, Lobbies, Kits and UpgrdeKit.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Lobby countdown. When it reaches 0, every waiting player who has picked a team is moved into the
 * game, sent to their team's spawn and given kit items.
 */
public class StartGame extends BukkitRunnable{
	
	/**
	 * The counter is static, so it persists across runs and is shared with anything reading it; it
	 * is reset to 60 after each start.
	 */
	public static int startgame = 60;
	public void run(){
		// The decrement sits inside this per-player loop, so it happens once for each qualifying
		// player. With 3 players waiting and a threshold of 2, one run takes the counter from 60
		// to 57.
		for(Player all : Bukkit.getOnlinePlayers()){
			// The threshold is re-read from GameStanings on every check, and while fewer players
			// wait than it requires, the counter holds.
			if(Arrays.intimelobby.contains(all) && Arrays.intimelobby.size() >= GameStanings.getconfig().getInt("GameStart.Players")){
				startgame--;
			}
			// This check runs after each player's decrement, so the start fires mid-loop as soon
			// as the counter lands on exactly 0.
			if(startgame == 0){
				for(Player all1 : Bukkit.getOnlinePlayers()){
					// Waiting players with no team are left in the waiting list and stay out of
					// this round.
					if(Arrays.intimelobby.contains(all1) && (Arrays.Teamgreen.contains(all1) || Arrays.TeamRed.contains(all1))){
						Arrays.intimelobby.remove(all1);
						Arrays.inlobby.remove(all1);
						Arrays.ingame.add(all1);
						// The inventory is cleared before the kit is handed out, so lobby items
						// such as the team selector star do not carry into the game.
						all1.getInventory().clear();
						Stats.reasetkills(all1);
						// Leaving the list here also empties the team for the next round.
						if(Arrays.Teamgreen.contains(all1)){
							Arrays.Teamgreen.remove(all1);
							String w = Lobbies.getconfig().getString("GreenteamArena.name");
							double x = Lobbies.getconfig().getDouble("GreenteamArena.x");
							double y = Lobbies.getconfig().getDouble("GreenteamArena.y");
							double z = Lobbies.getconfig().getDouble("GreenteamArena.z");
							// Yaw and pitch are stored as doubles in the config and narrowed to
							// the floats that Location takes. Bukkit.getWorld gives null if no
							// world has the stored name.
							float yaw = (float) Lobbies.getconfig().getDouble("GreenteamArena.yaw");
							float pitch = (float) Lobbies.getconfig().getDouble("GreenteamArena.pitch");
							Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
							all1.teleport(location);
						}
						if(Arrays.TeamRed.contains(all1)){
							Arrays.TeamRed.remove(all1);
							String w = Lobbies.getconfig().getString("RedteamArena.name");
							double x = Lobbies.getconfig().getDouble("RedteamArena.x");
							double y = Lobbies.getconfig().getDouble("RedteamArena.y");
							double z = Lobbies.getconfig().getDouble("RedteamArena.z");
							float yaw = (float) Lobbies.getconfig().getDouble("RedteamArena.yaw");
							float pitch = (float) Lobbies.getconfig().getDouble("RedteamArena.pitch");
							Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
							all1.teleport(location);
						}
						// Starter gear fills slots 0 and 1. The upgrade checks below run for any
						// kit, not only Starter.
						if(Kits.getkit(all1).equalsIgnoreCase("Starter")){
							ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
							sword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
							sword.addEnchantment(Enchantment.KNOCKBACK, 2);
							sword.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta meta = sword.getItemMeta();
							meta.spigot().setUnbreakable(true);
							meta.setDisplayName("§aStarter Sword");
							sword.setItemMeta(meta);
							all1.getInventory().setItem(0, sword);
							ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
							pickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
							pickaxe.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta meta1 = pickaxe.getItemMeta();
							meta1.spigot().setUnbreakable(true);
							meta1.setDisplayName("§aStarter Pickaxe");
							pickaxe.setItemMeta(meta1);
							all1.getInventory().setItem(1, pickaxe);
							
						}
			
						// Upgrade flags are read by player name, and a missing flag reads as
						// false, so the item is skipped.
						if(UpgrdeKit.getconfig().getBoolean(all1.getName() + ".UpgradeIStarter")){
							ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
							helmet.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta meta = helmet.getItemMeta();
							meta.setDisplayName("§aStarter Helmet");
							helmet.setItemMeta(meta);
							all1.getInventory().setHelmet(helmet);
							
						}
						if(UpgrdeKit.getconfig().getBoolean(all1.getName() + ".BuyEnderChest")){
							ItemStack enderchest = new ItemStack(Material.ENDER_CHEST);
							ItemMeta meta = enderchest.getItemMeta();
							meta.setDisplayName("§aStarter Ender Chest");
							enderchest.setItemMeta(meta);
							all1.getInventory().setItem(7, enderchest);
						}
						// This runs after the Starter block, so it overwrites slot 1 and the
						// diamond pickaxe replaces the gold one.
						if(UpgrdeKit.getconfig().getBoolean(all1.getName() + ".UpgradePickaxe")){
							ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
							pickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
							pickaxe.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta meta1 = pickaxe.getItemMeta();
							meta1.spigot().setUnbreakable(true);
							meta1.setDisplayName("§aStarter Pickaxe");
							pickaxe.setItemMeta(meta1);
							all1.getInventory().setItem(1, pickaxe);
						}
					}
				}
				// The reset happens inside the outer loop, so any players still left in that loop
				// start decrementing the fresh 60 in the same run.
				startgame = 60;
			}
		}
	}
}
