/*
 * Counts each player's lost games in a YAML file that is read once at class load. addlosses adds
 * exactly one to the count read by getlosses and saves at once.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's lost games under "<name>.Losses".
 */
public class Loses {

	static File file = new File("plugins//SkyGame//Loses.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save(){
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void createfile(){
		// Writes the file only when it is absent, so stored counts survive a restart.
		if(!file.exists()){
			save();
		}
	}
	public static int getlosses(Player p){
		return config.getInt(p.getName() + ".Losses");
	}
	public static void addlosses(Player p){
		config.set(p.getName() + ".Losses", getlosses(p) + 1);
		save();
	}
}
