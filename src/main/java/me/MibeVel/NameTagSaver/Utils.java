/*
 * Sorts entities into five mob groups by exact EntityType match. Events uses the group to pick
 * which config flag enables protection: passive_mobs, neutral_mobs, hostile_mobs, tameable_mobs or
 * utility_mobs. No type appears in two lists, so an entity is in at most one group; a type in no
 * list, such as a player, matches none.
 */
package me.MibeVel.NameTagSaver;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class Utils {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	static Utils instance = new Utils();
	public static Utils getInstance()
	{
		return instance;
	}
	
	//passive
	public boolean isPassive(Entity e)
	{
		// Each test compares getType() with one constant and returns on the first match. The nine
		// passive types include VILLAGER, so passive_mobs also gates villager claims.
		if(e.getType() == EntityType.BAT)
		{
			return true;
		}
		if(e.getType() == EntityType.CHICKEN)
		{
			return true;
		}
		if(e.getType() == EntityType.COW)
		{
			return true;
		}
		if(e.getType() == EntityType.MUSHROOM_COW)
		{
			return true;
		}
		if(e.getType() == EntityType.PIG)
		{
			return true;
		}
		if(e.getType() == EntityType.RABBIT)
		{
			return true;
		}
		if(e.getType() == EntityType.SHEEP)
		{
			return true;
		}
		if(e.getType() == EntityType.SQUID)
		{
			return true;
		}
		if(e.getType() == EntityType.VILLAGER)
		{
			return true;
		}
		return false;
	}
	
	//neutral
	public boolean isNeutral(Entity e)
	{
		if(e.getType() == EntityType.CAVE_SPIDER)
		{
			return true;
		}
		if(e.getType() == EntityType.ENDERMAN)
		{
			return true;
		}
		if(e.getType() == EntityType.SPIDER)
		{
			return true;
		}
		// PIG_ZOMBIE is grouped as neutral, so neutral_mobs rather than hostile_mobs decides its
		// protection.
		if(e.getType() == EntityType.PIG_ZOMBIE)
		{
			return true;
		}
		return false;
	}
	
	//hostile
	public boolean isHostile(Entity e)
	{
		// Thirteen types; false means none of them matched.
		if(e.getType() == EntityType.BLAZE)
		{
			return true;
		}
		if(e.getType() == EntityType.CREEPER)
		{
			return true;
		}
		if(e.getType() == EntityType.GUARDIAN)
		{
			return true;
		}
		if(e.getType() == EntityType.ENDERMITE)
		{
			return true;
		}
		if(e.getType() == EntityType.GHAST)
		{
			return true;
		}
		if(e.getType() == EntityType.MAGMA_CUBE)
		{
			return true;
		}
		if(e.getType() == EntityType.SHULKER)
		{
			return true;
		}
		if(e.getType() == EntityType.SILVERFISH)
		{
			return true;
		}
		if(e.getType() == EntityType.SKELETON)
		{
			return true;
		}
		if(e.getType() == EntityType.SLIME)
		{
			return true;
		}
		if(e.getType() == EntityType.WITCH)
		{
			return true;
		}
		if(e.getType() == EntityType.WITHER)
		{
			return true;
		}
		if(e.getType() == EntityType.ZOMBIE)
		{
			return true;
		}
		return false;
	}
	
	//tameable
	public boolean isTameable(Entity e)
	{
		// Only horse, ocelot and wolf count as tameable; any other tameable type falls into no
		// group.
		if(e.getType() == EntityType.HORSE)
		{
			return true;
		}
		if(e.getType() == EntityType.OCELOT)
		{
			return true;
		}
		if(e.getType() == EntityType.WOLF)
		{
			return true;
		}
		return false;
	}
	
	//utility
	public boolean isUtility(Entity e)
	{
		// Iron golems and snowmen are governed by utility_mobs.
		if(e.getType() == EntityType.IRON_GOLEM)
		{
			return true;
		}
		if(e.getType() == EntityType.SNOWMAN)
		{
			return true;
		}
		return false;
	}
}
