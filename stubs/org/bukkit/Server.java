// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	
	File worldContainer;
	List<World> worlds = new ArrayList<>();
	List<Player> players = new ArrayList<>();
	PluginManager pluginManager = new PluginManager();
	BukkitScheduler scheduler = new BukkitScheduler();
	ConsoleCommandSender console = new ConsoleCommandSender();
	
	// the server runs in worldContainer: each plugin's data folder is plugins/<name>/ under it
	public Server(File worldContainer)
	{
		this.worldContainer = worldContainer;
		Bukkit.server = this;
	}
	
	public File getWorldContainer()
	{
		return worldContainer;
	}
	
	public List<World> getWorlds()
	{
		return worlds;
	}
	
	public List<Player> getOnlinePlayers()
	{
		// A live, changeable list; Bukkit's is read-only.
		return players;
	}
	
	// an online player, else one the server has not seen: no name
	public OfflinePlayer getOfflinePlayer(UUID id)
	{
		for(Player p : players)
		{
			if(p.getUniqueId().equals(id))
			{
				return p;
			}
		}
		return new OfflinePlayer()
		{
			public String getName()
			{
				return null;
			}
			public UUID getUniqueId()
			{
				return id;
			}
		};
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}
	
	public ConsoleCommandSender getConsoleSender()
	{
		return console;
	}
	
	public void broadcastMessage(String message)
	{
		console.sendMessage(message);
	}
}
