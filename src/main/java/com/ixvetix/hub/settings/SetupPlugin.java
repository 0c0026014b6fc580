/*
 * Copies the feature toggles from Settings.yml into Main's static flags, then prints whether each
 * feature is enabled.
 */
package com.ixvetix.hub.settings;

import com.ixvetix.hub.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class SetupPlugin {
	
	/**
	 * Static fields are evaluated when the class is first used, which comes after
	 * Config.CreateConfigs in onEnable, so the file exists by then.
	 */
	static File settings = new File(Main.instance.getDataFolder(), "Settings.yml");
	static YamlConfiguration sconfig = YamlConfiguration.loadConfiguration(settings);
	
	/**
	 * A missing key reads as false, which disables the feature.
	 */
	static boolean hgram = sconfig.getBoolean("HologramsEnabled");
	static boolean abar = sconfig.getBoolean("ActionBarEnabled");
	
	public static void SetupPlugins() {
		
		if(hgram == true) {
			Main.Holograms = true;
		} else if(hgram == false) {
			Main.Holograms = false;
		}
		
		if(abar == true) {
			Main.ActionBar = true;
		} else if(abar == false) {
			Main.ActionBar = false;
		}
		
		if(Main.Holograms == true) {
			System.out.println("[Hub] Holograms: Enabled");
		} else if(Main.Holograms == false) {
			System.out.println("[Hub] Holograms: Disabled");
		}
		
		// Titles is not set here, so this reports whatever Main.Titles already holds, false by
		// default.
		if(Main.Titles == true) {
			System.out.println("[Hub] Titles: Enabled");
		} else if(Main.Titles == false) {
			System.out.println("[Hub] Titles: Disabled");
		}
		
		if(Main.ActionBar == true) {
			System.out.println("[Hub] ActionBar: Enabled");
		} else if(Main.ActionBar == false) {
			System.out.println("[Hub] ActionBar: Disabled");
		}
		
	}
	
}
