package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft server's player entity: only its latency in milliseconds.
 */
public class EntityPlayer {

	public int ping;
}
