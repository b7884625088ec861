// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.metadata.FixedMetadataValue;

/**
 * A concrete class here; in Bukkit, Entity is an interface.
 */
public class Entity {
	
	EntityType type;
	UUID uniqueId = UUID.randomUUID();
	String customName;
	Map<String, FixedMetadataValue> metadata = new HashMap<>();
	
	public Entity(EntityType type)
	{
		this.type = type;
	}
	
	public EntityType getType()
	{
		return type;
	}
	
	public UUID getUniqueId()
	{
		return uniqueId;
	}
	
	public String getCustomName()
	{
		return customName;
	}
	
	public void setCustomName(String name)
	{
		customName = name;
	}
	
	public void setMetadata(String key, FixedMetadataValue value)
	{
		metadata.put(key, value);
	}
	
	public boolean hasMetadata(String key)
	{
		return metadata.containsKey(key);
	}
}
