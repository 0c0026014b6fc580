/*
 * Starts the hub plugin: it publishes itself through a static instance, registers four command
 * executors, writes default YAML files, reads the feature toggles into static flags, and starts
 * the action bar broadcast if that toggle is on. The other classes read Main.instance and the
 * flags, so the order of steps in onEnable matters.
 */
package com.ixvetix.hub;

import com.ixvetix.hub.bar.Actionbar;
import com.ixvetix.hub.bar.BarCmd;
import com.ixvetix.hub.bar.Broadcast;
import com.ixvetix.hub.cmd.HelpCmd;
import com.ixvetix.hub.hologram.HoloCmd;
import com.ixvetix.hub.settings.Config;
import com.ixvetix.hub.settings.SetupPlugin;
import com.ixvetix.hub.spawn.SpawnCmd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Shared handle used by the other classes to reach the data folder and scheduler; it is null
	 * before onEnable and after onDisable.
	 */
	public static Main instance;
	/**
	 * Feature flags filled by SetupPlugin from Settings.yml; each defaults to false until then.
	 */
	public static boolean Holograms;
	public static boolean Titles;
	public static boolean ActionBar;
	
	@Override
	public void onEnable() {
		// Must come first, because BarCmd's field initializers and Config read Main.instance.
		instance = this;
		RegisterCmds();
		Config.CreateConfigs();
		System.out.println("[Hub] ================");
		// Runs after CreateConfigs, so SetupPlugin's static fields load a Settings.yml that
		// already exists.
		SetupPlugin.SetupPlugins();
		System.out.println("[Hub] ================");
		// The NMS version is the last segment of the server implementation's package name
		Actionbar.nmsver = Bukkit.getServer().getClass().getPackage().getName();
		// For a package named a.b.craftbukkit.xyz, this keeps only xyz.
		Actionbar.nmsver = Actionbar.nmsver.substring(Actionbar.nmsver.lastIndexOf(".") + 1);
		if(ActionBar == true) {
			Broadcast.StartCounter();
		}
	}
	
	@Override
	public void onDisable() {
		instance = null;
	}
	
	/**
	 * getPluginCommand looks up commands declared in the plugin description, so each label here
	 * must be declared there.
	 */
	public void RegisterCmds() {
		this.getServer().getPluginCommand("Hub").setExecutor(new HelpCmd());
		this.getServer().getPluginCommand("Holograms").setExecutor(new HoloCmd());
		this.getServer().getPluginCommand("Spawn").setExecutor(new SpawnCmd());
		this.getServer().getPluginCommand("Actionbar").setExecutor(new BarCmd());
	}
	
}
