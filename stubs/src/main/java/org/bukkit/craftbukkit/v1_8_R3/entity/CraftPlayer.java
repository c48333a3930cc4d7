package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Stand-in for CraftBukkit's player: the server's players are CraftPlayers, with the server's own
 * player handle behind them.
 */
public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, Location location, int ping) {
		super(name, location);
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
