// Stand-in for a 1.8.8 server's connection to a player: shows the chat packets it is sent.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		// Any packet but a chat packet throws here, while the server sends every kind.
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		player.receive(chat.type == 2 ? " action bar" : "", chat.component.getText());
	}
}
