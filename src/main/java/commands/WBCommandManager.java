/*
 * Holds the subcommand objects that the dispatcher scans in list order; the constructor registers
 * the six built-in subcommands, and addCommand leaves out any object already in the list.
 */
package commands;

import java.util.ArrayList;
import java.util.List;

public class WBCommandManager {
	private List<WBCommand> commands = new ArrayList<WBCommand>();
	
	public WBCommandManager() {
		addCommand(new WBCommandCreate());
		addCommand(new WBCommandDelete());
		addCommand(new WBCommandSetPos1());
		addCommand(new WBCommandSetPos2());
		addCommand(new WBCommandInfo());
		addCommand(new WBCommandHelp());
	}
	
	public void addCommand(WBCommand cmd) {
		if(!commands.contains(cmd)) {
			commands.add(cmd);
		}
	}
	
	public List<WBCommand> getCommands() {
		return commands;
	}
}
