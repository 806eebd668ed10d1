package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's kit under "<name>.Kit": "none" until one is picked in the kit menu.
 */
public class Kits {

	static File file = new File("plugins//SkyGame//Kits.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void setkit(Player p, String kit){
		config.set(p.getName() + ".Kit", kit);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static String getkit(Player p){
		return config.getString(p.getName() + ".Kit");
	}
}
