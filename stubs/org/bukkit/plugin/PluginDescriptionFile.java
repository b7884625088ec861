// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	String name;
	String version;
	String main;
	
	// reads plugin.yml
	public PluginDescriptionFile(InputStream stream)
	{
		Map<String, Object> map = new Yaml().load(stream);
		// A missing key becomes the text null; Bukkit rejects such a file.
		name = String.valueOf(map.get("name"));
		version = String.valueOf(map.get("version"));
		main = String.valueOf(map.get("main"));
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public String getMain()
	{
		return main;
	}
}
