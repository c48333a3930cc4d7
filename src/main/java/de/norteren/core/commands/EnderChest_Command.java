/*
 * Opens ender chests through a command: with no argument the player's own chest, with one online
 * player's name that player's chest, and with more arguments the configured usage text. Viewing
 * someone else's chest needs servcore.ec.other on top of servcore.ec. Each refusal and each
 * unknown name gets its own configured message.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChest_Command implements CommandExecutor
{
	
	public static List<UUID> enderchest = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if(!(sender instanceof Player))
		{
			
			// Non-players have no inventory view to open, so they only get a short refusal.
			sender.sendMessage("Nope.");
			
			return true;
			
		}

		Player p = (Player) sender;
		
		if(!p.hasPermission("servcore.ec"))
		{
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
			
			return true;
			
		}
		
		if(args.length == 0)
		{
			
			// The stored ender chest inventory itself is opened, so changes made in the view go
			// straight into the chest.
			p.openInventory(p.getEnderChest());
			
		} else if(args.length == 1) {
			
			if(!p.hasPermission("servcore.ec.other"))
			{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
				
				return true;
				
			}
			
			// Looks up an online player by name; an offline or unknown name gives null, which
			// leads to the playeroffline message.
			Player target = Bukkit.getPlayer(args[0]);
			
			if(target == null)
			{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
				
				
				return true;
				
			}
			
			p.openInventory(target.getEnderChest());
			
			// %player% in ecseeother is replaced with the target's name.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ecseeother").replaceAll("%player%", target.getName())));
			
			enderchest.contains(p.getUniqueId());
			
		} else {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ecusage")));
			
		}
		
		return false;
		
	}

}
