/*
 * Lets a player set the spawn point with the first use of the spawn command, then teleports them
 * there on later uses. Whether a spawn exists is read from the SpawnSetup key of Spawn.yml once,
 * when this executor is built, and is then tracked in memory.
 */
package com.ixvetix.hub.spawn;

import com.ixvetix.hub.Main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnCmd implements CommandExecutor{
	
	File spawn = new File(Main.instance.getDataFolder(), "Spawn.yml");
	YamlConfiguration spawnconfig = YamlConfiguration.loadConfiguration(spawn);
	boolean spawnsetup = spawnconfig.getBoolean("SpawnSetup");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
			Location loc = player.getLocation();
			if (label.equalsIgnoreCase("Spawn")) {
				// The flag is set to true after saving, so the next call teleports instead of
				// overwriting the stored spawn.
				if (spawnsetup == false) {
					SpawnLoc.SetSpawn(loc);
					spawnsetup = true;
					player.sendMessage(ChatColor.GREEN + "[Hub] You Have Set The Spawn Location!");
				} else {
					player.teleport(SpawnLoc.GetSpawn());
				}
			}
		}
		return true;
	}

}
