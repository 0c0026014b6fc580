// Stand-in for a 1.8.8 server's player: prints and keeps everything the player receives.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	public final List<String> received = new ArrayList<>();
	public Location location;
	public boolean flying;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	/** Prints a line as "[NAME] text", or "[NAME kind] text", and keeps it. */
	public void receive(String kind, String text) {
		String line = "[" + name + kind + "] " + text;
		System.out.println(line);
		received.add(line);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public void sendMessage(String message) {
		receive("", message);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		// Bukkit's teleport sends no such chat line.
		receive("", "Teleported to " + location);
		return true;
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent component) {
				// Shows the component as its JSON text instead of rendering it for a client.
				receive("", ComponentSerializer.toString(component));
			}
		};
	}
}
