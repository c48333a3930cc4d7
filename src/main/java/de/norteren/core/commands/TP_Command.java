/*
 * Teleports players for senders with servcore.tp. One name moves the sender to that player, and
 * two names move the first player to the second. Names are resolved with Bukkit.getPlayer, which
 * gives null for players who are not online, and each outcome is reported with a configured
 * message.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TP_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;
        if (p.hasPermission("servcore.tp")) {
        // Argument counts other than one or two send nothing.
        if (args.length == 1) {
            String targetname = args[0];
            Player target = Bukkit.getPlayer(targetname);
            // Example: "/tp Alex" with Alex online moves the sender to Alex's location and fills
            // %player% with Alex's name.
            if (Bukkit.getPlayer(targetname) != null) {
                p.teleport(target.getLocation());
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tptotarget").
                        replaceAll("%player%", target.getName())));
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            }
        }else
         if ((args.length == 2)) {
                String teleportedname = args[0];
                Player teleported = Bukkit.getPlayer(teleportedname);

                String targetname = args[1];
                Player target = Bukkit.getPlayer(targetname);
             // Both players must be online; if either lookup fails, the sender gets "couldnttp"
             // and nobody is moved.
             if ((Bukkit.getPlayer(targetname) != null) && (Bukkit.getPlayer(teleportedname) != null)) {
                 teleported.teleport(target.getLocation());
                 // %player% is filled with the destination player's name, not the name of the
                 // player who was moved.
                 p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tptoyou").
                         replaceAll("%player%", target.getName())));
             } else {
                 p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("couldnttp")));
             }
            }
        }else {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
        }
        // Returns true in every branch, so Bukkit never adds the usage text.
        return true;
    }
}
