package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin.
 */
public interface Plugin {

	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
