package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's EntityDamageByEntityEvent: one entity hits another.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

	private final Entity damager, entity;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}
}
