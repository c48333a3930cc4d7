package org.bukkit.command;

import org.bukkit.Bukkit;

/**
 * Stand-in for the server console as a command sender: prints "[console] text", holds every
 * permission.
 */
public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[console] " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
