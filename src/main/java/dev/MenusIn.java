package dev;

import java.io.File;
import java.io.IOException;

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

/**
 * Kit menu and its opener, the Kit Selector. The chosen kit is stored by Kits.
 */
public class MenusIn implements Listener{

	static File file = new File("plugins//SkyGame//Menus.yml");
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
			config.set("kitselector.name", "&a&lKits");
			save();
		}
	}
	/**
	 * Slot 4 is left free by the upgrade item (0), the team selector (0) and the quit bed (8).
	 */
	public static void getkitselector(Player p){
		p.getInventory().setItem(4, CreateItems.createitem(Material.CHEST, "§a§lKit Selector", 1));
	}
	public static void kitselector(Player p){
		// The title is the menu's identity, since selectkit recognises the menu only by this text.
		Inventory kits = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', getconfig().getString("kitselector.name")));
		kits.setItem(0, CreateItems.createitem(Material.DIAMOND_SWORD, "§aStarter", 1));
		p.openInventory(kits);
	}
	@EventHandler
	public void open(PlayerInteractEvent e){
		if(e.getAction() == Action.PHYSICAL){
			return;
		}
		if(e.getItem() == null || !e.getItem().hasItemMeta()){
			return;
		}
		if("§a§lKit Selector".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
			kitselector(e.getPlayer());
		}
	}
	@EventHandler
	public void selectkit(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getconfig().getString("kitselector.name")))){
			// Cancelling stops players taking the kit items out of the menu.
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()
					&& "§aStarter".equals(e.getCurrentItem().getItemMeta().getDisplayName())){
				// StartGame and /start give the Starter items for this name.
				Kits.setkit(p, "Starter");
				p.sendMessage("§aYou Selected Kit Starter");
				p.closeInventory();
			}
		}
	}
}
