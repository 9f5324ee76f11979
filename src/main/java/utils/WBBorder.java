/*
 * Holds one border: an id, a world, two corner locations, and an effect and a sound, each with its
 * own flag. save writes these to a YAML file named after the id, in the layout that
 * WBBorderManager.loadBorder reads back.
 */
package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class WBBorder {

	private String id;
	/**
	 * These flags are stored under the keys bEffect and bSound, apart from the Effect and Sound
	 * values below.
	 */
	private boolean bEffect, bSound;
	/**
	 * Either corner may be null; only X and Z are saved, so Y, yaw and pitch are lost.
	 */
	private Location location1, location2;
	private World world;
	private Effect effect;
	private Sound sound;
	
	public WBBorder(String id, boolean bEffect, boolean bSound, Location loc1, Location loc2, World world, Effect effect, Sound sound){
		this.id = id;
		this.bEffect = bEffect;
		this.bSound = bSound;
		this.location1 = loc1;
		this.location2 = loc2;
		this.world = world;
		this.effect = effect;
		this.sound = sound;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isEffect() {
		return bEffect;
	}

	public void setEffect(boolean bEffect) {
		this.bEffect = bEffect;
	}

	public boolean isSound() {
		return bSound;
	}

	public void setSound(boolean bSound) {
		this.bSound = bSound;
	}

	public Location getLocation1() {
		return location1;
	}

	public void setLocation1(Location location1) {
		this.location1 = location1;
	}

	public Location getLocation2() {
		return location2;
	}

	public void setLocation2(Location location2) {
		this.location2 = location2;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public Effect getEffect() {
		return effect;
	}

	public void setEffect(Effect effect) {
		this.effect = effect;
	}

	public Sound getSound() {
		return sound;
	}

	public void setSound(Sound sound) {
		this.sound = sound;
	}

	public void save() {
		// The file name comes from the id, so id "spawn" gives border/spawn.yml; after setId, save
		// writes a new file and leaves the old one in place.
		File file = new File("plugins//WorldBorder//border//" + id + ".yml");
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Loading the existing file first keeps any keys that are not set below.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("id", id);
		cfg.set("world", world.getName());
		cfg.set("effect", effect.toString());
		cfg.set("sound", sound.toString());
		cfg.set("bEffect", bEffect);
		cfg.set("bSound", bSound);
		if (location1 != null) {
			cfg.set("loc1.X", location1.getX());
			cfg.set("loc1.Z", location1.getZ());
		}
		else {
			// A missing corner is stored as the text "null", which loadBorder checks for before it
			// reads numbers.
			cfg.set("loc1.X", "null");
			cfg.set("loc1.Z", "null");
		}
		if (location2 != null) {
			cfg.set("loc2.X", location2.getX());
			cfg.set("loc2.Z", location2.getZ());
		}
		else {
			cfg.set("loc2.X", "null");
			cfg.set("loc2.Z", "null");
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
