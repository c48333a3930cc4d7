package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night_Command implements CommandExecutor {

    /**

     * @param sender The player who send the Command

     * @param cmd The Command

     * @param label The alias used

     * @param args The command arguments

     */

    @Override

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only players have a world whose time can be set, so any other sender is ignored without
        // a reply.
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;

        // If player dont have permission
        if (!p.hasPermission("servcore.time"))return true;

        if ((p.hasPermission("servcore.time")) && (args.length == 0)) {
            // Time is counted in ticks of a 24000-tick day, and 14000 lies in its night half.
            p.getWorld().setTime(14000L);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("nightmsg")));
            return true;
         }

        return false;
    }
}
