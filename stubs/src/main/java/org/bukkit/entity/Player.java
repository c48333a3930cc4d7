package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Player: one concrete class holding a player's state. Operators hold every
 * permission, other players none. The server's players are CraftPlayers.
 */
public class Player implements CommandSender, Entity, OfflinePlayer {

	private final String name;
	private final UUID uuid;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private Location location;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private final Inventory enderChest = new Inventory(27, "container.enderchest");
	private Inventory openInventory;
	private final Set<Player> hiddenFrom = new LinkedHashSet<Player>();

	protected Player(String name, Location location) {
		this.name = name;
		// An offline-mode server's UUID, so a name keeps it across restarts.
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOp() {
		return Bukkit.getServer().isOp(name);
	}

	@Override
	public boolean hasPermission(String permission) {
		return isOp();
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Moves the player without a teleport, as walking does.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * This stub always returns true and fires no teleport event, where Bukkit calls
	 * PlayerTeleportEvent and returns false when a plugin cancels it.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		Bukkit.getServer().print(name + " teleport: " + location);
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	/**
	 * The inventory open in front of the player, or null.
	 */
	public Inventory getOpenInventory() {
		// Bukkit returns an InventoryView here, never null, whose default is the player's crafting
		// view.
		return openInventory;
	}

	/**
	 * This stub fires no InventoryOpenEvent, which Bukkit calls and lets plugins cancel.
	 */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		Bukkit.getServer().print(name + " open: " + inventory.getName());
	}

	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getServer().print(name + " close: " + openInventory.getName());
			openInventory = null;
		}
	}

	public void hidePlayer(Player player) {
		// A player always sees themself.
		if (player != this) {
			player.hiddenFrom.add(this);
		}
	}

	public void showPlayer(Player player) {
		player.hiddenFrom.remove(this);
	}

	/**
	 * The players that can't see this one.
	 */
	public Set<Player> getHiddenFrom() {
		return hiddenFrom;
	}
}
