/*
 * Toggles vanish for a player. The first call hides them from everyone online, stores and clears
 * their inventory, and gives them vanish items; the next call shows them again and restores what
 * was stored. The shared Main.vanish list of names decides which branch runs, and vanishing also
 * adds the player to Main.blockbreak.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;
import de.norteren.core.utils.GiveVanishItems;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Vanish_CommandWIP implements CommandExecutor {

    /**
     * Separate from the map in Saveinv_Commands; it holds the inventory taken on vanish until
     * unvanish puts it back.
     */
    public static Map<String, ItemStack[]> Inventory = new HashMap<String, ItemStack[]>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;

        // If player dont have permission
        if (!(p.hasPermission("servcore.vanish")) || (!(p.hasPermission("servcore.*")))){
            return true;

        }else if (Main.vanish.contains(p.getName())) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unvanish")));
            Main.vanish.remove(p.getName());
            // Read with get, so the entry stays in the map after it is restored, and the next
            // vanish overwrites it.
            ItemStack[] content = Inventory.get(p.getName());
            for (Player all : Bukkit.getOnlinePlayers()) {
                all.showPlayer(p);
            }
            p.getInventory().setContents(content);
        }else {
            Main.vanish.add(p.getName());
            Main.blockbreak.add(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("vanish")));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("BlockBreak")));
            for (Player all : Bukkit.getOnlinePlayers()) {
                all.hidePlayer(p);
            }
            // Saved before clearing and before GiveVanishItems adds items, so the vanish items are
            // not in the snapshot.
            Inventory.put(p.getName(), p.getInventory().getContents());
            p.getInventory().clear();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("Saveinvonvanish")));
            GiveVanishItems.givePlayerItems(p);
            }
            // Always true, so Bukkit never shows the usage text.
            return true;
    }
}
