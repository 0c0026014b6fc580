// Stand-in for a 1.8.8 server: loads the plug-ins in plugins/, ticks their tasks 20 times a second
// and lets players type on its console.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, BukkitScheduler {

	private final File pluginFolder;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private long ticks;
	private int lastId;

	public CraftServer(File pluginFolder) {
		this.pluginFolder = pluginFolder;
		// Only this world exists at start; an at line adds others by name, holding nothing but the
		// name.
		worlds.put("world", () -> "world");
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("plugins"));
		File[] jars = server.pluginFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader()));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() -> {
			Scanner in = new Scanner(System.in);
			while (in.hasNextLine()) {
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		console.setDaemon(true);
		console.start();
		while (true) {
			for (String line; (line = lines.poll()) != null;) {
				if (line.trim().equals("stop")) {
					server.plugins.forEach(JavaPlugin::onDisable);
					return;
				}
				try {
					server.dispatch(line);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			server.tick();
			Thread.sleep(50);
		}
	}

	/** Reads the plugin.yml that the loader holds, then creates, registers and enables its main class. */
	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.init(new File(pluginFolder, (String) description.get("name")));
		for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand());
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** One console line: "NAME /COMMAND ARGS", "NAME at WORLD X Y Z" or "NAME fly". */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CraftPlayer player = player(words[0]);
		if (words.length > 1 && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {
				player.sendMessage("Unknown command.");
			} else {
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words.length == 6 && words[1].equals("at")) {
			World world = worlds.computeIfAbsent(words[2], name -> () -> name);
			player.location = new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
		} else if (words.length == 2 && words[1].equals("fly")) {
			player.flying = !player.flying;
		} else {
			System.out.println("Type NAME /COMMAND ARGS, NAME at WORLD X Y Z, NAME fly or stop");
		}
	}

	/** The player of that name, who joins at world 0 64 0 when first named. */
	public CraftPlayer player(String name) {
		return players.computeIfAbsent(name, n -> new CraftPlayer(n, new Location(worlds.get("world"), 0, 64, 0)));
	}

	/** Runs the tasks that are due; a task cancelled meanwhile does not run. */
	public void tick() {
		ticks++;
		for (Map.Entry<Integer, Runnable> task : new ArrayList<>(tasks.entrySet())) {
			if (tasks.containsKey(task.getKey())) {
				task.getValue().run();
			}
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		long[] due = { ticks + delay };
		tasks.put(++lastId, () -> {
			if (due[0] < ticks) {
				due[0] += period;
				task.run();
			}
		});
		return lastId;
	}

	@Override
	public void cancelTask(int id) {
		tasks.remove(id);
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() {
		// Everyone ever named stays online here; players never leave, unlike on a real server.
		return players.values();
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public BukkitScheduler getScheduler() {
		// The server is its own scheduler and runs tasks only when tick is called, not on its own
		// clock.
		return this;
	}
}
