/*
 * Handles pos1: stores the player's current location as the first corner of the named border and
 * moves the border to the player's world, or reports that the border does not exist.
 */
package commands;

import me.WorldBorder.main.main;

import utils.WBBorder;

public class WBCommandSetPos1 extends WBCommand {
	public WBCommandSetPos1() {
		super("pos1", "worldborder.setpos", 2);
	}
	
	@Override
	public void onCommand() {
		WBBorder border = main.bm.getBorder(getArgs()[1]);
		if(border != null) {
			border.setLocation1(getPlayer().getLocation());
			border.setWorld(getPlayer().getWorld());
			getPlayer().sendMessage("gesetzt!");
			getPlayer().sendMessage(main.utils.getMessage("message-set-pos1"));
		} else {
			getPlayer().sendMessage(main.utils.getMessage("message-border-dont-exist"));
		}
	}
}
