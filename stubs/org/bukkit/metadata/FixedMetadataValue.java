// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	
	Plugin owningPlugin;
	Object value;
	
	public FixedMetadataValue(Plugin owningPlugin, Object value)
	{
		this.owningPlugin = owningPlugin;
		this.value = value;
	}
}
