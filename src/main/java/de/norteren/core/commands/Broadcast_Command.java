/*
 * Broadcasts a player's text to the whole server behind a fixed red-and-gray marker, for players
 * holding servcore.broadcast; with no words it shows the configured usage line instead.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		// Console and command blocks get no reply, and returning true keeps Bukkit from printing
		// the usage text.
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		String message = "";
		
		if(p.hasPermission("servcore.broadcast"))
		{
			if(cmd.getName().equalsIgnoreCase("broadcast"))
			{
				
				if(args.length == 0)
				{
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("BroadcastUsage")));
					
				} else
					if(args.length >= 1) {
					
					if (p.hasPermission("servcore.usebroadcast"))
					{
						
						// Joins the arguments with single spaces, so "/broadcast hi &athere"
						// arrives as ["hi", "&athere"] and becomes "hi &athere" before the & codes
						// are translated.
						for (String part : args)
						{
							if (message != "") message += " ";
							message += part;
						}
						
						message = ChatColor.translateAlternateColorCodes('&', message);
					
					}
					
					Bukkit.getServer().broadcastMessage("§7[§c!§7] " + message);
					
				}
				
			}
				
		}
		
		return true;
		
	}

}
