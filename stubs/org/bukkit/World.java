// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	
	List<Entity> entities = new ArrayList<>();
	public List<Entity> getEntities()
	{
		// The world's own live list; Bukkit gives a new copy each call.
		return entities;
	}
}
