/*
 * Counts each player's won games in a YAML file that is read once at class load. addwin adds one
 * to the getwins value and saves, while createfile writes an empty file only when none exists.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's won games under "<name>.Wins".
 */
public class Wins {

	static File file = new File("plugins//SkyGame//Wins.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save(){
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void createfile(){
		if(!file.exists()){
			save();
		}
	}
	public static int getwins(Player p){
		return config.getInt(p.getName() + ".Wins");
	}
	public static void addwin(Player p){
		config.set(p.getName() + ".Wins", getwins(p) + 1);
		save();
	}
}
