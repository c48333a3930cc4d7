package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's PluginCommand: a command that a plugin's plugin.yml declares, run by its
 * executor. A false result sends the usage, a thrown error the internal-error reply.
 */
public class PluginCommand extends Command {

	private final Plugin plugin;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin plugin, String usage) {
		super(name);
		this.plugin = plugin;
		this.usage = usage == null ? "/" + name : usage;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done;
		try {
			done = executor != null && executor.onCommand(sender, this, label, args);
		} catch (Throwable e) {
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			Bukkit.getServer().log("Unhandled exception executing command '" + label + "' in plugin " + plugin.getDescription().getName(), e);
			return false;
		}
		if (!done) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return done;
	}
}
