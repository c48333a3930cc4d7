/*
 * Opens the inventory of another online player, named in the single argument, for players with
 * servcore.invsee and servcore.*. Its messages use a fixed ServCore prefix instead of the
 * configured one.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvSee_Command implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		
		if(!p.hasPermission("servcore.invsee"))
		{
			
			return true;
			
		}
		
		if(cmd.getName().equalsIgnoreCase("invsee") && p.hasPermission("servcore.*"))
		{
			if(p.hasPermission("servcore.invsee"))
			{
				if(args.length == 1)
				{
					// An offline or unknown name gives null; then nothing opens and no message is
					// sent.
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null)
					{
						
						// This is the target's live inventory, so items moved in the view also
						// move in their actual inventory.
						p.openInventory(target.getInventory());
					
					}
					
				} else {
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "§6ServCore §7» " + Main.getInstance().getConfig().getString("playeroffline")));
					
				}
				
			} else {
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "§6ServCore §7» " + Main.getInstance().getConfig().getString("noperms")));
				
			}

			
		}
		
		return false;
		
	}

}
