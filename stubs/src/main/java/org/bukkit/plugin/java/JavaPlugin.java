// Stand-in for the Bukkit server API: a plug-in's main class, set up by the server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
	private Server server;
	private File configFile;
	private YamlConfiguration config;
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/** Called by the server before onEnable: the files go to plugins/<name>/, the commands are those of plugin.yml. */
	public void init(Server server, Map<String, Object> description) {
		this.server = server;
		configFile = new File("plugins/" + description.get("name"), "config.yml");
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) declared).entrySet()) {
				Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
				commands.put(entry.getKey().toString(), new Command(entry.getKey().toString(), usage == null ? "/<command>" : usage.toString()));
			}
		}
		plugins.put(getClass(), this);
	}

	/**
	 * An unknown class gives null here; Bukkit throws IllegalArgumentException.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> c) {
		return c.cast(plugins.get(c));
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** Copies the jar's config.yml to plugins/<name>/config.yml when that file is absent. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * The jar's config.yml is not applied as defaults here, unlike Bukkit.
	 */
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
