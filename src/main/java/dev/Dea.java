package dev;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Counts a kill for the killer of each player who dies.
 */
public class Dea implements Listener{
	@EventHandler
	public void death(PlayerDeathEvent e){
		Player killer = e.getEntity().getKiller();
		// Deaths without a killing player count for no one.
		if(killer != null){
			Stats.addkill(killer);
		}
	}
}
