/*
 * Keeps one PlayerData for each online player, keyed by player name. The constructor registers the
 * join and quit handlers, creates the playerdata directory and loads everyone already online. A
 * join loads that player's file, while a quit or unload saves the data and drops the entry.
 * Lookups return null for names not in the map.
 */
package de.norteren.core.playerdata;

import de.norteren.core.Main;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerDataManager implements Listener {

	private HashMap<String, PlayerData> _playerData = new HashMap<String, PlayerData>();
	
	public PlayerDataManager() {
		
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
		
		File playerDataDB = new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "playerdata");
		
		if(!playerDataDB.exists()) {
			
			// mkdir creates only the last directory, so plugins/<plugin name> must already exist.
			playerDataDB.mkdir();
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			addPlayer(all);
		}

		
	}
	
	public void addPlayer(Player p) {
		// put replaces any existing entry for the name without saving it first.
		_playerData.put(p.getName(), new PlayerData(p.getUniqueId()));
	}
	
	public void unload() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			removePlayer(all);
		}
	}
	
	public void removePlayer(Player p) {
		
		if(this._playerData.containsKey(p.getName())) {
		}
		
		// The player must have an entry, or get returns null and the savePlayer call throws
		// NullPointerException.
		PlayerData pD = this._playerData.get(p.getName());
		pD.savePlayer();
		_playerData.remove(p.getName());
		
	}
	
	public PlayerData getPDPlayer(String playerName) {
		// Only a player online under exactly this name is found. Any other name gives null, even
		// if its data is loaded.
		if(Bukkit.getPlayerExact(playerName) == null) {
			return null;
		}
		else
			return getPlayer(Bukkit.getPlayerExact(playerName));
	}
	
	public PlayerData getOfflinePlayer(OfflinePlayer offlinePlayer) {
		
		if(this._playerData.containsKey(offlinePlayer.getName())) {
		}
		
		return this._playerData.get(offlinePlayer.getName());
		
	}
		
		
	public PlayerData getPlayer(Player p) {
			
			if(this._playerData.containsKey(p.getName())) {
			}
			return this._playerData.get(p.getName());
			
		}
	
	@EventHandler
	public void on (PlayerJoinEvent e) {
		
		addPlayer(e.getPlayer());
		
	}
	
	@EventHandler
	public void on (PlayerQuitEvent e) {
		
		removePlayer(e.getPlayer());
		
	}
	
	
}
