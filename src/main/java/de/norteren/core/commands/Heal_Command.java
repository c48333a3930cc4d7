/*
 * Restores the sending player's health and hunger to 20 and confirms with the configured heal
 * text, for players holding both servcore.heal and servcore.*.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		if(!p.hasPermission("servcore.heal"))
		{
			
			return true;
			
		}
		
		if(p.hasPermission("servcore.heal") && p.hasPermission("servcore.*"))
		{
			
			if(cmd.getName().equalsIgnoreCase("heal"))
			{
				
				// 20.0 health is ten full hearts, the default maximum, and food level 20 is a full
				// hunger bar.
				p.setHealth(20.0);
				
				p.setFoodLevel(20);
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("heal")));
				
			}
			
		}
		
		return false;
	}

}
