/*
 * Holds the plugin's stored data in one shared YAML configuration backed by data.yml in the data
 * folder. setup creates the folder and an empty file when they are absent, then loads the file;
 * getData hands out the live object, saveData writes it back and reloadData rereads it from disk.
 */
package me.MibeVel.NameTagSaver;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {
	
	static SettingsManager instance = new SettingsManager();
	public static SettingsManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Both fields stay null until setup runs, so getData, saveData and reloadData need setup
	 * first.
	 */
	FileConfiguration data;
	File dfile;
	
	// data.yml: data.<entity UUID>: <owner UUID>,nik
	public void setup(Plugin p)
	{
		if(!p.getDataFolder().exists())
		{
			p.getDataFolder().mkdirs();
		}
		
		dfile = new File(p.getDataFolder(), "data.yml");
		if(!dfile.exists())
		{
			try
			{
				dfile.createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	public FileConfiguration getData()
	{
		return data;
	}
	
	public void saveData()
	{
		try
		{
			data.save(dfile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void reloadData()
	{
		data = YamlConfiguration.loadConfiguration(dfile);
	}
}
