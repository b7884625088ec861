// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	long currentTick;
	Map<Runnable, Long> tasks = new LinkedHashMap<>();
	
	/**
	 * Returns no task id, unlike Bukkit.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
	{
		tasks.put(task, currentTick + delay);
	}
	
	// the server calls it once a tick: the tasks that fall due run
	public void tick()
	{
		currentTick++;
		for(Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet()))
		{
			if(task.getValue() <= currentTick)
			{
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}
}
