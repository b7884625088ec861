/*
 * Plugin entry point. On enable it publishes the singleton used by the other classes, sets up the
 * data file and config, and registers Events. It then rebuilds the claim metadata for every entity
 * loaded at that moment that has a data entry, because Bukkit metadata is held only in memory.
 */
package me.MibeVel.NameTagSaver;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable; until then getInstance returns null.
	 */
	static Main instance;
	public static Main getInstance()
	{
		return instance;
	}
	
	public String prefix = ChatColor.YELLOW + "[NameTagSaver] " + ChatColor.WHITE;
	
	// Plugin info
	PluginDescriptionFile pdfFile = this.getDescription();

	@Override
	public void onEnable()
	{
		// Assigned first, because Events reads the config and schedules tasks through getInstance.
		instance = this;
		
		SettingsManager.getInstance().setup(this);
		
		getConfig();
		saveDefaultConfig();

		
		Bukkit.getServer().getPluginManager().registerEvents(new Events(), this);
		
		//entity check
		for(World world : Bukkit.getWorlds())
		{
			// A null list returns from onEnable at once, skipping later worlds and the enable
			// message.
			if(world.getEntities() == null)
			{
				
				return;
			}
			else
			{
				for(Entity en : world.getEntities())
				{
					if(SettingsManager.getInstance().getData().contains("data." + en.getUniqueId().toString()))
					{
						// The entry must have the form "<ownerUUID>,<marker>": part 0 must parse
						// as a UUID and a comma must be present, or UUID.fromString or the [1]
						// index throws.
						OfflinePlayer owner = Bukkit.getServer().getOfflinePlayer(UUID.fromString(SettingsManager.getInstance().getData().getString("data." + en.getUniqueId().toString()).split(",")[0]));
						Bukkit.broadcastMessage("split[0]: " + SettingsManager.getInstance().getData().getString("data." + en.getUniqueId().toString()).split(",")[0]);
						Bukkit.broadcastMessage("split[1]: " + SettingsManager.getInstance().getData().getString("data." + en.getUniqueId().toString()).split(",")[1]);
						Bukkit.broadcastMessage("name: " + owner.getName());
						// Re-creates the owner key and the marker key (part 1, "nik" as written by
						// Events) that the damage handlers test.
						en.setMetadata(owner.getUniqueId().toString(), new FixedMetadataValue(this, null));
						en.setMetadata(SettingsManager.getInstance().getData().getString("data." + en.getUniqueId().toString()).split(",")[1], new FixedMetadataValue(this, null));
					}
				}
			}
			
		}
		
		
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + pdfFile.getName() + ", V" + pdfFile.getVersion() + " has been enabled");
	}
	@Override
	public void onDisable() // When the plugin is disabled
	{
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + pdfFile.getName() + ", V" + pdfFile.getVersion() + " has been disabled");
	}
}
