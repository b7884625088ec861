// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	Material type;
	ItemMeta meta;
	
	public ItemStack(Material type)
	{
		this.type = type;
		meta = type == Material.AIR ? null : new ItemMeta();
	}
	
	public Material getType()
	{
		return type;
	}
	
	public ItemMeta getItemMeta()
	{
		// Bukkit returns a copy; this returns the stored meta itself.
		return meta;
	}
}
