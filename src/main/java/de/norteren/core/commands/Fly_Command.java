/*
 * Toggles the sending player's ability to fly and answers with the configured flyon or flyoff
 * text; it needs servcore.fly together with servcore.*.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		if(!p.hasPermission("servcore.fly")) 
		{
			
			return true;
			
		} else 
			if(p.hasPermission("servcore.fly") && p.hasPermission("servcore.*"))
			{
				// Only the bare command toggles; with any argument nothing changes and no message
				// is sent.
				if(args.length == 0)
				{
					
					// Reads the current allow-flight flag and flips it, so two uses in a row put
					// the player back where they started.
					if(p.getAllowFlight())
					{
						
						p.setAllowFlight(false);
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("flyoff")));
						
					} else
						{
						
						p.setAllowFlight(true);
						
						p.sendMessage(	ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("flyon")));
						
					}
					
				}
				
			}
		
		return true;
		
	}

}
