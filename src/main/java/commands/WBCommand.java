/*
 * Keeps a command string, a permission string and an int length fixed at construction, plus
 * arguments and a player set later. Because onCommand takes no parameters, both setters must run
 * before it; until then both fields are null.
 */
package commands;

import org.bukkit.entity.Player;

public abstract class WBCommand {
	private String command, permission;
	private int length;
	private String[] args;
	private Player player;
	
	public WBCommand(String command, String permission, int length) {
		this.command = command;
		this.permission = permission;
		this.length = length;
	}
	
	public String getCommand() {
		return command;
	}

	public String getPermission() {
		return permission;
	}

	public int getLength() {
		return length;
	}

	public String[] getArgs() {
		return args;
	}

	public void setArgs(String[] args) {
		this.args = args;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public abstract void onCommand();
}
