/*
 * Freezes or unfreezes another online player by adding or removing their name in the shared
 * Main.frozen collection, which other code can check. Each call toggles: a name already present is
 * removed and any other name is added. Both the sender and the target get a message. It needs
 * servcore.freeze and a name as the first argument; any further arguments are ignored.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Freeze_CommandWIP implements CommandExecutor, Listener
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		// With no argument there is no name to look up, so the target stays null.
		String targetname = args.length == 0 ? null : args[0];
		
		// Also null when the named player is not online; such a name gets "playeroffline".
		Player target = targetname == null ? null : Bukkit.getPlayer(targetname);
		
		if(!p.hasPermission("servcore.freeze")) 
		{
			
			return true;
			
		} else if(args.length == 0) {
			
			return true;
			
		} else if(target == null) {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
			return true;
			
		} else
			if(p.hasPermission("servcore.freeze"))
			{
				
				// Entries are player names, so the target is matched by its current name rather
				// than by UUID.
				if(Main.frozen.contains(target.getName()))
				{

					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unfrozeplayer").replaceAll("%player%", target.getName())));
					// The target's notice uses a fixed marker instead of the configured prefix.
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', "§7[§c!§7] " + Main.getInstance().getConfig().getString("unfrozetargetmsg")));
					
					Main.frozen.remove(target.getName());
					
					return true;
				
				} else
				if(!Main.frozen.contains(target.getName()))
				{
					
				}
				
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("frozeplayer").replaceAll("%player%", target.getName())));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', "§7[§c!§7] " + Main.getInstance().getConfig().getString("frozetargetmsg")));

				
				// Reached only when the name was not yet present, because the unfreeze branch
				// returns early.
				Main.frozen.add(target.getName());

	
			}
			
			return true;
			
	}
	
	
}
