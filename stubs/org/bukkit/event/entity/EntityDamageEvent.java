// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, it carries no damage amount, only the cause and a cancelled flag.
 */
public class EntityDamageEvent extends Event {
	
	Entity entity;
	DamageCause cause;
	boolean cancelled;
	
	public EntityDamageEvent(Entity entity, DamageCause cause)
	{
		this.entity = entity;
		this.cause = cause;
	}
	
	public Entity getEntity()
	{
		return entity;
	}
	
	public DamageCause getCause()
	{
		return cause;
	}
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
	
	public enum DamageCause {
		BLOCK_EXPLOSION, CONTACT, CUSTOM, DRAGON_BREATH, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION, FALL, FALLING_BLOCK, FIRE, FIRE_TICK,
		FLY_INTO_WALL, LAVA, LIGHTNING, MAGIC, MELTING, POISON, PROJECTILE, SUFFOCATION, THORNS, VOID, WITHER
	}
}
