/*
 * Lets a player with servcore.disableplugins switch off every plugin on the server through the
 * plugin manager, after first telling that player with the configured disableall text.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DisablePlugins_Command implements CommandExecutor
{
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
            
            if (!(sender instanceof Player)) return true;

            Player p = (Player) sender;
            
            if (!p.hasPermission("servcore.disableplugins"))
            {
                    
                    return true;
                    
            }
            
            if(p.hasPermission("servcore.disableplugins"))
                {
                    
                    // Sent before the plugins go down, since this plugin is among those being
                    // disabled.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("disableall")));
            
                }
                        
                // Disables all loaded plugins, this one included, so its commands stop working
                // until the server reloads or restarts.
                Bukkit.getPluginManager().disablePlugins();
                
            
                return false;
            
    }

}
