/*
 * Each time any player joins, sends a version notice to the online player whose name equals dev.
 */
package de.norteren.core.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	/**
	 * The name is compared case-sensitively, with equals, against each online player's name.
	 */
	String dev = "ExampleDev";

	@EventHandler
	public void on(PlayerJoinEvent e) {
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			if(all.getName().equals(dev)) {
				
				all.sendMessage("§6ServCore §7» §bDer Server benutzt ServCore v§61.3.5 §b=)!");
				
			}
			
		}
	}

	
	 @EventHandler
	    public void onJoin(PlayerJoinEvent e) {
	        Player p = e.getPlayer();
	        if (p.isOp()) {
	        }
	    }
}
