/*
 * Gives players a bed named "§cQuit" in hotbar slot 8 and, when one is right-clicked in the air
 * while its holder waits in the time lobby, sends that player back to the main lobby. The return
 * path drops the player from the game and team sets, clears the inventory and teleports to the
 * spot saved under the Lobby keys. It then resets the team choice and hands back the lobby items.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Quititem implements Listener{

	public static void getquititem(Player p) {
		ItemStack bed = new ItemStack(Material.BED);
		ItemMeta bedmeta = bed.getItemMeta();
		bedmeta.setDisplayName("§cQuit");
		bed.setItemMeta(bedmeta);
		p.getInventory().setItem(8, bed);
	
	}
	@EventHandler
	public void onclickquit(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Only clicks into the air count; a right-click on a block does nothing here.
		if(e.getAction() == Action.RIGHT_CLICK_AIR) {
			// The bed is recognised by its display name alone, so any item with that name works.
			if(e.getPlayer().getItemInHand().hasItemMeta()
					&& "§cQuit".equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
				if(Arrays.intimelobby.contains(p)) {
					Arrays.intimelobby.remove(p);
					Arrays.ingame.remove(p);
					Arrays.inlobby.add(p);
					Arrays.Teamgreen.remove(p);
					Arrays.TeamRed.remove(p);
					p.getInventory().clear();
					p.sendMessage("§aSkyGame "+"§e"+p.getName()+" §bLeft The Game");
					String w =Lobbies.getconfig().getString("Lobby.name");
					 double x = Lobbies.getconfig().getDouble("Lobby.x");
					 double y = Lobbies.getconfig().getDouble("Lobby.y");
					 double z = Lobbies.getconfig().getDouble("Lobby.z");
					 float yaw =(float) Lobbies.getconfig().getDouble("Lobby.yaw");
					 float pitch =(float) Lobbies.getconfig().getDouble("Lobby.pitch");
						 Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw , pitch);
						p.teleport(location);
						// The team choice is reset and the lobby items given at once, without
						// waiting for the state task in Main.
						TeamSelector.setteam(p, "none");
						MenusIn.getkitselector(p);
						UpgrdeKit.getupgradekit(p);
					
					
				}
			}
			
		}
	}
}
