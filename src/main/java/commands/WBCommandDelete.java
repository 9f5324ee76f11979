/*
 * Handles the delete subcommand: finds the border named by the second argument, drops it from the
 * border manager and removes its YAML file if present, otherwise tells the player no such border
 * exists.
 */
package commands;

import java.io.File;

import me.WorldBorder.main.main;

import utils.WBBorder;

public class WBCommandDelete extends WBCommand {
	public WBCommandDelete() {
		super("delete", "worldborder.delete", 2);
	}
	
	@Override
	public void onCommand() {
		WBBorder border = main.bm.getBorder(getArgs()[1]);
		if(border != null) {
			main.bm.removeBorder(border);
			File file = new File("plugins//WorldBorder//border//"+border.getId()+".yml");
			if(file.exists()) {
				file.delete();
			}
			getPlayer().sendMessage(main.utils.getMessage("message-delete-border"));
		} else {
			getPlayer().sendMessage(main.utils.getMessage("message-border-dont-exist"));
		}
	}
}
