/*
 * Counts each player's case keys in a YAML file that is read once at class load. addkey reads the
 * count through getkeys, stores the sum and saves the whole file on every call.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's case keys under "<name>.Keys", the path Main.opencase reads.
 */
public class Keys {

	static File file = new File("plugins//SkyGame//Keys.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save(){
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static YamlConfiguration getconfig(){
		return config;
	}
	public static int getkeys(Player p){
		// No entry reads as 0, so adding 1 stores 1.
		return config.getInt(p.getName() + ".Keys");
	}
	public static void addkey(Player p, int keys){
		config.set(p.getName() + ".Keys", getkeys(p) + keys);
		save();
	}
}
