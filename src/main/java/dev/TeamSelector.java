/*
 * Lets lobby players pick the green or red team through a nether-star item that opens a small
 * chest menu. getteamselector gives the star, and Open reacts to using it by calling teamslector
 * to build the menu. selectteam handles clicks in that menu by moving the player between the
 * shared Arrays team lists and storing the choice in Team.yml. The menu is recognised only by its
 * title, which teamslector and selectteam both take from the same config key.
 */
package dev;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamSelector implements Listener{
	
	static File file = new File("plugins//SkyGame//Team.yml");
	/**
	 * Holds both the menu title and each player's stored team under "<player name>.Team".
	 */
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save(){
		try{
			config.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public static YamlConfiguration getconfig(){
		return config;
	}
	
	public static void createfile(){
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(IOException e){
				e.printStackTrace();
			}
			config.set("teamselector.name", "&a&lTeam Selector");
			save();
		}
	}
	/**
	 * Keyed by player name and written to disk on every call; an IOException is only printed.
	 */
	public static void setteam(Player p, String YourTeam){
		config.set(p.getName() + ".Team", YourTeam);
		try{
			config.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns null for a player who has never picked a team.
	 */
	public static String getteam(Player p){
		return config.getString(p.getName() + ".Team");
	}
	public static void teamslector(Player p){
		// The null holder and 9 slots make a single-row menu. The title must match what selectteam
		// compares against.
		Inventory teamselector = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', getconfig().getString("teamselector.name")));
		
		ItemStack greenteam = new ItemStack(Material.WOOL, 1, (short) 13);
		ItemMeta meta = greenteam.getItemMeta();
		List<String> lore = new ArrayList<String>();
		meta.setDisplayName("§aGreen Team");
		// The lore shows the current list size over a fixed 8, for example "3/8" with three green
		// players.
		lore.add("§a" + Arrays.Teamgreen.size() + "/" + 8);
		meta.setLore(lore);
		greenteam.setItemMeta(meta);
		
		ItemStack redteam = new ItemStack(Material.WOOL, 1 , (short) 14);
		ItemMeta meta2 = redteam.getItemMeta();
		List<String> lore1 = new ArrayList<String>();
		meta2.setDisplayName("§cRed Team");
		lore1.add("§a" + Arrays.TeamRed.size() + "/" + 8);
		meta2.setLore(lore1);
		redteam.setItemMeta(meta2);
		
		// Red sits in slot 2 and green in slot 6. selectteam matches by display name rather than
		// slot, so moving these items needs no change there.
		teamselector.setItem(2, redteam);
		teamselector.setItem(6, greenteam);
		p.openInventory(teamselector);
	}
	public static void getteamselector(Player p){
		ItemStack teamselector = new ItemStack (Material.NETHER_STAR);
		ItemMeta meta = teamselector.getItemMeta();
		meta.setDisplayName("§aTeam Selector");
		teamselector.setItemMeta(meta);
		p.getInventory().setItem(0, teamselector);
	}
	@EventHandler
	public void Open(PlayerInteractEvent e){
		// PHYSICAL covers actions such as stepping on pressure plates, so only clicks reach the
		// menu check.
		if(e.getAction() == Action.PHYSICAL){
			return;
		}
		if(e.getItem() == null || !e.getItem().hasItemMeta()){
			return;
		}
		// The literal comes first so that a meta without a display name compares against null
		// instead of throwing. This match ignores case, unlike the exact switch in selectteam.
		if("§aTeam Selector".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
			teamslector(e.getPlayer());
		}
	}
	@EventHandler
	public void selectteam(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		
		// Any inventory whose title equals the configured name, ignoring case, is treated as the
		// menu. Clicks in it are cancelled so items cannot be taken out.
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getconfig().getString("teamselector.name")))){
			e.setCancelled(true);
			// Empty slots and items without a name select nothing
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				return;
			}
			// A switch on a null string throws, which the display-name check above prevents.
			switch (e.getCurrentItem().getItemMeta().getDisplayName()){
				case"§aGreen Team":
					if(!Arrays.Teamgreen.contains(p)){
						Arrays.Teamgreen.add(p);
						Arrays.TeamRed.remove(p);
						setteam(p, "Green");
						p.sendMessage("§aYou Selected Team Green");
						p.closeInventory();
					}
					else if(Arrays.Teamgreen.contains(p)){
						p.sendMessage("§cYou Are In Team Green");
						p.closeInventory();
					}
					if(Arrays.TeamRed.contains(p)){
						Arrays.TeamRed.remove(p);
						Arrays.Teamgreen.add(p);
						p.sendMessage("§bYou Changed Your Team In Team Green");
						p.closeInventory();
					}
					// Returning here skips the trailing cancel, which the cancel at the top of the
					// block already covered.
					return;
					
				case"§cRed Team":
					if(!Arrays.TeamRed.contains(p)){
						Arrays.TeamRed.add(p);
						Arrays.Teamgreen.remove(p);
						setteam(p, "Red");
						p.sendMessage("§aYou Selected Team Red");
						p.closeInventory();
					}
					else if(Arrays.TeamRed.contains(p)){
						p.sendMessage("§cYou Are In Team Red");
						p.closeInventory();
					}
					if(Arrays.Teamgreen.contains(p)){
						Arrays.Teamgreen.remove(p);
						Arrays.TeamRed.add(p);
						p.sendMessage("§bYou Changed Your Team In Team Red");
						p.closeInventory();
						}
					return;
					
				default:
					break;
			}
			e.setCancelled(true);
		}
	}
}
