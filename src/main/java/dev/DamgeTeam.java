/*
 * Cancels any entity damage whose damager is a player listed in Arrays.Teamgreen or
 * Arrays.TeamRed; the victim is not checked.
 */
package dev;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamgeTeam implements Listener {
	 @EventHandler
	 public void pvpteam(EntityDamageByEntityEvent e){
		 // Damage from non-player damagers passes unchanged.
		 if(!(e.getDamager() instanceof Player)){
			 return;
		 }
		 Player p = (Player)e.getDamager();
		 if(Arrays.Teamgreen.contains(p)){
			 e.setCancelled(true); 
		 }
		 if(Arrays.TeamRed.contains(p)){
			 e.setCancelled(true); 
		 }
	 }
}
