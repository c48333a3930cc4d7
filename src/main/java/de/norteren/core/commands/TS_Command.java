/*
 * Sends the sender the config's prefix followed by its "ts" text, with &-codes turned into colour
 * codes.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TS_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The TeamSpeak address from the config "ts" text.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ts")));
		
		// True, so PluginCommand sends no usage line after the reply.
		return true;
		
	}

}
