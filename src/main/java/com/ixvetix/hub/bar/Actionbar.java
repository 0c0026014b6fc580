/*
 * Sends text to a player's action bar by building a server chat packet through reflection and
 * sending it; the packet's class names include nmsver.
 */
package com.ixvetix.hub.bar;

import org.bukkit.entity.Player;

public class Actionbar {

	/**
	 * Version part of those package names, such as v1_8_R3, and must be set before any send.
	 */
	public static String nmsver;

	// Sends the 1.8 chat packet of type 2 through the server implementation of nmsver
	public static void sendActionBar(Player player, String msg) {
		try {
			Object handle = Class.forName("org.bukkit.craftbukkit." + nmsver + ".entity.CraftPlayer").getMethod("getHandle").invoke(player);
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			Class<?> component = Class.forName("net.minecraft.server." + nmsver + ".IChatBaseComponent");
			Object text = Class.forName("net.minecraft.server." + nmsver + ".ChatComponentText").getConstructor(String.class).newInstance(msg);
			Object packet = Class.forName("net.minecraft.server." + nmsver + ".PacketPlayOutChat").getConstructor(component, byte.class).newInstance(text, (byte) 2);
			connection.getClass().getMethod("sendPacket", Class.forName("net.minecraft.server." + nmsver + ".Packet")).invoke(connection, packet);
		} catch (Exception e) {
			// Any failure, including a null nmsver, only prints a stack trace and drops the
			// message.
			e.printStackTrace();
		}
	}

}
