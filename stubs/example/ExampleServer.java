// Example server: does the Minecraft server's part for the plugin on the stand-in Bukkit API in stubs/.
package example;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ExampleServer {
	
	public static void create(File folder)
	{
		new Server(folder).getWorlds().add(new World());
	}
	
	public static Plugin enable() throws ReflectiveOperationException
	{
		Plugin plugin = Bukkit.getServer().getPluginManager().loadPlugin();
		Bukkit.getServer().getPluginManager().enablePlugin(plugin);
		return plugin;
	}
	
	public static Entity spawn(EntityType type)
	{
		Entity entity = new Entity(type);
		Bukkit.getWorlds().get(0).getEntities().add(entity);
		return entity;
	}
	
	public static Player join(String name)
	{
		Player player = new Player(name);
		Bukkit.getServer().getOnlinePlayers().add(player);
		return player;
	}
	
	static <T extends Event> T call(T event)
	{
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}
	
	public static void interact(Player player, Entity entity)
	{
		call(new PlayerInteractAtEntityEvent(player, entity));
	}
	
	// the player uses a name tag called name: a villager takes no name from it, other mobs do
	public static void useNameTag(Player player, Entity entity, String name)
	{
		ItemStack tag = new ItemStack(Material.NAME_TAG);
		tag.getItemMeta().setDisplayName(name);
		player.getInventory().setItemInMainHand(tag);
		interact(player, entity);
		if(entity.getType() != EntityType.VILLAGER)
		{
			// The name is applied after the listeners run and whatever they did, and the tag stays
			// in the hand, whereas a real server in survival uses it up.
			entity.setCustomName(name);
		}
		Bukkit.getServer().getScheduler().tick();
	}
	
	// true where the hit is cancelled
	public static boolean hit(Player damager, Entity entity)
	{
		// Only the event is fired: no health is taken even when the hit is not cancelled, unlike a
		// real attack.
		return call(new EntityDamageByEntityEvent(damager, entity, DamageCause.ENTITY_ATTACK)).isCancelled();
	}
	
	// true where the damage is cancelled
	public static boolean damage(Entity entity, DamageCause cause)
	{
		return call(new EntityDamageEvent(entity, cause)).isCancelled();
	}
	
	public static void die(Entity entity)
	{
		call(new EntityDeathEvent(entity));
		Bukkit.getWorlds().get(0).getEntities().remove(entity);
	}
	
	public static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()));
	}
	
	public static void main(String[] args) throws Exception
	{
		File folder = Files.createTempDirectory("server").toFile();
		create(folder);
		Entity cow = spawn(EntityType.COW);
		Entity villager = spawn(EntityType.VILLAGER);
		Entity zombie = spawn(EntityType.ZOMBIE);
		Player steve = join("Steve");
		Player alex = join("Alex");
		Plugin plugin = enable();
		File data = new File(plugin.getDataFolder(), "data.yml");
		useNameTag(steve, cow, "Bessie");
		System.out.println("Steve tags the cow Bessie, data.yml:\n" + read(data));
		System.out.println("Alex hits it, cancelled: " + hit(alex, cow));
		System.out.println("Steve hits it, cancelled: " + hit(steve, cow));
		useNameTag(alex, cow, "Dinner");
		System.out.println("Alex names it Dinner, a tick later: " + cow.getCustomName());
		System.out.println("It falls, cancelled: " + damage(cow, DamageCause.FALL));
		System.out.println("The zombie falls, cancelled: " + damage(zombie, DamageCause.FALL));
		useNameTag(steve, villager, "Bob");
		System.out.println("Steve tags the villager Bob: " + villager.getCustomName());
		die(cow);
		System.out.println("The cow dies, data.yml:\n" + read(data));
		Bukkit.getServer().getPluginManager().disablePlugin(plugin);
	}
}
