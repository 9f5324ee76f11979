/*
 * Handles the create subcommand: builds a border named by the second argument in the player's
 * world with effect and sound on and no corners yet, then, unless an existing border has the same
 * id ignoring case, makes its YAML file, registers it and saves it.
 */
package commands;

import java.io.File;
import java.io.IOException;

import me.WorldBorder.main.main;

import org.bukkit.Effect;
import org.bukkit.Sound;

import utils.WBBorder;

public class WBCommandCreate extends WBCommand {
	public WBCommandCreate() {
		super("create", "worldborder.create", 2);
	}
	
	@Override
	public void onCommand() {
		WBBorder border = new WBBorder(getArgs()[1], true, true, null, null, getPlayer().getWorld(), Effect.ENDER_SIGNAL, Sound.ANVIL_LAND);
		boolean unique = true;
		for(WBBorder b : main.bm.getBorder()) {
			if(border.getId().equalsIgnoreCase(b.getId())) {
				unique = false;
				break;
			}
		}
		if(unique) {
			File file = new File("plugins//WorldBorder//border//"+border.getId()+".yml");
			if(!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The border is registered before saving, so it can be matched by name even if file
			// creation failed.
			main.bm.addBorder(border);
			border.save();

			getPlayer().sendMessage(main.utils.getMessage("message-create-border"));
		} else {
			getPlayer().sendMessage(main.utils.getMessage("message-border-already-created"));
		}
	}
}
