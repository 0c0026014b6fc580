/*
 * Creates the four YAML files in the plugin's data folder when they are missing, each with its
 * default keys. Files that already exist are left as they are.
 */
package com.ixvetix.hub.settings;

import com.ixvetix.hub.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	public static void CreateConfigs() {
		
		// Each file is loaded before its existence check; for a missing file the config is empty,
		// and the defaults are set on it and saved.
		final File settings = new File(Main.instance.getDataFolder(), "Settings.yml");
		final YamlConfiguration sconfig = YamlConfiguration.loadConfiguration(settings);
		final File hologram = new File(Main.instance.getDataFolder(), "Holograms.yml");
		final YamlConfiguration holoconfig = YamlConfiguration.loadConfiguration(hologram);
		final File abar = new File(Main.instance.getDataFolder(), "ActionBar.yml");
		final YamlConfiguration abarconfig = YamlConfiguration.loadConfiguration(abar);
		final File spawn = new File(Main.instance.getDataFolder(), "Spawn.yml");
		final YamlConfiguration spawnconfig = YamlConfiguration.loadConfiguration(spawn);
		
		if(!settings.exists()) {
			try {
				// Both features start enabled on a fresh install.
				sconfig.set("HologramsEnabled", true);
				sconfig.set("ActionBarEnabled", true);
				sconfig.save(settings);
			} catch (IOException e) {
				// A failed save is only printed, and the remaining files are still tried.
				e.printStackTrace();
			}
		}
		
		if(!hologram.exists()) {
			try {
				// Holograms.yml is created with no keys.
				holoconfig.save(hologram);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if(!abar.exists()) {
			try {
				// Amount 0 is the starting count that BarCmd increments, and Broadcast sends
				// nothing while it is 0.
				abarconfig.set("Messages.Amount", 0);
				abarconfig.save(abar);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(!spawn.exists()) {
			try {
				spawnconfig.set("SpawnSetup", false);
				spawnconfig.save(spawn);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
