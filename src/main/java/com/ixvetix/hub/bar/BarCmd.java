/*
 * Stores action bar messages in ActionBar.yml as numbered keys Messages.1 to Messages.N, with
 * Messages.Amount holding N. Broadcast later reloads this file and picks messages from it.
 */
package com.ixvetix.hub.bar;

import com.ixvetix.hub.Main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BarCmd implements CommandExecutor{

	/**
	 * The file is loaded once, when the executor is built, and each later add builds on this
	 * in-memory copy.
	 */
	File abar = new File(Main.instance.getDataFolder(), "ActionBar.yml");
	YamlConfiguration abarconfig = YamlConfiguration.loadConfiguration(abar);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(label.equalsIgnoreCase("Actionbar")) {
				
				// Only the argument count is checked, so any first word works in place of Add.
				if(args.length >= 2) {
					int amount = abarconfig.getInt("Messages.Amount");
					// For args [Add, Hello, world], joining gives "Add Hello world", and cutting
					// the first word plus its space leaves "Hello world".
					String msg = String.join(" ", args).substring(args[0].length() + 1);
					
					// Incrementing before writing makes the first message land at Messages.1 when
					// Amount is 0.
					amount++;
					abarconfig.set("Messages." + amount, msg);
					abarconfig.set("Messages.Amount", amount);
					
					try {
						// A failed save is only printed; Amount stays raised in memory.
						abarconfig.save(abar);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else {
					player.sendMessage(ChatColor.RED + "[Hub] Usage: /Actionbar Add <Msg>");
				}
				
			}
			
		}

		return true;
	}
	
}
