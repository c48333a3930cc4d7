/*
 * Prints a fixed help list of the plugin's commands to a player who runs it, with each entry as a
 * coloured command name and a short description. Senders that are not players get nothing.
 */
package de.norteren.core.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SVHelp_Command implements CommandExecutor {

    /**

     * @param sender The player who send the Command

     * @param cmd The Command

     * @param label The alias used

     * @param args The command arguments

     */

    @Override

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are ignored, and returning true keeps Bukkit from
        // showing the usage text to them.
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;

        // The header is only sent when no arguments are given; with any argument the list starts
        // at the first entry but still ends with the footer.
        if (args.length == 0){
            p.sendMessage("§7=================§6ServCore§7==================");
        }

        p.sendMessage("§b/feed §8| §7feeds you.");
        p.sendMessage("§b/tp [player1][player2] §8| §7teleports you");
        p.sendMessage("§b/heal §8| §7heals you.");
        p.sendMessage("§b/cl §8| §7clears your inventory.");
        p.sendMessage("§b/freeze §8| §7freezes/unfreezes a player.");
        p.sendMessage("§b/gm [0/1/2/3] §8| §7Changes your gm");
        p.sendMessage("§b/ec [Player] §8| §7look at your/his/her enderchest");
        p.sendMessage("§b/ts §8| §7shows the ts ip.");
        p.sendMessage("§bTeamchat §8| §7@t in front of your message.");
        p.sendMessage("§b/vanish §8| §7hides/shows you.");
        p.sendMessage("§b/Day  §8| §7Changes time to day.");
        p.sendMessage("§b/night §8| §7Changes time to day.");
        p.sendMessage("§b/getUUID [Player] §8| §7gets the UUID.");
        p.sendMessage("§7=================§6ServCore§7==================");

        // Returning false makes Bukkit also send the command's usage message after the list.
        return false;
    }
}
