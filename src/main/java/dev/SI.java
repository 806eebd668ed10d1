package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The first two lines of a join sign, with & colour codes. A placed sign is known by its first
 * line, so Signline0 must not change once signs are placed.
 */
public class SI {

	static File file = new File("plugins//SkyGame//Sign.yml");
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
			config.set("Signline0.name", "&a&l[SkyGame]");
			config.set("Signline1.name", "&eClick To Join");
			save();
		}
	}
}
