/*
 * Holds one player's balance, backed by a YAML file under plugins/<plugin name>/playerdata. The
 * constructor creates the file if it is missing, loads it and reads money. The money methods
 * change only the field, until savePlayer writes it into the config and then to disk.
 */
package de.norteren.core.playerdata;

import de.norteren.core.Main;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

	private UUID uuid;
	private File file;
	private FileConfiguration config;
	
	long money;
	
	public PlayerData(UUID uuid) {
		
		this.uuid = uuid;
		
		// The file name is the UUID without dashes followed directly by "yml", e.g.
		// 123e4567-e89b-12d3-a456-426614174000 gives 123e4567e89b12d3a456426614174000yml.
		this.file = new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "playerdata" 
				+ File.separator + uuid.toString().replaceAll("-", "") + "yml");
		
		if(!file.exists()) {
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				// A failed create is only logged, and loading still goes ahead.
				System.out.println("PlayerData from user " + uuid.toString() + " couldn't be created.");
				e.printStackTrace();
			}
		}
		
		this.config = YamlConfiguration.loadConfiguration(file);
		
		loadMoney();
		
	}
	
	public FileConfiguration getConfig() {
		return this.config;
	}
	
	public File getFile() {
		return this.file; 
	}
	
	public UUID getUUID() {
		return this.uuid;
	}
	
	public void savePlayer() {
		saveMoney();
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadMoney() {
		
		if(this.config.isSet("money")) {
			
			this.money = this.config.getLong("money");
			
		} else {
		
			// A player with no stored money key starts with 100.
			money = 100;
		
		}
		
	}
	
	public void saveMoney() {
		
		this.config.set("money", this.money);
		
	}
	
	public void setMoney(long money) {
		this.money = money;
	}
	
	public void addMoney(long money) {
		this.money += money;
	}

	public long getMoney() {
		return this.money;
	}

	/**
	 * There is no lower bound: removing 150 from 100 leaves -50. hasMoney is a separate check.
	 */
	public void removeMoney(long money) {
		this.money -= money;
	}
	
	public boolean hasMoney(long money) {
		
		// The check is inclusive, so a balance of 100 passes hasMoney(100).
		if(this.money >= money) {
			return true;
		}
		
		return false;
	}
}
