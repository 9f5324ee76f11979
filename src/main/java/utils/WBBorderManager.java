/*
 * Keeps the border list that the plugin shares through main.bm and finds borders by id without
 * regard to case. loadBorder builds one WBBorder from each file in the border folder, and saveAll
 * has each border write itself.
 */
package utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;

public class WBBorderManager {
	
	private List<WBBorder> border = new ArrayList<WBBorder>();
	
	public List<WBBorder> getBorder(){
		return border;
	}
	
	public void setBorder(List<WBBorder> border){
		this.border = border;
	}
	
	public void addBorder(WBBorder border){
		// WBBorder defines no equals, so this only stops the same object from being added twice;
		// two borders with the same id can both be listed.
		if(!this.border.contains(border)){
			this.border.add(border);
		}
	}
	
	public void removeBorder(WBBorder border){
		if(this.border.contains(border)){
			this.border.remove(border);
		}
	}
	
	/**
	 * Returns the first match in list order, or null if none matches.
	 */
	public WBBorder getBorder(String id){
		for(WBBorder wb : border){
			if(wb.getId().equalsIgnoreCase(id)){
				return wb;
			}
		}
		return null;
	}
	
	public void loadBorder(){
		File folder = new File("plugins//WorldBorder//border");
		File[] files = folder.listFiles();
		for(int i = 0; i < files.length; i++){
			Location loc1 = null;
			Location loc2 = null;
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(files[i]);
			if(!cfg.getString("loc1.X").equals("null") && !cfg.getString("loc1.Z").equals("null")){
				// The rebuilt corner has no world and Y is 0, since the file holds only X and Z.
				loc1 = new Location(null, cfg.getDouble("loc1.X"), 0, cfg.getDouble("loc1.Z"));
			}
			if(!cfg.getString("loc2.X").equals("null") && !cfg.getString("loc2.Z").equals("null")){
				loc2 = new Location(null, cfg.getDouble("loc2.X"), 0, cfg.getDouble("loc2.Z"));
			}
			WBBorder border = new WBBorder(cfg.getString("id"), cfg.getBoolean("bEffect"), cfg.getBoolean("bSound"), loc1, loc2, Bukkit.getWorld(cfg.getString("world")), Effect.valueOf(cfg.getString("effect")), Sound.valueOf(cfg.getString("sound")));
			addBorder(border);
		}
	}
	
	public void saveAll(){
		for(WBBorder wb : border){
			wb.save();
		}
	}

}
