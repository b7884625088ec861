// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public class ConsoleCommandSender {
	
	// the console shows no colours: their codes are left out
	public void sendMessage(String message)
	{
		System.out.println(message.replaceAll("\u00a7.", ""));
	}
}
