// Stand-in do EntityDamageByEntityEvent do Bukkit: uma entidade bate em outra.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Carries no damage amount or cause, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent {
	private final Entity damager, entity;
	private boolean cancelled;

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

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
