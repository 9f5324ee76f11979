/*
 * Sends each line of the config list message-help to the player, turning & colour codes into
 * section signs.
 */
package commands;

import me.WorldBorder.main.main;

public class WBCommandHelp extends WBCommand {
	public WBCommandHelp() {
		super("help", "worldborder.help", 1);
	}
	
	@Override
	public void onCommand() {
		for(String s : main.getPlugin(main.class).getConfig().getStringList("message-help")) {
			getPlayer().sendMessage(s.replaceAll("&", "§"));
		}
	}
}
