/*
 * Runs each second and adds one to a shared timer for every in-game player online, so it speeds up
 * with more players. When the count reaches 1200, broken blocks saved by BlocksP are put back and
 * placed ones are set to air, then the timer restarts. With 4 players this takes 300 seconds.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Roalback extends BukkitRunnable{
		public static int timer =0;

	@Override
	public void run() {
		for(Player all : Bukkit.getOnlinePlayers()) {
		if(Arrays.ingame.contains(all)) {
			timer++;
			
		}
		if(timer == 1200) {
			
			
			for(BlockState bbreak : BlocksP.blockbreak) {
				// update(true) forces the stored block state back into the world even if the
				// block's type has since changed.
				bbreak.update(true);
			}
			
			for(BlockState bplace : BlocksP.blockplce) {
				Location l = bplace.getLocation();
				// subtract(0,0,0) leaves the location unchanged, so the placed block itself
				// becomes air.
				l.subtract(0,0,0).getBlock().setType(Material.AIR);
				
				
			}
			timer =0;
			
		}
		
		
		}
	}
	
}
