// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

// values by dotted path, such as data.<entity UUID>
public abstract class FileConfiguration {
	
	Map<String, Object> root = new LinkedHashMap<>();
	
	public Object get(String path)
	{
		Object value = root;
		for(String key : path.split("\\."))
		{
			if(!(value instanceof Map))
			{
				return null;
			}
			value = ((Map<?, ?>)value).get(key);
		}
		return value;
	}
	
	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	/**
	 * Unlike Bukkit, there are no defaults to fall back on: a missing path gives false, not the
	 * default's value.
	 */
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
	
	public boolean contains(String path)
	{
		return get(path) != null;
	}
	
	// a null value removes the path
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++)
		{
			section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		if(value == null)
		{
			section.remove(keys[keys.length - 1]);
		}
		else
		{
			section.put(keys[keys.length - 1], value);
		}
	}
	
	public abstract void save(File file) throws IOException;
}
