/*
 * Replies to any sender, whatever the arguments, with the plugin prefix and Main.version; it
 * always returns true, so no usage text follows.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ServCore_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		sender.sendMessage(Main.prefix + "§bThis server uses ServCore v§6" + Main.version);
		
		return true;
		
	}

}
