// Stand-in for the Bukkit server API: a player; what reaches the player is printed with the name.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private Location location;
	private boolean op;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		this.location = new Location(world, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No permission is declared, so each belongs to ops alone. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Location and data are ignored here; Bukkit plays the effect at that location.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("[" + name + "] effect " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}
}
