/*
 * Runs a repeating sync task once per second that counts down from 99999999. On every tenth run it
 * reloads ActionBar.yml and sends one randomly chosen message to every online player's action bar.
 * When the count reaches zero, the task cancels itself and RestartCounter waits briefly before
 * calling StartCounter again. The two tasks share the static counters and task ids.
 */
package com.ixvetix.hub.bar;

import com.ixvetix.hub.Main;
import com.ixvetix.hub.settings.Randoms;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Broadcast {

	static int id = 0;
	static int counter;
	static int rid = 0;
	static int rcounter;
	static File abar = new File(Main.instance.getDataFolder(), "ActionBar.yml");
	static YamlConfiguration abarconfig = YamlConfiguration.loadConfiguration(abar);
	/**
	 * Read when the class is first loaded; it is refreshed every tenth run.
	 */
	static int amount = abarconfig.getInt("Messages.Amount");
	
	public static void StartCounter() {
		counter = 99999999;
		
		// Delay 0 and period 20 ticks, so the first run happens at once and then one runs per
		// second.
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			
			@Override
			public void run() {
				if(counter > 0) {
					// Every 10 ticks of the counter, read the messages BarCmd has stored meanwhile
					if(counter % 10 == 0) {
						abarconfig = YamlConfiguration.loadConfiguration(abar);
						amount = abarconfig.getInt("Messages.Amount");
					}
					
					for(Player player : Bukkit.getServer().getOnlinePlayers()) {
						// Every 10 ticks of the counter, show a random stored message
						if(counter % 10 == 0) {
								// With Amount at 0 nothing is sent, which avoids asking for a
								// number between 1 and 0.
								if(amount >= 1) {		
									String msg = abarconfig.getString("Messages." + Randoms.getRandom(1, amount));
									Actionbar.sendActionBar(player, msg);
						}
					}

				}
					// At one run per second, 99999999 runs last about 1157 days.
					counter--;
				} else {
					Bukkit.getScheduler().cancelTask(id);
					RestartCounter();
				}
				
			}
		}, 0, 1*20L);
	}
		
	public static void RestartCounter() {
		// The first run, at delay 0, drops rcounter to 0; the next run, one second later, cancels
		// and restarts.
		rcounter = 1;
		
		rid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			
			@Override
			public void run() {
				if(rcounter > 0) {
					rcounter--;
				} else {
					Bukkit.getScheduler().cancelTask(rid);
					StartCounter();
				}
			}
		}, 0, 1*20L);
		
	}
	
}
