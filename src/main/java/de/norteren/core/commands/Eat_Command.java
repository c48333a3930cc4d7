/*
 * Fills the sending player's hunger bar and sends the configured eat message; the player needs
 * servcore.feed and servcore.*, and the command must be registered as feed.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Eat_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		// Without servcore.feed the command stops here and sends nothing.
		if(!p.hasPermission("servcore.feed"))
		{
			return true;
			
		}
		
		if(p.hasPermission("servcore.*") && p.hasPermission("servcore.feed") && cmd.getName().equalsIgnoreCase("feed"))
		{
			
			// Sets the food level to the full 20 rather than adding to it.
			p.setFoodLevel(20);
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("eat")));
			
		}
		
		return false;
		
	}

}
