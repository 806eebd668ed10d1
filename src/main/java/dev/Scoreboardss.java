/*
 * Builds per-player sidebar scoreboards for three phases (lobby, pre-game wait and running game)
 * from text templates kept in Scoreboard.yml. The static file and config are shared by every
 * method. createfile writes the default templates once. Each scoreboard method reads a template,
 * swaps its <placeholder> for a live value from the stats, kit, team or timer classes, translates
 * & colour codes and sets the line's score. Each call makes a fresh Scoreboard and hands it to the
 * player, so values only change on screen when a method is called again.
 */
package dev;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboardss {
	
	/**
	 * The path is relative, so it resolves against the server's working directory, and
	 * java.io.File treats the doubled slash as one separator.
	 */
	static File file = new File("plugins//SkyGame//Scoreboard.yml");
	/**
	 * The config is loaded once, when the class is first used. If the file does not exist yet,
	 * this is an empty configuration, which createfile then fills in memory before saving.
	 */
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Writes the in-memory config back to the file. An IOException is only printed, so callers get
	 * no signal that the save failed.
	 */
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
	
	/**
	 * Only acts when the file is missing, so an existing file keeps its values and gains no new
	 * keys. Every key the three scoreboard methods read is set here. If createNewFile fails, the
	 * defaults are still set in memory and save is still tried.
	 */
	public static void createfile(){
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(IOException e){
				e.printStackTrace();
			}
			config.set("scoreboardlobby.name", "&a&lSkyGame");
			config.set("scoreboardlobby.listname", "&e&lName: &a<name>");
			config.set("scoreboardlobby.listcoins", "&a&lCoins: &e<coins>");
			config.set("scoreboardlobby.listkeys", "&c&lKeys: &b<keys>");
			config.set("scoreboardlobby.listkit", "&e&lKit: &a&l<kit>");
			config.set("scoreboardlobby.listwins", "&6&lWins: &f<wins>");
			config.set("scoreboardlobby.listlosses", "&c&lLosses: &f<losses>");
			config.set("scoreboardlobby.web", "&eWWW.ArenaNetwork.example");
			
			config.set("scoreboardtime.name", "&a&lSkyGame");
			config.set("scoreboardtime.listname", "&f&lName: &e&l<name>");
			config.set("scoreboardtime.listplayer", "&f&lPlayers: &c&l<player>");
			config.set("scoreboardtime.listkit", "&e&lKit: &a&l<kit>");
			config.set("scoreboardtime.liststart", "&a&lStart: &f&l<start>");
			config.set("scoreboardtime.listteam", "&aYour Team: &f<team>");
			config.set("scoreboardtime.web", "&eWWW.ArenaNetwork.example");
			
			config.set("scoreboardgame.name", "&a&lSkyGame");
			config.set("scoreboardgame.listname", "&aName: &f<name>");
			config.set("scoreboardgame.listkills", "&c&lKills: &e<kills>");
			config.set("scoreboardgame.listEnd", "&f&lEndGame: &e&l<end>");
			config.set("scoreboardgame.listkit", "&e&lKit: &a&l<kit>");
			config.set("scoreboardgame.listteam", "&aYour Team: &f<team>");
			config.set("scoreboardgame.web", "&eWWW.ArenaNetwork.example");
			
			save();
		}
	}
	/**
	 * Lines get descending scores from 20 to 11, and the sidebar lists higher scores first, so the
	 * order of the calls below is the top-to-bottom order on screen.
	 */
	public static void lobbyscore(Player p){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard lobby = manager.getNewScoreboard();
		Objective objective = lobby.registerNewObjective("lobby", "dummy");
		objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.name")));
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// Sidebar entries are keyed by their text, so each blank spacer line needs a distinct
		// string ("§a ", "§b", "§e "); two equal spacers would collapse into one entry.
		objective.getScore("§a ").setScore(20);
		// replaceAll takes a regex, but <name> and the other placeholders have no special
		// characters, so they match literally. A template key missing from the file makes
		// getString return null, and this chain then throws.
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listname").replaceAll("<name>", p.getName()))).setScore(19);
		// Coins, keys, wins and losses are ints, boxed only to get their decimal text. For
		// example, 150 coins turns "&a&lCoins: &e<coins>" into "&a&lCoins: &e150" before the
		// colour codes are translated.
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listcoins").replaceAll("<coins>", new Integer(Coins.getCoins(p)).toString()))).setScore(18);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listkeys").replaceAll("<keys>", new Integer(Keys.getkeys(p)).toString()))).setScore(17);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(16);
		objective.getScore("§b").setScore(15);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listwins").replaceAll("<wins>", new Integer(Wins.getwins(p)).toString()))).setScore(14);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listlosses").replaceAll("<losses>", new Integer(Loses.getlosses(p)).toString()))).setScore(13);
		objective.getScore("§e ").setScore(12);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.web"))).setScore(11);
		// Replaces whatever scoreboard the player had, so a later timescore or gamescore call
		// swaps this one out.
		p.setScoreboard(lobby);
	}
	/**
	 * Uses the same layout pattern as lobbyscore, with scores 20 to 12, for players waiting for
	 * the countdown.
	 */
	public static void timescore(Player p){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard time = manager.getNewScoreboard();
		Objective objective = time.registerNewObjective("time", "dummy");
		objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.name")));
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		objective.getScore("§a ").setScore(20);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listname").replaceAll("<name>", p.getName()))).setScore(19);
		// The player count is the size of the shared waiting list, the same list StartGame checks
		// against the start threshold.
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listplayer").replaceAll("<player>", new Integer(Arrays.intimelobby.size()).toString()))).setScore(18);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(17);
		objective.getScore("§b").setScore(16);
		// Shows StartGame's countdown as it stands at this call; the number does not tick on
		// screen until the board is rebuilt.
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.liststart").replaceAll("<start>", new Integer(StartGame.startgame).toString()))).setScore(15);
		// TeamSelector.getteam reads the name stored by setteam, such as "Green".
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listteam").replaceAll("<team>", TeamSelector.getteam(p)))).setScore(14);
		objective.getScore("§e ").setScore(13);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.web"))).setScore(12);
		p.setScoreboard(time);
		
	}
	/**
	 * Scores run from 20 to 10, and two lines, the end time and the rollback, are built outside
	 * the plain template pattern.
	 */
	public static void gamescore(Player p){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard game = manager.getNewScoreboard();
		Objective objective = game.registerNewObjective("game", "dummy");
		objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.name")));
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		objective.getScore("§a ").setScore(20);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listname").replaceAll("<name>", p.getName()))).setScore(19);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listkills").replaceAll("<kills>", new Integer(Stats.getkills(p)).toString()))).setScore(18);
		objective.getScore("§b").setScore(17);
		// Only the minutes go through the <end> placeholder: endgame is divided by 60 with integer
		// division, then ":" and secgame are appended after the whole template. With the default
		// template, where <end> is last, endgame 125 and secgame 5 render as "...2:5".
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listEnd").replaceAll("<end>", new Integer(EndGames.endgame / 60).toString()) + ":" + EndGames.secgame)).setScore(16);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(15);
		objective.getScore("§f ").setScore(14);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listteam").replaceAll("<team>", TeamSelector.getteam(p)))).setScore(13);
		// Built from a fixed string rather than the config, and without colour-code translation.
		// timer/60 truncates, so 90 shows as 1.
		objective.getScore("§aRollBack: " + Roalback.timer / 60).setScore(12);
		objective.getScore("§e").setScore(11);
		objective.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.web"))).setScore(10);
		p.setScoreboard(game);
		
	}
}
