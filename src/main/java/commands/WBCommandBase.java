package commands;

import me.WorldBorder.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WBCommandBase implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The cast runs before any check, so a console or command-block sender fails here with a
		// ClassCastException.
		Player p = (Player) cs;
		if(cmd.getName().equalsIgnoreCase("worldborder")) {
			if(args.length != 0) {
				boolean commandExist = false;
				// The first registered command whose name matches args[0], ignoring case, decides
				// the outcome; the loop stops at it.
				for(WBCommand command : main.cm.getCommands()) {
					if(command.getCommand().equalsIgnoreCase(args[0])) {
						commandExist = true;
						// The argument count must match exactly, including the subcommand name
						// itself, so "create" expects two entries.
						if(args.length == command.getLength()) {
							if(p.hasPermission(command.getPermission())) {
								command.setArgs(args);
								command.setPlayer(p);
								command.onCommand();
							} else {
								p.sendMessage(main.utils.getMessage("message-no-permissions"));
							}
						} else {
							p.sendMessage(main.utils.getMessage("message-unknown-command"));
						}
						break;
					}
				}
				if(!commandExist) {
					p.sendMessage(main.utils.getMessage("message-unknown-command"));
				}
			} else {
				p.sendMessage(main.utils.getMessage("message-unknown-command"));
			}
		}
		// Returning false makes the server also print the command's usage text after every call.
		return false;
	}
}
