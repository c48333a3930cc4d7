/*
 * Stops players whose name is in Main.vanish from picking up items, and uncancels pickups for
 * everyone else, which overrides listeners that ran earlier.
 */
package de.norteren.core.listener;

import de.norteren.core.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupitemListener implements Listener {

	@EventHandler
	public void on(PlayerPickupItemEvent e) {

		Player p = e.getPlayer();
		
		if (Main.vanish.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			if (Main.vanish.contains(p.getName())) {
			}
			e.setCancelled(false);
		}

	}
}
