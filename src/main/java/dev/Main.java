/*
 * Runs a two-team sky game on a Bukkit server, keeping each player in one of three shared sets
 * from Arrays: the main lobby, the time lobby (waiting after joining by sign) and the game. A task
 * that runs once per second repairs those sets and hands out the scoreboard and items that each
 * state needs. Players join from a sign, are moved into the game by /start and go back with
 * /leave. Setup commands save spawn points into the Lobbies config, which the join, start and
 * leave paths read back. A case block opens a menu of keys that can be spent for a chance at
 * coins.
 */
package dev;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
      
	/**
	 * Schedules the state task, creates the default files, registers every listener and starts
	 * three more timers. The task's first run comes on a later server tick, after this method has
	 * returned, so the files already exist by then.
	 */
	public void onEnable() {
		// runTaskTimer with delay 0 and period 20 ticks repeats about once per second at the
		// normal tick rate.
		new BukkitRunnable() {
			@Override
			public void run() {
				// The three checks run in order and each branch removes the player from the other
				// sets, so the main lobby wins over the time lobby, which wins over the game. For
				// example, a player in both inlobby and intimelobby is dropped from intimelobby
				// and gets only the lobby scoreboard and items.
				for(Player all : Bukkit.getOnlinePlayers()) {
			if(Arrays.inlobby.contains(all)) {
				Arrays.ingame.remove(all);
				Arrays.intimelobby.remove(all);
				// Scoreboard and items are given again every second, so a player who loses a lobby
				// item gets it back within a second.
				Scoreboardss.lobbyscore(all);
				UpgrdeKit.getupgradekit(all);
				MenusIn.getkitselector(all);
			}
			if(Arrays.intimelobby.contains(all)) {
				Arrays.ingame.remove(all);
				Arrays.inlobby.remove(all);
				Scoreboardss.timescore(all);
				MenusIn.getkitselector(all);
				Quititem.getquititem(all);
				TeamSelector.getteamselector(all);
			}
			if(Arrays.ingame.contains(all)) {
				Arrays.inlobby.remove(all);
				Arrays.intimelobby.remove(all);
				Scoreboardss.gamescore(all);
			}
			
				}
			
			}
		}.runTaskTimer(this, 0, 20);
		// Each createfile call writes that config's defaults only where the class decides it is
		// missing; messages and sign text below read keys from these files.
		Scoreboardss.createfile();
		Wins.createfile();
		Loses.createfile();
		SI.createfile();
		Messa.createfile();
		GameStanings.createfile();
		MenusIn.createfile();
		UpgrdeKit.createfile();
		TeamSelector.createfile();
		// This class is registered too, so its own handlers for death, the case block, signs and
		// key clicks receive events.
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getServer().getPluginManager().registerEvents(new Join(), this);
		this.getServer().getPluginManager().registerEvents(new BlocksP(), this);
		this.getServer().getPluginManager().registerEvents(new Quititem(), this);
		this.getServer().getPluginManager().registerEvents(new DropItems(), this);
		this.getServer().getPluginManager().registerEvents(new Dea(), this);
		this.getServer().getPluginManager().registerEvents(new MenusIn(), this);
		this.getServer().getPluginManager().registerEvents(new UpgrdeKit(), this);
		this.getServer().getPluginManager().registerEvents(new TeamSelector(), this);
		this.getServer().getPluginManager().registerEvents(new DamgeTeam(), this);
		// StartGame, Roalback and EndGames each run every 20 ticks, alongside the state task
		// above.
		new StartGame().runTaskTimer(this, 0, 20);
		new Roalback().runTaskTimer(this, 0, 20);
		new EndGames().runTaskTimer(this, 0, 20);
		}
	@EventHandler
	public void nodeathscreen(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// The respawn runs one tick later, after the death event has been handled, so the player
		// comes straight back without waiting on the death screen.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new BukkitRunnable() {
		@Override
		public void run() {
			p.spigot().respawn();
		
		}
		}, 1L);
		
	}
	/**
	 * Shared by all players and replaced each time anyone opens the case block, so it only ever
	 * refers to the most recently opened menu.
	 */
	static Inventory reward;
	@EventHandler
	public void opencase(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(Arrays.inlobby.contains(p)) {
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// RIGHT_CLICK_BLOCK guarantees a clicked block. Cancelling stops the block's own
				// right-click behaviour, so only the key menu opens.
				if(e.getClickedBlock().getState().getType().equals(Material.ENDER_PORTAL_FRAME)) {
					e.setCancelled(true);
					// onclickkey finds this menu by this exact title, so the two strings must stay
					// equal.
					reward = Bukkit.createInventory(null, 9, "§a§lCases");
					// Puts one key item per stored key from slot 0 upward; the menu has 9 slots, so
					// it shows at most 9 keys, and a count of 0 leaves it empty.
					for(int i= 0; i<Keys.getconfig().getInt(p.getName()+".Keys") && i<9; i++) {
					reward.setItem(i, CreateItems.createitem(Material.ENDER_CHEST, "§6§lKey", 1));	
					}
					p.openInventory(reward);
				}
				
			}
			}
		}
	@EventHandler
	public void onclickkey(InventoryClickEvent e) {
		Player p =(Player) e.getWhoClicked();
		// Cancelling every click in the menu keeps the key items from being taken out; only the
		// code below removes them.
		if(e.getInventory().getName().equalsIgnoreCase("§a§lCases")) {
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.ENDER_CHEST) {
				// A roll uses the key up: one fewer stored and its item gone from the menu.
				Keys.addkey(p, -1);
				e.setCurrentItem(null);
				Random r = new Random();
				// nextInt(4) gives 0 to 3, so a key pays 100 coins one time in four; rolls of 1 to
				// 3 still use up the key and give nothing.
				int next =r.nextInt(4);
				if(next==0) {
				Coins.addCoins(p, 100);;
				p.sendMessage("§b"+p.getName()+" §aGot 100 Coins From Key");
				p.getWorld().playSound(p.getLocation(), Sound.SKELETON_DEATH, 9, 9);

			}
			
		}
	}
	}
	@EventHandler
	public void sign(SignChangeEvent e) {
		
		// Only signs whose first line is "[skygame]", in any case, are rewritten. The first two
		// lines come from the SI config with '&' colour codes, and the last shows the in-game
		// count out of 8: with 3 players in the game it reads "3/8".
		if(e.getLine(0).equalsIgnoreCase("[skygame]")) {
			e.setLine(0, ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline0.name")));
			e.setLine(1, org.bukkit.ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline1.name")));
			e.setLine(2, "§9Normal");
			e.setLine(3, "§f"+getGamePlayers().length+"/"+8);
			
			
		}
	}
	/**
	 * The array length is the current number of in-game players; the sign code uses it for the
	 * count shown.
	 */
	public static Player[] getGamePlayers()
    {
        return Arrays.ingame.toArray(new Player[Arrays.ingame.size()]);
    }
	@EventHandler
	public void clicksigngame(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign sign = (Sign) e.getClickedBlock().getState();
		// Only lobby players join, while fewer than 8 are in the game; they move to the time lobby
		// at the spot saved by /settimelobby.
		if (sign.getLine(0).equalsIgnoreCase(org.bukkit.ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline0.name")))) {
				if(Arrays.inlobby.contains(p) && Arrays.ingame.size() < 8)
				{
					Arrays.inlobby.remove(p);
					Arrays.intimelobby.add(p);
					Arrays.ingame.remove(p);
					// The time lobby spot is read back from the Timelobby keys that /settimelobby
					// wrote, with the world looked up by its saved name.
					String w =Lobbies.getconfig().getString("Timelobby.name");
				 double x = Lobbies.getconfig().getDouble("Timelobby.x");
				 double y = Lobbies.getconfig().getDouble("Timelobby.y");
				 double z = Lobbies.getconfig().getDouble("Timelobby.z");
				float yaw = (float) Lobbies.getconfig().getDouble("Timelobby.yaw");
				float pitch =(float) Lobbies.getconfig().getDouble("Timelobby.pitch");
				 Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
					p.teleport(location);
					
				// The count shown is the time lobby size after adding this player, so the third
				// player to join sees (3/8).
				p.sendMessage("§aSkyGame "+"§c"+p.getName()+" §eJoined The Game "+"§b"+"("+Arrays.intimelobby.size()+"/"+8+")");
				}
				// This runs for anyone who clicks the sign while 8 or more are in the game,
				// whether or not they are in the lobby.
				if(Arrays.ingame.size() >= 8) {
					p.sendMessage("§cThe Game Is Full");
				}
				// The sign text is rewritten on each click so the player count stays current;
				// sign.update() writes the changed state back to the block in the world.
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline0.name")))) {
					
					sign.setLine(0, ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline0.name")));;
					sign.setLine(1, org.bukkit.ChatColor.translateAlternateColorCodes('&', SI.getconfig().getString("Signline1.name")));
					sign.setLine(2, "§9Normal");
					sign.setLine(3, "§f"+getGamePlayers().length+"/"+8);
					
					 sign.update();
					 
				}
				
			}
			}
			}
		
		
		
	}
	/**
	 * Returns true only when Integer.parseInt succeeds: "25" and "-50" pass, while "25a", an empty
	 * string or a number beyond the int range fail because the thrown exception is caught.
	 */
	public boolean isnum(String num) {
		boolean t = false;
		try{
			Integer.parseInt(num);
			t =true;
		}catch(Exception e) {
			t = false;
		}
		return t;
	}
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command c, String label,String[] args) {
		// The commands act on the sending player, so the console gets only the usage text.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		
		// Needs the add.coins permission. No arguments prints the usage hint, and exactly two
		// arguments with an online target and a whole number add that amount. Any other count of
		// arguments does nothing, and a negative number such as -50 passes isnum and is added as
		// given.
		if(c.getName().equalsIgnoreCase("coins") && p.hasPermission("add.coins")) {
			if(args.length == 0) {
				sender.sendMessage("§aSkyGame §eType /coins player amout");

			}
			if(args.length == 2 && Bukkit.getPlayer(args[0]) != null) {
				Player t = Bukkit.getPlayer(args[0]);
				if(isnum(args[1])) {
					Coins.addCoins(t, Integer.parseInt(args[1]));;
					p.sendMessage("§e"+args[0]+" §aGot "+Integer.parseInt(args[1])+" §e"+"Coins");
				}
				
			}
			
		}
		
		// Moves every time-lobby player who has picked a team into the game, clears their inventory,
		// sends them to their team's arena and hands out kit items.
		if(c.getName().equalsIgnoreCase("start") && p.hasPermission("start.accept")) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				
				// Time lobby players with no team are left where they are; only those in Teamgreen
				// or TeamRed are moved into the game.
				if(Arrays.intimelobby.contains(all) && (Arrays.Teamgreen.contains(all) || Arrays.TeamRed.contains(all))) {
				Arrays.intimelobby.remove(all);
				Arrays.inlobby.remove(all);
				Arrays.ingame.add(all);
				all.getInventory().clear();
				
			// The player is taken out of the team set once moved, so the team sets only hold
			// players who are still waiting to start.
			if(Arrays.Teamgreen.contains(all)) {
				Arrays.Teamgreen.remove(all);
				String w = Lobbies.getconfig().getString("GreenteamArena.name");
				double x = Lobbies.getconfig().getDouble("GreenteamArena.x");
				double y = Lobbies.getconfig().getDouble("GreenteamArena.y");
				double z = Lobbies.getconfig().getDouble("GreenteamArena.z");
				float yaw = (float) Lobbies.getconfig().getDouble("GreenteamArena.yaw");
				float pitch =(float) Lobbies.getconfig().getDouble("GreenteamArena.pitch");
				 // The arena spot comes from the keys saved by /setgreenteam; /setredteam fills
				 // the red ones read below.
				 Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
					
					all.teleport(location);
			}
			if(Arrays.TeamRed.contains(all)) {
				Arrays.TeamRed.remove(all);
				String w = Lobbies.getconfig().getString("RedteamArena.name");
				double x = Lobbies.getconfig().getDouble("RedteamArena.x");
				double y = Lobbies.getconfig().getDouble("RedteamArena.y");
				double z = Lobbies.getconfig().getDouble("RedteamArena.z");
				float yaw = (float) Lobbies.getconfig().getDouble("RedteamArena.yaw");
				float pitch =(float) Lobbies.getconfig().getDouble("RedteamArena.pitch");
				 Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
					
					all.teleport(location);
			}
				
		// The Starter kit puts the enchanted, unbreakable sword in slot 0 and the gold pickaxe in
		// slot 1 of the cleared inventory.
		if(Kits.getkit(all).equalsIgnoreCase("Starter")) {
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
			sword.addEnchantment(Enchantment.KNOCKBACK, 2);
			sword.addEnchantment(Enchantment.DURABILITY,2);
			ItemMeta sw = sword.getItemMeta();
			sw.spigot().setUnbreakable(true);
			sw.setDisplayName("§aStarter Sword");
			sword.setItemMeta(sw);
			all.getInventory().setItem(0, sword);
			ItemStack pick = new  ItemStack(Material.GOLD_PICKAXE);
			pick.addEnchantment(Enchantment.DIG_SPEED, 2);
			pick.addEnchantment(Enchantment.DURABILITY ,2);
			ItemMeta pi = pick.getItemMeta();
			pi.spigot().setUnbreakable(true);
			pi.setDisplayName("§aStarter Pickaxe");
			pick.setItemMeta(pi);
			all.getInventory().setItem(1, pick);
			
		}
		
			
				
				// Upgrades are stored per player name in the UpgrdeKit config and are checked for
				// every started player, whatever kit was chosen.
				if(UpgrdeKit.getconfig().getBoolean(all.getName()+".UpgradeIStarter")) {
					ItemStack helm =new ItemStack(Material.DIAMOND_HELMET);
					helm.addEnchantment(Enchantment.DURABILITY, 2);
					ItemMeta h = helm.getItemMeta();
					h.setDisplayName("§aStarter Helmet");
					helm.setItemMeta(h);
					all.getInventory().setHelmet(helm);
				}
				if(UpgrdeKit.getconfig().getBoolean(all.getName()+".BuyEnderChest")) {
					
					ItemStack ender = new ItemStack(Material.ENDER_CHEST);
					ItemMeta end = ender.getItemMeta();
					end.setDisplayName("§aStarter Ender Chest");
					ender.setItemMeta(end);
					// The ender chest always goes to slot 7.
					all.getInventory().setItem(7, ender);
				}
				// This runs after the Starter block, so a bought upgrade replaces the gold pickaxe
				// in slot 1 with a diamond one under the same name.
				if(UpgrdeKit.getconfig().getBoolean(all.getName()+".UpgradePickaxe")) {
					ItemStack pick = new ItemStack(Material.DIAMOND_PICKAXE);
					pick.addEnchantment(Enchantment.DIG_SPEED, 2);
					pick.addEnchantment(Enchantment.DURABILITY, 2);
					ItemMeta pi = pick.getItemMeta();
					pi.spigot().setUnbreakable(true);
					pi.setDisplayName("§aStarter Pickaxe");
					pick.setItemMeta(pi);
					all.getInventory().setItem(1, pick);
				}
				
				}
				
			}
			
		}
		// Only in-game players can leave this way; it clears every state set and team and resets
		// the team choice to "none" before the trip back.
		if(c.getName().equalsIgnoreCase("leave") && Arrays.ingame.contains(p)) {
			
			Arrays.ingame.remove(p);
			Arrays.intimelobby.remove(p);
			Arrays.inlobby.add(p);
			Arrays.Teamgreen.remove(p);
			Arrays.TeamRed.remove(p);
			TeamSelector.setteam(p, "none");
			p.getInventory().clear();
			ItemStack air = new ItemStack(Material.AIR);
			// The armour slots are set to air one by one, next to the inventory clear above.
			p.getInventory().setHelmet(air);
			p.getInventory().setChestplate(air);
			p.getInventory().setLeggings(air);
			p.getInventory().setBoots(air);
			// The lobby spot is read back from the Lobby keys that /setlobby wrote.
			String w =Lobbies.getconfig().getString("Lobby.name");
		 double x = Lobbies.getconfig().getDouble("Lobby.x");
		 double y = Lobbies.getconfig().getDouble("Lobby.y");
		 double z = Lobbies.getconfig().getDouble("Lobby.z");
		 float yaw =(float) Lobbies.getconfig().getDouble("Lobby.yaw");
		 float pitch =(float) Lobbies. getconfig().getDouble("Lobby.pitch");
			 Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw , pitch);
			p.teleport(location);
			p.sendMessage("§aSkyGame "+"§e"+p.getName()+" §bLeft The Game");
			// Lobby items are given at once instead of waiting for the next run of the state task.
			MenusIn.getkitselector(p);;
			UpgrdeKit.getupgradekit(p);
			
		
		}
		
		// Stores the sender's world name, position and facing under the Lobby keys and writes the
		// Lobbies file at once. The reply text comes from Messages.yml, with '&' colour codes
		// translated.
		if(c.getName().equalsIgnoreCase("setlobby")) {
			if(p.hasPermission("set.lobby")){
				
				Lobbies.getconfig().set("Lobby.name", p.getWorld().getName());
				Lobbies.getconfig().set("Lobby.x", p.getLocation().getX());
				Lobbies.getconfig().set("Lobby.y", p.getLocation().getY());
				Lobbies.getconfig().set("Lobby.z", p.getLocation().getZ());
				Lobbies.getconfig().set("Lobby.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("Lobby.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setlobby.Message")));
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setlobby.nopermissionMessage")));
			}
			
	
		// Location.add changes s itself, so the case block is placed one block above the sender's
		// feet.
		if(c.getName().equalsIgnoreCase("setchest") && p.hasPermission("chest.set")) {
			Location s = p.getLocation();
			s.add(0,1,0).getBlock().setType(Material.ENDER_PORTAL_FRAME);
		}
		if(c.getName().equalsIgnoreCase("setgreenteam")) {
			if(p.hasPermission("set.greenteam")) {
				Lobbies.getconfig().set("GreenteamArena.name", p.getWorld().getName());
				Lobbies.getconfig().set("GreenteamArena.x", p.getLocation().getX());
				Lobbies.getconfig().set("GreenteamArena.y", p.getLocation().getY());
				Lobbies.getconfig().set("GreenteamArena.z", p.getLocation().getZ());
				Lobbies.getconfig().set("GreenteamArena.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("GreenteamArena.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setGreenteamArena.Message")));
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',  Messa.getconfig().getString("setGreenteamArena.nopermissionMessage")));
		}
		if(c.getName().equalsIgnoreCase("setredteam")) {
			// The permission checked is "set.reteam", exactly as written here.
			if(p.hasPermission("set.reteam")) {
				Lobbies.getconfig().set("RedteamArena.name", p.getWorld().getName());
				Lobbies.getconfig().set("RedteamArena.x", p.getLocation().getX());
				Lobbies.getconfig().set("RedteamArena.y", p.getLocation().getY());
				Lobbies.getconfig().set("RedteamArena.z", p.getLocation().getZ());
				Lobbies.getconfig().set("RedteamArena.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("RedteamArena.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setRedteamArena.Message")));
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setRedteamArena.nopermissionMessage")));
		}
		// The spot saved here is where sign joiners are sent in clicksigngame.
		if(c.getName().equalsIgnoreCase("settimelobby")) {
			if(p.hasPermission("set.timelobby")) {
				Lobbies.getconfig().set("Timelobby.name", p.getWorld().getName());
				Lobbies.getconfig().set("Timelobby.x", p.getLocation().getX());
				Lobbies.getconfig().set("Timelobby.y", p.getLocation().getY());
				Lobbies.getconfig().set("Timelobby.z", p.getLocation().getZ());
				Lobbies.getconfig().set("Timelobby.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("Timelobby.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',Messa.getconfig().getString("setTimelobby.Message")));
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messa.getconfig().getString("setTimelobby.nopermissionMessage")));
		}
		
		// Every path returns false, which Bukkit treats as a failed command and answers with the
		// usage text from the plugin description.
		return false;		
		}
}
