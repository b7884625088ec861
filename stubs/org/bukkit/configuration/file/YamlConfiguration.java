// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	public static YamlConfiguration loadConfiguration(Reader reader)
	{
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> map = new Yaml().load(reader);
		if(map != null)
		{
			config.root = map;
		}
		return config;
	}
	
	public static YamlConfiguration loadConfiguration(File file)
	{
		try(Reader reader = new FileReader(file))
		{
			return loadConfiguration(reader);
		}
		catch(IOException e)
		{
			// Bukkit logs a read failure and returns an empty configuration; this stub throws
			// instead.
			throw new UncheckedIOException(e);
		}
	}
	
	@Override
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file))
		{
			new Yaml(options).dump(root, writer);
		}
	}
}
