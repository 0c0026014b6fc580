/*
 * Stores and reads the spawn point as x, y, z and world name under Spawn in Spawn.yml, using one
 * configuration loaded when the class is first used. SetSpawn writes these values plus the
 * SpawnSetup flag and saves the file; GetSpawn rebuilds a Location from them.
 */
package com.ixvetix.hub.spawn;

import com.ixvetix.hub.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnLoc {
	
	static File spawn = new File(Main.instance.getDataFolder(), "Spawn.yml");
	static YamlConfiguration spawnconfig = YamlConfiguration.loadConfiguration(spawn);
	
	public static Location GetSpawn() {
		// Missing keys read as 0.0, so only the world name decides whether a location is returned.
		Double x = spawnconfig.getDouble("Spawn.x");
		Double y = spawnconfig.getDouble("Spawn.y");
		Double z = spawnconfig.getDouble("Spawn.z");
		String worldName = spawnconfig.getString("Spawn.world");
		World world = Bukkit.getServer().getWorld(worldName);
		// Returns null if no world name is stored or no loaded world has that name.
		if (worldName != null && world != null) {
			return new Location(world, x, y, z);
		} else {
			return null;
		}
	}
        
        public static void SetSpawn(Location loc) {
        Double x = loc.getX();
        Double y = loc.getY();
        Double z = loc.getZ();
        String worldName = loc.getWorld().getName();
        World world = Bukkit.getServer().getWorld(worldName);
        Location sloc = new Location(world, x, y, z);
            if (sloc != null) {
                spawnconfig.set("Spawn.x", x);
                spawnconfig.set("Spawn.y", y);
                spawnconfig.set("Spawn.z", z);
                spawnconfig.set("Spawn.world", worldName);
                spawnconfig.set("SpawnSetup", true);
                try {
                    // If saving fails, the exception is only printed, so the new values stay in
                    // memory but not on disk.
                    spawnconfig.save(spawn);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		}
	}
