// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	
	File getDataFolder();
	
	void onEnable();
	
	void onDisable();
}
