/*
 * Sends the config list message-info line by line; a line containing %border% is replaced by a
 * block per border with its id, both corners' X and Z, world and effect, and other lines get the
 * prefix and colour codes filled in.
 */
package commands;

import me.WorldBorder.main.main;

import utils.WBBorder;

public class WBCommandInfo extends WBCommand {
	public WBCommandInfo() {
		super("info", "worldborder.info", 1);
	}
	
	@Override
	public void onCommand() {
		for(String s : main.getPlugin(main.class).getConfig().getStringList("message-info")) {
			if(s.contains("%border%")) {
				for(WBBorder b : main.bm.getBorder()) {
					s.replaceAll("%border%", "");
					getPlayer().sendMessage("§7"+b.getId());
					// A position not set yet is shown as "-".
					getPlayer().sendMessage("§f  Pos1: "+(b.getLocation1() == null ? "-" : "X: "+b.getLocation1().getX()+" Z: " +b.getLocation1().getZ()));
					getPlayer().sendMessage("§f  Pos2: "+(b.getLocation2() == null ? "-" : "X: "+b.getLocation2().getX()+" Z: " +b.getLocation2().getZ()));
					getPlayer().sendMessage("§f  World: "+b.getWorld().getName());
					getPlayer().sendMessage("§f  Effect: "+b.getEffect().toString());
				}
			} else {
				// %prefix% is substituted before & is converted, so colour codes inside the
				// configured prefix are turned into section signs as well.
				getPlayer().sendMessage(s.replaceAll("%prefix%", main.getPlugin(main.class).getConfig().getString("prefix")).replaceAll("&", "§"));
			}
		}
	}
}
