/*
 * Fetches a config message, fills in %prefix% and turns & into § colour codes.
 */
package utils;

import me.WorldBorder.main.main;

public class WBUtils {
	
	public String getMessage(String section){
		return main.getPlugin(main.class).getConfig().getString(section).replaceAll("%prefix%", main.getPlugin(main.class).getConfig().getString("prefix")).replaceAll("&", "§");
	}

}
