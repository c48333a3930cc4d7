package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: its description, its data folder plugins/NAME with
 * config.yml, and its enabled state.
 */
public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private FileConfiguration config;
	private boolean enabled;

	/**
	 * Called by the stand-in's PluginManager once it has built the plugin.
	 */
	public final void init(PluginDescriptionFile description) {
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			getServer().log("Could not save config.yml of " + description.getName(), e);
		}
	}

	/**
	 * This plugin's command of that name from plugin.yml, or null when plugin.yml lacks it.
	 */
	public PluginCommand getCommand(String name) {
		PluginCommand command = getServer().getPluginManager().getCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}
}
