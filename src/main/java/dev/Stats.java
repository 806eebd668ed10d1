/*
 * Holds each player's kill count in a YAML file that is read once at class load. addkill adds one
 * to the getkills value and reasetkills writes 0, and both save the whole file at once.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's kills in the current game under "<name>.Kills"; 10 or more wins the game.
 */
public class Stats {

	static File file = new File("plugins//SkyGame//Stats.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save(){
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static int getkills(Player p){
		return config.getInt(p.getName() + ".Kills");
	}
	public static void addkill(Player p){
		config.set(p.getName() + ".Kills", getkills(p) + 1);
		save();
	}
	public static void reasetkills(Player p){
		// Writes 0 outright rather than subtracting, so the next addkill stores 1.
		config.set(p.getName() + ".Kills", 0);
		save();
	}
}
