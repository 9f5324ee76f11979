/*
 * Plugin entry point that holds one shared border manager, command manager and message helper in
 * static fields. On enable it writes the default config, creates the border folder, wires the
 * command and player listener, then loads saved borders; on disable it saves every border.
 */
package me.WorldBorder.main;

import commands.WBCommandBase;
import commands.WBCommandManager;

import java.io.File;

import listener.WBPlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

import utils.WBBorderManager;
import utils.WBUtils;

public class main extends JavaPlugin {
	
	public static WBBorderManager bm = new WBBorderManager();
	public static WBCommandManager cm = new WBCommandManager();
	public static WBUtils utils = new WBUtils();
	
	public void onEnable(){
		saveDefaultConfig();
		// Runs before loadBorder so that the border folder it lists is already there.
		createFiles();
		getCommand("worldborder").setExecutor(new WBCommandBase());
		getServer().getPluginManager().registerEvents(new WBPlayerListener(), this);
		bm.loadBorder();
	}
	
	public void onDisable(){
		bm.saveAll();
	}
	
	private void createFiles(){
		File folder1 = new File("plugins//WorldBorder");
		File folder2 = new File("plugins//WorldBorder//border");
		if (!folder1.exists()){
			folder1.mkdirs();
		}
		if (!folder2.exists()){
			folder2.mkdirs();
		}
	}

}
