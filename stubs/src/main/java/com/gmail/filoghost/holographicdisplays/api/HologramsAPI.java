// Stand-in for the HolographicDisplays API: keeps each plug-in's holograms and prints their lines.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {

	private static final Map<Plugin, List<Hologram>> holograms = new HashMap<>();

	public static Hologram createHologram(Plugin plugin, Location location) {
		List<TextLine> lines = new ArrayList<>();
		Hologram hologram = new Hologram() {
			@Override
			public TextLine appendTextLine(String text) {
				// Only prints and stores the line, where the library shows it in the world.
				System.out.println("[Hologram at " + location + "] " + text);
				TextLine line = () -> text;
				lines.add(line);
				return line;
			}

			@Override
			public Location getLocation() {
				return location;
			}

			@Override
			public TextLine getLine(int index) {
				return lines.get(index);
			}
		};
		holograms.computeIfAbsent(plugin, p -> new ArrayList<>()).add(hologram);
		return hologram;
	}

	public static Collection<Hologram> getHolograms(Plugin plugin) {
		return holograms.getOrDefault(plugin, new ArrayList<>());
	}
}
