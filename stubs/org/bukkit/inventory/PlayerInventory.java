// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Unlike Bukkit, the off hand has no setter here.
 */
public class PlayerInventory {
	
	ItemStack mainHand = new ItemStack(Material.AIR);
	ItemStack offHand = new ItemStack(Material.AIR);
	
	public ItemStack getItemInMainHand()
	{
		return mainHand;
	}
	
	public ItemStack getItemInOffHand()
	{
		return offHand;
	}
	
	public void setItemInMainHand(ItemStack item)
	{
		mainHand = item;
	}
}
