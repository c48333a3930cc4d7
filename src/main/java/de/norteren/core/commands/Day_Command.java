/*
 * Sets the sender's current world to morning and reports it with the configured daymsg text, for
 * players holding both servcore.time and servcore.*.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day_Command implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if(!(sender instanceof Player))
		{
			
			return true;
			
		} else
			{
			
			Player p = (Player) sender;
			
			if(p.hasPermission("servcore.time") && p.hasPermission("servcore.*"))
			{
				if(p.hasPermission("servcore.time"))
				{
					if(args.length == 0)
					{
						
						// 1000 ticks is early morning; only the sender's own world changes, and
						// other worlds keep their time.
						p.getWorld().setTime(1000L);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("daymsg")));
						return true;
						
					}
					
				}
			} else
			{
				
				return true;
			
			}
			
			// Reached when arguments were given; returning false makes Bukkit print the command's
			// usage.
			return false;
			
			}
		
	}

}
