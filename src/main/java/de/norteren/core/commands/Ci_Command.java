/*
 * Clears the sending player's whole inventory and confirms with the configured CI message, but
 * only when the player holds both servcore.ci and servcore.*.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ci_Command implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		// Both permissions are required; a player missing either one leaves without any message.
		if(p.hasPermission("servcore.ci") && p.hasPermission("servcore.*"))
		{
			if(p.hasPermission("servcore.*"))
			{
				if(p.hasPermission("servcore.ci"))
				{
					
				} 
			}
		} else
		{
			
			return true;
		
		}
		
		p.getInventory().clear();
		
		p.sendMessage(	ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("CI")));
		
		return true;
		
	}

}
