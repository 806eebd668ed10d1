/*
 * Handles join, respawn and quit for the player lists in Arrays. Join sends a player to the lobby
 * point stored under Lobby.* in the Lobbies config, empties their inventory, resets kit and team,
 * and grants first-time keys and coins. Respawn ends the game for a player only while the EndGames
 * counters read endgame 0 and secgame 60, choosing a win or a loss by kill count. Quit drops the
 * player from every list.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Join implements Listener {
   @EventHandler
	public void join(PlayerJoinEvent e){
	   Player p = e.getPlayer();
	   // Bukkit.getWorld returns null when no loaded world has this name.
	   String w = Lobbies.getconfig().getString("Lobby.name");
	   double x = Lobbies.getconfig().getDouble("Lobby.x");
	   double y = Lobbies.getconfig().getDouble("Lobby.y");
	   double z = Lobbies.getconfig().getDouble("Lobby.z");
	   float yaw = (float)Lobbies.getconfig().getDouble("Lobby.yaw");
	   float pitch = (float)Lobbies.getconfig().getDouble("Lobby.pitch");
	   Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
	   p.teleport(location);
	   p.getInventory().clear();
	   ItemStack air = new ItemStack(Material.AIR);
	   p.getInventory().setHelmet(air);
	   p.getInventory().setChestplate(air);
	   p.getInventory().setLeggings(air);
	   p.getInventory().setBoots(air);
	   // Kit and team are set to "none" on every join, so neither carries over from an earlier
	   // session.
	   Kits.setkit(p, "none");
	   TeamSelector.setteam(p, "none");
	   Arrays.inlobby.add(p);
	   // Keys and coins are keyed by player name, so only a name not yet present gets 1 key and
	   // 100 coins; returning players keep their balances.
	   if(!Keys.getconfig().contains(p.getName())){
		   Keys.addkey(p, 1);
	   }
	   if(!Coins.getconfig().contains(p.getName())){
		   Coins.addCoins(p, 100);
	   }
	   
	}
	@EventHandler
    public void respawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();
        // Acts only in the instant the game clock has ended; at any other respawn this block does
        // nothing.
        if(Arrays.ingame.contains(p)){
        	// Fewer than 10 kills counts as a loss.
        	if(Stats.getkills(p)<10){
        		if(EndGames.endgame == 0){
        			if(EndGames.secgame ==60){
        				Arrays.ingame.remove(p);
        				Arrays.intimelobby.remove(p);
        				Arrays.inlobby.add(p);
					    p.getInventory().clear();
						String w = Lobbies.getconfig().getString("Lobby.name");
						double x = Lobbies.getconfig().getDouble("Lobby.x");
						double y = Lobbies.getconfig().getDouble("Lobby.y");
						double z = Lobbies.getconfig().getDouble("Lobby.z");
						float yaw = (float)Lobbies.getconfig().getDouble("Lobby.yaw");
						float pitch = (float)Lobbies.getconfig().getDouble("Lobby.pitch");
						Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
						// Setting the respawn location moves the player to the lobby as part of
						// the respawn, without a separate teleport.
						e.setRespawnLocation(location);
						MenusIn.getkitselector(p);
						UpgrdeKit.getupgradekit(p);
						Loses.addlosses(p);
						p.sendMessage("§a"+p.getName()+" §cLost The Game");
						Kits.setkit(p, "none");
						TeamSelector.setteam(p, "none");
						
        			}
        		}
        	}
        }
        // A player handled by the first block is no longer in ingame, so at most one of the two
        // blocks runs.
        if(Arrays.ingame.contains(p)){
        	if(Stats.getkills(p)>=10){
        		if(EndGames.endgame == 0){
        			if(EndGames.secgame ==60){
        				Arrays.ingame.remove(p);
        				Arrays.intimelobby.remove(p);
        				Arrays.inlobby.add(p);
					    p.getInventory().clear();
						String w = Lobbies.getconfig().getString("Lobby.name");
						double x = Lobbies.getconfig().getDouble("Lobby.x");
						double y = Lobbies.getconfig().getDouble("Lobby.y");
						double z = Lobbies.getconfig().getDouble("Lobby.z");
						float yaw = (float)Lobbies.getconfig().getDouble("Lobby.yaw");
						float pitch = (float)Lobbies.getconfig().getDouble("Lobby.pitch");
						Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
						e.setRespawnLocation(location);
						MenusIn.getkitselector(p);
						UpgrdeKit.getupgradekit(p);
						Wins.addwin(p);
						// Winners get 25 coins on top of the win; losers get no coins.
						Coins.addCoins(p, 25);
						p.sendMessage("§a"+p.getName()+" §6Won The Game And Got 25 Coins From Game");
						Kits.setkit(p, "none");
						TeamSelector.setteam(p, "none");
						
        			}
        		}
        		
        	}
        }
        
	}
	@EventHandler
	public void onoutservver(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// Removing a player who is not in a list changes nothing, so all five lists are cleared
		// whatever state the player was in.
		Arrays.ingame.remove(p);
		Arrays.intimelobby.remove(p);
		Arrays.inlobby.remove(p);
		Arrays.Teamgreen.remove(p);
	    Arrays.TeamRed.remove(p);
		
	}
}
