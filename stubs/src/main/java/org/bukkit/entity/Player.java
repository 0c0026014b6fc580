// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	Location getLocation();

	boolean isFlying();

	boolean teleport(Location location);

	Spigot spigot();

	abstract class Spigot {

		public abstract void sendMessage(BaseComponent component);
	}
}
