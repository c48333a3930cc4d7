package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's EntityDamageByEntityEvent: an entity is hit by another.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

	private final Entity entity;

	public EntityDamageByEntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
