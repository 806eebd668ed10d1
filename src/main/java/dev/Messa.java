/*
 * Holds the message texts in Messages.yml, loaded once when the class is first used. createfile
 * writes the default texts only when the file does not exist yet, so edited messages are kept.
 * Main reads these keys for its command replies.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Messa {

	/**
	 * The path is relative to the server's working directory.
	 */
	static File file= new File("plugins//SkyGame//Messages.yml");
	/**
	 * Loaded before createfile runs, so on a first start this config is empty until the defaults
	 * below are set and saved.
	 */
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	public static void save() {
		try{
			config.save(file);
		}catch(IOException e){
			e.printStackTrace();
			
		}
		}
public static YamlConfiguration getconfig() {
		
		return config;
		
	}
/**
 * An existing file is left untouched and none of these defaults are applied to it.
 */
public static void createfile() {
	if(!file.exists()) {
		try {
			file.createNewFile();	
			}catch(IOException e) {
				e.printStackTrace();
				}
		
		
		config.set("setlobby.nopermissionMessage", "&c&lYou Dont Have Permission");
		config.set("setlobby.Message", "&a&lYou Set Lobby Now");
		config.set("setGreenteamArena.Message", "&aYou Set Green Team Spawn");
		config.set("setGreenteamArena.nopermissionMessage", "&cYou Dont Have Permission");
		config.set("setRedteamArena.Message", "&aYou Set Red Team Spawn");
		config.set("setRedteamArena.nopermissionMessage", "&c&lYou Dont Have Permission");
		config.set("setTimelobby.Message", "&b&lYou Set Timelobby");
		config.set("setTimelobby.nopermissionMessage", "&c&lYou Dont Have Permission");
		save();
		
		}
	}

}
