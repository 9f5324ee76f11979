// Stand-in for the Bukkit server: enables one plug-in from its jar, then plays a player's part from lines of standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface implemented by the running server, this stub is a
 * class that loads and enables a single plug-in itself and drives it from lines of text.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;
	private Player player;

	/** Loads the plug-in in a class loader of its own, which looks in the jar first, and enables it. */
	public Server(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					try {
						return c != null ? c : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** One line of input: join, op, deop, move, a command as the player types it, or console and a command. */
	public void line(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			player = new Player(words[1], Bukkit.getWorld(words.length > 2 ? words[2] : "world"));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].isEmpty()) {
			return;
		} else if (words[0].equals("console") && words.length > 1 && words[1].startsWith("/")) {
			command(message -> System.out.println("[console] " + message), Arrays.copyOfRange(words, 1, words.length));
		} else if (player == null) {
			System.out.println("join <name> [world] first");
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			player.setOp(words[0].equals("op"));
		} else if (words[0].equals("move")) {
			Location from = player.getLocation();
			PlayerMoveEvent event = new PlayerMoveEvent(player, from, new Location(player.getWorld(), Double.parseDouble(words[1]), from.getY(), Double.parseDouble(words[2]), from.getYaw(), from.getPitch()));
			player.setLocation(event.getTo());
			// Unlike Bukkit, where a handler may cancel the move, this stub has no cancellation,
			// so only setTo changes where the player ends up.
			pluginManager.callEvent(event);
			player.setLocation(event.getTo());
			System.out.println(player.getName() + " at " + event.getTo().getX() + " " + event.getTo().getY() + " " + event.getTo().getZ());
		} else if (words[0].startsWith("/")) {
			command(player, words);
		} else {
			System.out.println("unknown line; use join <name> [world], op, deop, move <x> <z>, /<command>, console /<command> or stop");
		}
	}

	/** Runs a command as typed, /label and its arguments, for the given sender. */
	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = plugin.getCommand(label.toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command: /" + label);
		} else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-stand-in.jar <plugin.jar>");
			System.exit(2);
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.line(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
