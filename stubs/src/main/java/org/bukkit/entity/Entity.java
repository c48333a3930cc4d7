package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Entity.
 */
public interface Entity {

	String getName();
}
