/*
 * Switches the sending player's game mode from one short argument, a letter or a number, and
 * confirms with a configured message for each mode. It needs servcore.gm and servcore.*, and the
 * command must be named gm; any other argument count falls through silently.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		if(!p.hasPermission("servcore.gm"))
		{
			
			return true;
			
		}
		
		// args.length must be exactly 1, so "/gm" alone or "/gm c extra" sends nothing and leaves
		// the mode as it is.
		if(p.hasPermission("servcore.*") && p.hasPermission("servcore.gm") && cmd.getName().equalsIgnoreCase("gm") && args.length == 1)
		{
			
			// Lower-casing makes the letters case-insensitive, so "SP" and "sp" both select
			// spectator; the numbers follow the vanilla mode ids 0 to 3.
			switch(args[0].toLowerCase())
			{
			
			case "s":
			case "0":
				
				p.setGameMode(GameMode.SURVIVAL);
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("survivalgm")));
			
				return true;
				
			case "c":
			case "1":
			
				p.setGameMode(GameMode.CREATIVE);
			
				p.sendMessage(	ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("gmcreative")));
				
				return true;
			
			case "a":
			case "2":
			
				p.setGameMode(GameMode.ADVENTURE);
			
				p.sendMessage(	ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("gmadventure")));
				
				return true;
			
			case "sp":
			case "3":
			
				p.setGameMode(GameMode.SPECTATOR);
			
				p.sendMessage(	ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("gmspectator")));
				
				return true;
			
			// Any other word, such as "x" or "4", leaves the mode unchanged and shows the gmuse
			// help text.
			default:
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("gmuse")));
				
				
			}
			
		}
		
		return true;

	}

}
