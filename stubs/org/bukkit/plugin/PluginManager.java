// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	
	List<Listener> listeners = new ArrayList<>();
	
	// creates the main class that plugin.yml on the class path names
	public Plugin loadPlugin() throws ReflectiveOperationException
	{
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		return (Plugin)Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
	}
	
	public void enablePlugin(Plugin plugin)
	{
		plugin.onEnable();
	}
	
	public void disablePlugin(Plugin plugin)
	{
		// Listeners stay registered, unlike Bukkit.
		plugin.onDisable();
	}
	
	public void registerEvents(Listener listener, Plugin plugin)
	{
		listeners.add(listener);
	}
	
	// every @EventHandler method whose parameter takes the event is called
	public void callEvent(Event event)
	{
		for(Listener listener : listeners)
		{
			// Order follows reflection, not Bukkit's priorities.
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(listener, event);
					}
					catch(ReflectiveOperationException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
