package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The spots set by /setlobby, /settimelobby, /setgreenteam and /setredteam, each as its world name
 * and position under Lobby, Timelobby, GreenteamArena and RedteamArena.
 */
public class Lobbies {

	static File file = new File("plugins//SkyGame//Lobbies.yml");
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
}
