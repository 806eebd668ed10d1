/*
 * Repeating task that counts down a shared game clock and, when it runs out, sends every in-game
 * online player back to the lobby and records a win or a loss. endgame and secgame are public
 * statics that Join.respawn also reads, so the two classes share this state.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class EndGames extends BukkitRunnable {
   /**
    * Total countdown, set back to 1200 after each game end.
    */
   public static int endgame = 1200;
   public static int secgame = 60;
	public void run() {
		// Both counters drop once for each in-game online player on every run, so the pace depends
		// on how many players are in the game.
		for(Player all : Bukkit.getOnlinePlayers()){
		       if(Arrays.ingame.contains(all)){
		    	   endgame --;
		    	   secgame--;
		       }
			   // These checks sit inside the player loop and see each intermediate value. Example
			   // with one player: after 60 runs secgame reaches 0 and returns to 60; after 1200
			   // runs endgame is 0 and secgame, just reset, is 60, so the end branch fires.
			   if(secgame==0){
				   secgame=60;
			   }
			   if(endgame==0){
				   if(secgame==60){
					   for(Player gameonline : Bukkit.getOnlinePlayers()){
						   if(Arrays.ingame.contains(gameonline)){
							   Arrays.ingame.remove(gameonline);
							   Arrays.inlobby.add(gameonline);
							   Arrays.intimelobby.remove(gameonline);
							   Arrays.Teamgreen.remove(gameonline);
							   Arrays.TeamRed.remove(gameonline);
							   gameonline.getInventory().clear();
							   ItemStack air = new ItemStack(Material.AIR);
							    gameonline.getInventory().setChestplate(air);
							    gameonline.getInventory().setBoots(air);
							    gameonline.getInventory().setLeggings(air);
							    gameonline.getInventory().setHelmet(air);
								// The lobby location is rebuilt from the Lobbies config for each
								// player.
								String w = Lobbies.getconfig().getString("Lobby.name");
							    double x = Lobbies.getconfig().getDouble("Lobby.x");
							    double y = Lobbies.getconfig().getDouble("Lobby.y");
							    double z = Lobbies.getconfig().getDouble("Lobby.z");
							    float yaw = (float)Lobbies.getconfig().getDouble("Lobby.yaw");
							    float pitch = (float)Lobbies.getconfig().getDouble("Lobby.pitch");
							    Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
							    gameonline.teleport(location);
						    	 MenusIn.getkitselector(gameonline);
								UpgrdeKit.getupgradekit(gameonline);
								// Ten or more kills count as a win, fewer count as a loss.
								if(Stats.getkills(gameonline)>= 10){
									Wins.addwin(gameonline);
								}else{
									if(Stats.getkills(gameonline)<10){
										Loses.addlosses(gameonline);	
									}
								}
						   }
					   }
				   // The counters restart only after the end branch has run.
				   endgame= 1200;
				   secgame = 60;
				   } 
			   }
		}
		
	}

}
