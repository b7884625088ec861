// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit's Player is an interface, not a class.
 */
public class Player extends Entity implements OfflinePlayer {
	
	String name;
	PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name)
	{
		super(EntityType.PLAYER);
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
}
