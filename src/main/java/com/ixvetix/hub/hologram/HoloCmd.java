/*
 * Handles /Holograms by creating a HolographicDisplays hologram at the sender's position with one
 * text line. The text is every argument after the first, with & colour codes turned into chat
 * colours. Nothing happens unless the Holograms toggle from Settings.yml is on.
 */
package com.ixvetix.hub.hologram;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.ixvetix.hub.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class HoloCmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// When the toggle is off, the command does nothing and still returns true.
		if(label.equalsIgnoreCase("Holograms") && Main.Holograms) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				
				Plugin plugin = Main.instance;
				Location loc = player.getLocation();
				boolean flying = player.isFlying();
				
				if(args.length >= 2) {
					// For args [Create, &aHello, there], this yields "&aHello there".
					String line = String.join(" ", args).substring(args[0].length() + 1);
					Hologram h;
					
					if(flying == false) {
						// A player who is not flying gets the hologram 2 blocks above their
						// position; a flying player gets it at their position.
						h = HologramsAPI.createHologram(plugin, loc.add(0, 2, 0));
						// For example, "&aHello" becomes green "Hello", since & marks the colour
						// code.
						line = ChatColor.translateAlternateColorCodes('&', line);
						h.appendTextLine(line);
						player.sendMessage(ChatColor.GREEN + "[Hub] You Have Created A Hologram!");
					} else {
						h = HologramsAPI.createHologram(plugin, loc);
						line = ChatColor.translateAlternateColorCodes('&', line);
						h.appendTextLine(line);
						player.sendMessage(ChatColor.GREEN + "[Hub] You Have Created A Hologram!");
					}
					
				} else {
				player.sendMessage(ChatColor.RED + "[Hub] Usage: /Holograms Create <Text>");
				}
				
			}
		}
		return true;
	}
	
}
