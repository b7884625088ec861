// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
	
	/**
	 * Only four colours here; Bukkit has many more.
	 */
	GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');
	
	char code;
	ChatColor(char code)
	{
		this.code = code;
	}
	
	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
