/*
 * Stops players from dropping items whose display name matches one of four menu item names; all
 * other drops go through.
 */
package dev;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropItems implements Listener {
   @EventHandler
	public void dropitem(PlayerDropItemEvent e){
		ItemStack item = e.getItemDrop().getItemStack();
		// Only the named menu items are protected
		if(!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()){
			// Returning here keeps getDisplayName from being read on items that have no meta or no
			// name.
			return;
		}
		// Names carry § colour codes and are compared ignoring case, so the code letters must
		// match as well as the text.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§cQuit")){
           e.setCancelled(true);   
		}
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§a§lUpgrade Menu")){
	           e.setCancelled(true);   
			}
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§a§lKit Selector")){
	           e.setCancelled(true);   
			}
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§aTeam Selector")){
        	e.setCancelled(true);
		}
	}

}
