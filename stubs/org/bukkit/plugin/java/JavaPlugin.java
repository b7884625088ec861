// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	
	PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	File dataFolder = new File(Bukkit.getServer().getWorldContainer(), "plugins/" + description.getName());
	FileConfiguration config;
	
	// a file that the plugin's jar holds
	public InputStream getResource(String filename)
	{
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	
	public File getDataFolder()
	{
		return dataFolder;
	}
	
	// config.yml of the data folder, or the jar's while none is saved there
	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			File file = new File(dataFolder, "config.yml");
			// Bukkit loads the data-folder file and sets the jar's config.yml as its defaults;
			// here only one of the two is read and no defaults exist.
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml")));
		}
		return config;
	}
	
	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if(!file.exists())
		{
			try(InputStream in = getResource("config.yml"))
			{
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
}
