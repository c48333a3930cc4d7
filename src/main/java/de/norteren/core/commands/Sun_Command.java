/*
 * Ends rain and thunder in the sender's current world for players with servcore.time, then
 * confirms with the configured "weathersun" message. Players without the permission get the
 * "noperms" message instead.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sun_Command implements CommandExecutor {

    /**

     * @param sender The player who send the Command

     * @param cmd The Command

     * @param label The alias used

     * @param args The command arguments

     */

    @Override

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;

        // If player dont have permission
        if (!p.hasPermission("servcore.time")){
            // Messages join the config "prefix" with a message key, and '&' codes are then turned
            // into colours.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }

        if (p.hasPermission("servcore.time")){

            // Thunder is switched off before the storm; each one is only changed when it is
            // active.
            if (p.getWorld().isThundering()){
                p.getWorld().setThundering(false);
            }
            if (p.getWorld().hasStorm()){
                p.getWorld().setStorm(false);
            }

            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("weathersun")));
            // Returns false after success, so Bukkit also sends the command's usage text.
            return false;
        }

        return false;
    }
}
