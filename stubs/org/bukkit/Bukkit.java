// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.List;

public class Bukkit {
	
	static Server server;
	public static Server getServer()
	{
		return server;
	}
	
	public static List<World> getWorlds()
	{
		return server.getWorlds();
	}
	
	public static void broadcastMessage(String message)
	{
		server.broadcastMessage(message);
	}
}
