package commands;

import me.WorldBorder.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WBCommandBase implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The subcommands act on a player, so the console and command blocks are turned away.
		if(!(cs instanceof Player)) {
			cs.sendMessage("Diesen Befehl können nur Spieler nutzen!");
			return true;
		}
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
		// Every case has sent its own message, so the server adds no usage text.
		return true;
	}
}
