// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Only two materials here, unlike Bukkit's full list.
	 */
	AIR, NAME_TAG
}
