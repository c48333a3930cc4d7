/*
 * Enforces two name-keyed sets held in Main. Players in vanish cannot break or place blocks,
 * players in frozen cannot move, and any entity whose name is in frozen takes no damage from other
 * entities. On quit, a vanished player is taken out of vanish and gets back the inventory stored
 * for them by Vanish_CommandWIP.
 */
package de.norteren.core.listener;

import de.norteren.core.Main;
import de.norteren.core.commands.Vanish_CommandWIP;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener{
	

	@EventHandler
	public void onEventBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();

		if (Main.vanish.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			if (Main.vanish.contains(p.getName())) {
			}
			// Outside the set the event is explicitly uncancelled, which undoes a cancellation set
			// by any listener that ran earlier.
			e.setCancelled(false);
		}
	}

	@EventHandler
	public void onLeaveEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		// Rejoining players start unvanished. A vanished player gets back the inventory stored
		// under their name in Vanish_CommandWIP.
		if (Main.vanish.remove(p.getName())) {
			// Reached only when remove found the name, so players who were not vanished keep their
			// inventory.
			ItemStack[] content = Vanish_CommandWIP.Inventory.get(p.getName());
			p.getInventory().setContents(content);
		}

	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// The damaged entity, not the attacker, is checked against frozen.
		Entity p = e.getEntity();

		if (Main.frozen.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			if (Main.frozen.contains(p.getName())) {
			}
			e.setCancelled(false);
		}
	}
	
	@EventHandler
    public void onPlace (BlockPlaceEvent e) {
        Player p = e.getPlayer();

        if (Main.vanish.contains(p.getName())) {
            e.setCancelled(true);
        } else {
            if (Main.vanish.contains(p.getName())) {
            }
            e.setCancelled(false);
        }
    }
	
	@EventHandler
	public void onMove (PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		  if (Main.frozen.contains(p.getName())) {
	            e.setCancelled(true);
	        } else {
	            if (Main.frozen.contains(p.getName())) {
	            }
	            e.setCancelled(false);
		
		
	}

}
}
