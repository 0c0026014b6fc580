/*
 * Answers /Hub with four chat lines, one per plugin command. Each line is a text component:
 * clicking it places the command in the player's chat box, and hovering shows a short description.
 */
package com.ixvetix.hub.cmd;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, get no output.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			// The label is the alias that was typed, so only Hub, in any case, prints the list.
			if(label.equalsIgnoreCase("Hub")) {
				
				TextComponent msg1 = new TextComponent("/Hub");
				TextComponent msg2 = new TextComponent("/Spawn");
				TextComponent msg3 = new TextComponent("/Holograms Create <Text>");
				TextComponent msg4 = new TextComponent("/Actionbar Add <Msg>");
				
				// SUGGEST_COMMAND fills the chat input without running it, so players can complete
				// placeholders like <Text>.
				msg1.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/Hub"));
				msg1.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Hub Help Command").create()));
				
				msg2.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/Spawn"));
				msg2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Teleport To The Spawn").create()));
				
				msg3.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/Holograms Create <Text>"));
				msg3.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Create A Hologram With The Specified Text").create()));
				
				msg4.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/Actionbar Add <Msg>"));
				msg4.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Add The Actionbar Message <Msg>").create()));
				
				// Components go through spigot(), because the plain sendMessage takes only
				// strings.
				player.spigot().sendMessage(msg1);
				player.spigot().sendMessage(msg2);
				player.spigot().sendMessage(msg3);
				player.spigot().sendMessage(msg4);
				
			}	
			
			
		}
		// Returning true for every input keeps Bukkit from printing the command's usage text.
		return true;
	}
	
	
	
}
