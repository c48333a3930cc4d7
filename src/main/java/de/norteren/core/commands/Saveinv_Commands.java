/*
 * Lets a player with servcore.si stash their inventory with "clear" and restore it with "back".
 * The saved contents live in a static map keyed by player name, which holds one snapshot per name,
 * and restoring removes that snapshot.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Saveinv_Commands implements CommandExecutor {

    /**
     * Static, so it is shared by every run of this command; an entry stays until "back" takes it.
     */
    public static Map<String, ItemStack[]> Inventory = new HashMap<String, ItemStack[]>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;

        final Player p = (Player) sender;

        // If player dont have permission
        if (!(p.hasPermission("servcore.si"))){
            return true;
        }


        if (p.hasPermission("servcore.si")) {
            // No argument sends the "playeroffline" message; any other argument or argument count
            // sends nothing.
            if (args.length == 0) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            } else if ((args.length == 1) && (args[0].equals("clear"))) {
                // The snapshot is taken before clearing; a second "clear" without "back" replaces
                // the earlier entry with the current contents.
                Inventory.put(p.getName(), p.getInventory().getContents());
                p.getInventory().clear();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("SaveInvcl")));
            } else if ((args.length == 1) && (args[0].equals("back"))) {
                // Without a saved entry, "back" changes nothing and sends no message.
                if (Inventory.containsKey(p.getName())) {
                    // Given back once; the next save starts a new entry.
                    ItemStack[] content = Inventory.remove(p.getName());
                    p.getInventory().setContents(content);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("invback")));
                }
            }
        }
        // Returning false makes Bukkit also send the usage text, even after a successful clear or
        // back.
        return false;
    }

}
