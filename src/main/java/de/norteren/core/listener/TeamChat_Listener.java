/*
 * Takes chat messages starting with "@t" from players holding both servcore.* and servcore.tc and
 * sends them to each online player holding both permissions. The event is then cancelled, so the
 * message stays out of public chat.
 */
package de.norteren.core.listener;

import de.norteren.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class TeamChat_Listener implements Listener{
	
	@EventHandler
	public void on(final AsyncPlayerChatEvent event) {

		final Player p = event.getPlayer();
		if (!p.hasPermission("servcore.*")) {
		} else {
			if (!p.hasPermission("servcore.tc")) {
				return;
			}
			if (event.getMessage().startsWith("@t")) {
				for (final Player staff : Bukkit.getOnlinePlayers()) {
					if (staff.hasPermission("servcore.tc")) {
						if (staff.hasPermission("servcore.*")) {
							// The prefix comes from the plugin config and may use & colour codes.
							// Every "@t" in the message is removed, so "@thi @team" arrives as "hi
							// eam".
							staff.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + "&6" + p.getDisplayName()
									+ " &7| &b" + event.getMessage().replaceAll("@t", "")));
						}

					}
					event.setCancelled(true);
				}
			}

		}

	}

}
