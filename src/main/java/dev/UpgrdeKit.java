/*
 * Keeps a YAML file of upgrade prices, menu settings and per-player purchase flags, and runs a
 * 45-slot chest menu where lobby players spend coins on three upgrades. createfile seeds the
 * defaults once. getupgradekit puts a named item in a lobby player's inventory, and openmenu opens
 * the menu when that item is used. uprarde builds the menu from the player's flags and coin
 * balance. onclickmenu matches clicked items by display name, deducts coins, sets the flag and
 * saves. All methods share the static config loaded when the class is first used, so each change
 * must be followed by save to persist.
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

public class UpgrdeKit implements Listener{

	/**
	 * The path is relative to the server's working directory. If the file is absent when the class
	 * loads, config starts empty until createfile fills it in memory and writes it out.
	 */
	static File file = new File("plugins//SkyGame//Upgrdes.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * I/O failures are only printed, so callers never learn that a save failed.
	 */
	public static void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static YamlConfiguration getconfig() {
		return config;
	}
	/**
	 * Defaults are written only when the file is missing. An existing file with absent keys is
	 * left as is, so lookups of those keys return null or 0.
	 */
	public static void createfile() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			config.set("UpgradekitOnJoin.Slot", 0);
			// The ItemStack is serialized into YAML and read back with getItemStack in
			// getupgradekit.
			config.set("UpgradekitOnJoin.Item", new ItemStack(Material.BLAZE_POWDER));
			
			config.set("UpgradeMenu.name", "&a&lUpgrades");
			
			// The loreprice text is shown only in lore, while Price is what is actually charged,
			// so the two must be edited together.
			config.set("UpgradeIStarter.loreprice", "&6&lPrice: 1000 Coins");
			config.set("UpgradeIStarter.Price", 1000);
			
			config.set("EnderChestStarter.loreprice", "&b&lPrice: 20,000 Coins");
			config.set("EnderChestStarter.Price", 20000);
			
			config.set("UpgradePickaxe.loreprice", "&6&lPrice: 60,000 Coins");
			config.set("UpgradePickaxe.Price", 60000);
			save();
		}
	}
	public static void uprarde(Player p) {
		// The resolved title is also how onclickmenu recognises this menu, so UpgradeMenu.name
		// drives both.
		Inventory upgrde = Bukkit.createInventory(null, 45,ChatColor.translateAlternateColorCodes('&',
					getconfig().getString("UpgradeMenu.name")));
		// The short damage value selects the stained clay colour variant, which differs for the
		// buyable, unaffordable and owned states.
		ItemStack upgradeItem = new ItemStack(Material.STAINED_CLAY,1,(short)4);
		ItemMeta upgradeMeta = upgradeItem.getItemMeta();
		List<String> lore = new ArrayList<>();
		// Display names set here must match the case labels in onclickmenu exactly, or clicks on
		// these items do nothing.
		upgradeMeta.setDisplayName("§aUpgrade I");
		lore.add("§a+Diamond Helmet");
		lore.add("§7Unbreking 2");
		lore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeIStarter.loreprice")));
		upgradeMeta.setLore(lore);
		upgradeItem.setItemMeta(upgradeMeta);
		
		ItemStack noCoinsItem = new ItemStack(Material.STAINED_CLAY,1,(short)14);
		ItemMeta noCoinsMeta = noCoinsItem.getItemMeta();
		List<String> noCoinsLore = new ArrayList<>();
		noCoinsMeta.setDisplayName("§cNo Coins");
		noCoinsLore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeIStarter.loreprice")));
		noCoinsMeta.setLore(noCoinsLore);
		noCoinsItem.setItemMeta(noCoinsMeta);
		
		ItemStack yet = new ItemStack(Material.STAINED_CLAY,1,(short)5);
		ItemMeta yetMeta = yet.getItemMeta();
		yetMeta.setDisplayName("§aYet");
		yet.setItemMeta(yetMeta);
		
		ItemStack ender = new ItemStack(Material.ENDER_CHEST);
		ItemMeta enderMeta = ender.getItemMeta();
		List<String> enderLore = new ArrayList<>();
		enderMeta.setDisplayName("§aBuy Ender Chest");
		enderLore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("EnderChestStarter.loreprice")));
		enderMeta.setLore(enderLore);
		ender.setItemMeta(enderMeta);
		
		ItemStack yetender = new ItemStack(Material.ENDER_CHEST);
		ItemMeta yetEnderMeta = yetender.getItemMeta();
		yetEnderMeta.setDisplayName("§aYet");
		yetender.setItemMeta(yetEnderMeta);
		
		ItemStack pic = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta pickaxeMeta = pic.getItemMeta();
		List<String> pickaxeLore = new ArrayList<>();
		pickaxeMeta.setDisplayName("§aUpgrade Pickaxe");
		pickaxeLore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradePickaxe.loreprice")));
		pickaxeMeta.setLore(pickaxeLore);
		pic.setItemMeta(pickaxeMeta);
		
		ItemStack yetpicck = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta yetPickaxeMeta = yetpicck.getItemMeta();
		yetPickaxeMeta.setDisplayName("§aYet");
		yetpicck.setItemMeta(yetPickaxeMeta);
		
		if (!getconfig().getBoolean(p.getName() + ".UpgradeIStarter") && Coins.getCoins(p) >= getconfig().getInt("UpgradeIStarter.Price")) {
			upgrde.setItem(0, upgradeItem);
		} else if(!getconfig().getBoolean(p.getName() + ".UpgradeIStarter")) {
			upgrde.setItem(0, noCoinsItem);
		}
		// The ender chest and pickaxe offers ignore the balance; affordability is checked only on
		// click.
		if (!getconfig().getBoolean(p.getName() + ".BuyEnderChest")) upgrde.setItem(44, ender);
		else upgrde.setItem(44, yetender);
		
		if (!getconfig().getBoolean(p.getName() + ".UpgradePickaxe")) upgrde.setItem(9, pic);
		else upgrde.setItem(9, yetpicck);
		if(getconfig().getBoolean(p.getName() + ".UpgradeIStarter")) upgrde.setItem(0, yet);
		
		p.openInventory(upgrde);
	}
	@EventHandler
	public void onclickmenu(InventoryClickEvent e) {
		// Casts without checking, so it assumes only players click inventories.
		Player p = (Player)e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',
				getconfig().getString("UpgradeMenu.name")))) {
			e.setCancelled(true);
			// Empty slots and unnamed items have no menu action
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
					|| !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			// Names with no case, such as "Yet" or "No Coins", fall through with the click still
			// cancelled.
			switch (e.getCurrentItem().getItemMeta().getDisplayName()) {
			
			case"§aUpgrade I":
				if (Coins.getCoins(p) >= getconfig().getInt("UpgradeIStarter.Price")) {
					Coins.removeCoins(p, getconfig().getInt("UpgradeIStarter.Price"));
					// Purchase flags are keyed by player name, so a renamed player loses their
					// upgrades.
					getconfig().set(p.getName() + ".UpgradeIStarter" , true);
					save();
					p.sendMessage("§aYou've upgraded This Kit");
					p.closeInventory();
				}else {
					p.sendMessage("§cYou Dont Have Enough Coins");
				}
				break;
				
			case"§aBuy Ender Chest":
				if (Coins.getCoins(p) >= getconfig().getInt("EnderChestStarter.Price")) {
					Coins.removeCoins(p, getconfig().getInt("EnderChestStarter.Price"));
					getconfig().set(p.getName() + ".BuyEnderChest" , true);
					save();
					p.sendMessage("§aYou Buying Ender Chest");
					p.closeInventory();
				}else {
					p.sendMessage("§cYou Dont Have Enough Coins");
				}
				break;
			case"§aUpgrade Pickaxe":
				if (Coins.getCoins(p) >= getconfig().getInt("UpgradePickaxe.Price")) {
					Coins.removeCoins(p, getconfig().getInt("UpgradePickaxe.Price"));
					getconfig().set(p.getName() + ".UpgradePickaxe" , true);
					save();
					p.sendMessage("§aYou Ugraded Your Pickaxe");
					p.closeInventory();
				}else {
					p.sendMessage("§cYou Dont Have Enough Coins");
				}
				break;
			}
			e.setCancelled(true);
			
		}
	}
	/**
	 * Only players in the lobby set receive the item. Its display name is the one openmenu looks
	 * for.
	 */
	public static void getupgradekit(Player p) {
		if (Arrays.inlobby.contains(p)) {
			ItemStack kitItem = new ItemStack(getconfig().getItemStack("UpgradekitOnJoin.Item"));
			ItemMeta kitMeta = kitItem.getItemMeta();
			kitMeta.setDisplayName("§a§lUpgrade Menu");
			kitItem.setItemMeta(kitMeta);
			p.getInventory().setItem(getconfig().getInt("UpgradekitOnJoin.Slot"), kitItem);
		}
	}
	@EventHandler
	public void openmenu(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (Arrays.inlobby.contains(p)) {
			// Physical actions such as stepping on pressure plates cannot open the menu.
			if (e.getAction() == Action.PHYSICAL) return;
			// Empty hand or unnamed item cannot be the menu item
			if (e.getItem() == null || !e.getItem().hasItemMeta()
					|| !e.getItem().getItemMeta().hasDisplayName()) return;
			// The comparison ignores case but still includes the colour codes set in
			// getupgradekit.
			if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lUpgrade Menu")) {
				uprarde(e.getPlayer());
			}
		}
	}
}
