/*
 * Drives the Hub plug-in on the stub CraftServer: enable writes Settings.yml into a temporary
 * plugins folder and starts the plug-in, then tests type console lines as players and check the
 * chat they got back, the YAML files saved and the holograms made. Players, files and holograms
 * carry over between tests, so tests that share them read a baseline first.
 */
package com.ixvetix.hub;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.ixvetix.hub.settings.Randoms;
import com.ixvetix.hub.settings.SetupPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

// The plug-in keeps static state, so it is enabled once, on one folder, for all the tests.
public class HubTest {

	/**
	 * Written before the server starts so the plug-in finds an existing settings file when it is
	 * enabled.
	 */
	static final String SETTINGS = "HologramsEnabled: true\nActionBarEnabled: false\n";
	static File folder;
	static CraftServer server;
	static String startAmount, startSpawnSetup;

	@BeforeClass
	public static void enable() throws Exception {
		folder = Files.createTempDirectory("plugins").toFile();
		new File(folder, "Hub").mkdir();
		Files.write(new File(folder, "Hub/Settings.yml").toPath(), SETTINGS.getBytes());
		server = new CraftServer(folder);
		server.enable(HubTest.class.getClassLoader());
		// Captured straight after enable, before any test adds messages or sets the spawn,
		// whatever order the tests run in.
		startAmount = file("ActionBar.yml").getString("Messages.Amount");
		startSpawnSetup = file("Spawn.yml").getString("SpawnSetup");
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "Hub/" + name));
	}

	// What the player named first on the line receives from it
	static List<String> type(String line) {
		// The first use of a name creates that player at world 0 64 0, so the list exists before
		// dispatch.
		List<String> received = server.player(line.split(" ")[0]).received;
		int before = received.size();
		server.dispatch(line);
		return new ArrayList<>(received.subList(before, received.size()));
	}

	@Test
	public void startCreatesTheMissingFilesAndLeavesTheOthers() throws Exception {
		assertTrue(new File(folder, "Hub/Holograms.yml").exists());
		assertEquals("0", startAmount);
		assertEquals("false", startSpawnSetup);
		assertEquals(SETTINGS, new String(Files.readAllBytes(new File(folder, "Hub/Settings.yml").toPath())));
		assertTrue(Main.Holograms);
	}

	@Test
	public void hubListsTheFourCommands() {
		List<String> lines = type("Steve /hub");
		assertEquals(4, lines.size());
		for (String command : asList("/Hub", "/Spawn", "/Holograms Create <Text>", "/Actionbar Add <Msg>")) {
			// Each line is "[Steve] " plus the JSON of a clickable component, and its click value
			// must be the command, in this order.
			assertEquals(command, ComponentSerializer.parse(lines.remove(0).substring("[Steve] ".length()))[0].getClickEvent().getValue());
		}
	}

	@Test
	public void hologramsCreateAboveAStandingPlayerAndWhereAFlyingOneIs() {
		Main.Holograms = false;
		assertEquals(asList(), type("Alex /Holograms Create Off"));
		Main.Holograms = true;
		assertEquals(asList("[Alex] " + ChatColor.GREEN + "[Hub] You Have Created A Hologram!"), type("Alex /Holograms Create &aHi there"));
		// Toggles Alex to flying, so the standing hologram is expected two blocks above his y of
		// 64, at 66, and the flying one at 64 itself.
		type("Alex fly");
		type("Alex /Holograms Create Up");
		// The stub keeps holograms per plug-in in creation order, so 0 is the standing one and 1
		// the flying one.
		List<Hologram> holograms = new ArrayList<>(HologramsAPI.getHolograms(Main.instance));
		assertEquals(ChatColor.GREEN + "Hi there", holograms.get(0).getLine(0).getText());
		assertEquals(66, holograms.get(0).getLocation().getY(), 0);
		assertEquals(64, holograms.get(1).getLocation().getY(), 0);
		assertEquals(asList("[Alex] " + ChatColor.RED + "[Hub] Usage: /Holograms Create <Text>"), type("Alex /Holograms Create"));
	}

	@Test
	public void spawnIsSetFirstAndThenTeleportsThere() {
		assertEquals(asList("[Steve] " + ChatColor.GREEN + "[Hub] You Have Set The Spawn Location!"), type("Steve /Spawn"));
		assertTrue(file("Spawn.yml").getBoolean("SpawnSetup"));
		assertEquals("world", file("Spawn.yml").getString("Spawn.world"));
		type("Steve at nether 5 70 5");
		type("Steve /Spawn");
		Location at = server.player("Steve").getLocation();
		assertEquals("world", at.getWorld().getName());
		assertEquals(64, at.getY(), 0);
	}

	@Test
	public void actionbarAddStoresTheMessage() {
		// Read first because other tests add messages too, in any order.
		int amount = file("ActionBar.yml").getInt("Messages.Amount");
		assertEquals(asList(), type("Steve /Actionbar Add Hello world"));
		assertEquals(amount + 1, file("ActionBar.yml").getInt("Messages.Amount"));
		assertEquals("Hello world", file("ActionBar.yml").getString("Messages." + (amount + 1)));
		assertEquals(asList("[Steve] " + ChatColor.RED + "[Hub] Usage: /Actionbar Add <Msg>"), type("Steve /Actionbar Add"));
	}

	// Every stored message is Hello world, whichever test adds first
	@Test
	public void broadcastShowsAMessageAddedWhileRunningOnceEnabled() throws Exception {
		// Each loop step is one tick; messages are added at ticks 0 and 200, and at 200 the action
		// bar is turned on and the plug-in restarted.
		List<String> received = server.player("Notch").received;
		for (int tick = 0; tick < 400; tick++) {
			if (tick == 200) {
				assertFalse(received.contains("[Notch action bar] Hello world"));
				// A start after ActionBarEnabled is set true
				Field enabled = SetupPlugin.class.getDeclaredField("abar");
				enabled.setAccessible(true);
				enabled.set(null, true);
				Main.instance.onEnable();
			}
			if (tick % 200 == 0) {
				type("Notch /Actionbar Add Hello world");
			}
			server.tick();
		}
		// The action bar prefix comes from the stub PlayerConnection, which tags chat packets of
		// type 2.
		assertTrue(received.contains("[Notch action bar] Hello world"));
	}

	@Test
	public void getRandomPicksFromMinToMaxBothIncluded() {
		Set<Integer> picked = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			// Draws 1 + nextInt(3), so 1 to 3; 100 draws miss a value with a chance of about 3 ×
			// (2/3)^100.
			picked.add(Randoms.getRandom(1, 3));
		}
		assertEquals(new HashSet<>(asList(1, 2, 3)), picked);
	}
}
