/*
 * Records block states for blocks placed or broken by players in Arrays.ingame into two shared
 * static lists, and gives each broken stone block a small chance to become a diamond block instead
 * of breaking.
 */
package dev;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlocksP implements Listener {
    
    public static List<BlockState> blockplce = new ArrayList<>();
    public static List<BlockState> blockbreak = new ArrayList<>();
	@EventHandler
	public void blockplace(BlockPlaceEvent e){
		 Player p =e.getPlayer();
		 if(Arrays.ingame.contains(p)){
            // getState captures the block as it was placed; placements by players outside the game
            // are not recorded.
            blockplce.add(e.getBlock().getState());
		 }
	}
	@EventHandler
public void blockbreak(BlockBreakEvent e){
	Player p = e.getPlayer();
	Block b = e.getBlock();
	   if(Arrays.ingame.contains(p)){
	        	    // The state is added before the stone roll, so a break that is later cancelled
	        	    // is still recorded.
	        	    blockbreak.add(e.getBlock().getState());
	           if(b.getType()==Material.STONE){
	           	Random r = new Random();
	           	// nextInt(100) yields 0 to 99 and three values (0, 1, 2) pass, so about 3 in 100
	           	// stone breaks hit.
	           	if(r.nextInt(100) <= 2){
	           		// Cancelling keeps the block in place so setType can turn it into a diamond
	           		// block.
	           		e.setCancelled(true);
	           		b.setType(Material.DIAMOND_BLOCK);
					b.getLocation().getWorld().playSound(b.getLocation(), Sound.LEVEL_UP, 9, 9);
					b.getLocation().getWorld().playEffect(b.getLocation(), Effect.FIREWORKS_SPARK, 1, 1);
	           		}
	           	}
	        }
	    }
	}
