// Stand-in for the HolographicDisplays API.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import org.bukkit.Location;

public interface Hologram {

	TextLine appendTextLine(String text);

	Location getLocation();

	TextLine getLine(int index);
}
