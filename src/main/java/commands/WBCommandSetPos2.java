package commands;

import me.WorldBorder.main.main;

import utils.WBBorder;

public class WBCommandSetPos2 extends WBCommand {
	public WBCommandSetPos2() {
		super("pos2", "worldborder.setpos", 2);
	}
	
	@Override
	public void onCommand() {
		WBBorder border = main.bm.getBorder(getArgs()[1]);
		if(border != null) {
			// Only the second corner changes here; the first keeps its value, and the world is
			// moved to the player's.
			border.setLocation2(getPlayer().getLocation());
			border.setWorld(getPlayer().getWorld());
			getPlayer().sendMessage("gesetzt!");
			getPlayer().sendMessage(main.utils.getMessage("message-set-pos2"));
		} else {
			getPlayer().sendMessage(main.utils.getMessage("message-border-dont-exist"));
		}
	}
}
