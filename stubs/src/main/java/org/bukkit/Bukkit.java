// Stand-in for the Bukkit server API: a world is known by its name and made the first time it is asked for.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public final class Bukkit {
	private static final Map<String, World> worlds = new HashMap<String, World>();

	/**
	 * An unknown name makes a new world here; Bukkit returns null.
	 */
	public static World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}
}
