package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class getUUID_Command implements CommandExecutor {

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
        // Both are null with no argument, which gets the "playeroffline" message.
        String targetname = args.length == 0 ? null : args[0];
        Player target = targetname == null ? null : Bukkit.getPlayer(targetname);

        if(!p.hasPermission("servcore.uuid")){
            return true;
        }

        // The UUID is sent raw with a fixed prefix rather than the configured "prefix".
        if (cmd.getName().equalsIgnoreCase("getUUID") && p.hasPermission("servcore.uuid") && target != null) {
            p.sendRawMessage("§6ServCore §7» §e" + target.getUniqueId());
        }

        // A name with no online player gets the "playeroffline" message instead of a UUID.
        if(target == null){
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
        }

        return true;
    }
}
