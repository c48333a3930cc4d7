package de.norteren.core.commands;

import de.norteren.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping_Command implements CommandExecutor {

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

        // The ping field is read from the server's own player handle, so this cast ties the
        // command to the v1_8_R3 server classes it imports.
        String ping = ((CraftPlayer)p).getHandle().ping + "";

        // Every "%ping%" in the configured text becomes the number, e.g. "Ping: %ping%ms" with 42
        // gives "Ping: 42ms".
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ping").replaceAll("%ping%", ping)));

    return false;
    }
}
