/*
 * Holds game settings loaded from a YAML file once, when the class is first used. createfile
 * writes the default GameStart.Players value of 2 only when the file does not exist yet, and save
 * writes the config back to disk, printing the stack trace on an IO error.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class GameStanings {

	static File file = new File("plugins//SkyGame//Gamesettings.yml");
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
	public static void createfile(){
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			config.set("GameStart.Players", 2);
			save();
		}
		
	}
	
}
