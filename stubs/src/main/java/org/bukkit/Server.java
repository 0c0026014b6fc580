// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	World getWorld(String name);

	Collection<? extends Player> getOnlinePlayers();

	PluginCommand getPluginCommand(String name);

	BukkitScheduler getScheduler();
}
