package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: what a plugin.yml says.
 */
public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		// A missing key gives the text "null" in this stub, where Bukkit rejects a plugin.yml
		// without name, version or main.
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yml.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
	}
}
