/*
 * Keeps each player's coin balance in one YAML file that is read once at class load and shared by
 * all callers. addCoins and removeCoins read the balance through getCoins, write the new total and
 * save the whole file straight away.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's coins under "<name>.Coins"; saved on every change.
 */
public class Coins {

	static File file = new File("plugins//SkyGame//Coins.yml");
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
	public static int getCoins(Player p){
		// A name with no entry reads as 0.
		return config.getInt(p.getName() + ".Coins");
	}
	public static void addCoins(Player p, int coins){
		config.set(p.getName() + ".Coins", getCoins(p) + coins);
		save();
	}
	public static void removeCoins(Player p, int coins){
		config.set(p.getName() + ".Coins", getCoins(p) - coins);
		save();
	}
}
