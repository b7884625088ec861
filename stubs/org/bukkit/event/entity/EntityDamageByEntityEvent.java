// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	
	Entity damager;
	
	/**
	 * Takes no damage amount, unlike Bukkit's constructor.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause)
	{
		super(entity, cause);
		this.damager = damager;
	}
	
	public Entity getDamager()
	{
		return damager;
	}
}
