/*
 * Drives the plugin through the example server, in a fresh JUnit temporary folder for each test. A
 * test builds a server with a cow and two online players and enables the plugin. It then fires
 * name tags, hits, falls and deaths and checks custom names, metadata, cancellation and the text
 * of data.yml. start fills cow, steve and alex, except in the last test, which builds its server
 * by hand so it can seed data.yml before enabling.
 */
package me.MibeVel.NameTagSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import example.ExampleServer;

public class NameTagSaverTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	Entity cow;
	Player steve;
	Player alex;
	
	/**
	 * Entities and players are added before enable, so the plugin starts with them already in the
	 * world and online; a new Server also replaces the static one Bukkit returns.
	 */
	Plugin start() throws Exception
	{
		ExampleServer.create(folder.getRoot());
		cow = ExampleServer.spawn(EntityType.COW);
		steve = ExampleServer.join("Steve");
		alex = ExampleServer.join("Alex");
		return ExampleServer.enable();
	}
	
	File file(String name)
	{
		// Matches the data folder the stub JavaPlugin derives: plugins/<name from plugin.yml>/
		// under the server folder.
		return new File(folder.getRoot(), "plugins/NameTagSaver/" + name);
	}
	
	String data() throws Exception
	{
		return ExampleServer.read(file("data.yml"));
	}
	
	@Test
	public void enableSetsUpAndListensAndDisablePrintsItsLine() throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Console messages go through System.out, so it is captured here and put back in finally
		// even if a step throws.
		System.setOut(new PrintStream(out, true));
		try
		{
			Plugin plugin = start();
			ExampleServer.useNameTag(steve, cow, "Bessie");
			Bukkit.getServer().getPluginManager().disablePlugin(plugin);
		}
		finally
		{
			System.setOut(console);
		}
		assertTrue(ExampleServer.read(file("config.yml")).contains("passive_mobs: true"));
		assertTrue(file("data.yml").exists());
		assertTrue(cow.hasMetadata("nik"));
		assertTrue(out.toString().contains("NameTagSaver, V1.0 has been enabled"));
		assertTrue(out.toString().contains("NameTagSaver, V1.0 has been disabled"));
	}
	
	@Test
	public void nameTagProtectsTheMobAndSavesItsOwner() throws Exception
	{
		start();
		ExampleServer.useNameTag(steve, cow, "Bessie");
		assertTrue(cow.hasMetadata(steve.getUniqueId().toString()));
		// The stored entry is <cow UUID>: <owner UUID>,nik under data, as the block-style YAML
		// dump writes it.
		assertTrue(data().contains(cow.getUniqueId() + ": " + steve.getUniqueId() + ",nik"));
	}
	
	@Test
	public void onlyTheOwnerRenamesAndThePluginNamesTheVillager() throws Exception
	{
		start();
		Entity villager = ExampleServer.spawn(EntityType.VILLAGER);
		ExampleServer.useNameTag(steve, cow, "Bessie");
		ExampleServer.useNameTag(alex, cow, "Dinner");
		// useNameTag sets Dinner itself before ticking, so reading Bessie means the plugin
		// restored the owner's name within that one tick.
		assertEquals("Bessie", cow.getCustomName());
		ExampleServer.useNameTag(steve, cow, "Daisy");
		assertEquals("Daisy", cow.getCustomName());
		ExampleServer.useNameTag(steve, villager, "Bob");
		assertEquals("Bob", villager.getCustomName());
		ExampleServer.interact(steve, villager);
		// The hand is emptied before the tick, so anything running then finds air, whose meta is
		// null, and the name must still be Bob.
		steve.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		Bukkit.getServer().getScheduler().tick();
		assertEquals("Bob", villager.getCustomName());
	}
	
	@Test
	public void onlyTheOwnerHitsTheTaggedMob() throws Exception
	{
		start();
		ExampleServer.useNameTag(steve, cow, "Bessie");
		// hit gives true when the hit is cancelled: Alex is blocked, while Steve as owner is not.
		assertTrue(ExampleServer.hit(alex, cow));
		assertFalse(ExampleServer.hit(steve, cow));
	}
	
	@Test
	public void fallIsCancelledForTheTaggedMobOnly() throws Exception
	{
		start();
		Entity other = ExampleServer.spawn(EntityType.COW);
		ExampleServer.useNameTag(steve, cow, "Bessie");
		assertTrue(ExampleServer.damage(cow, DamageCause.FALL));
		assertFalse(ExampleServer.damage(other, DamageCause.FALL));
	}
	
	@Test
	public void deathRemovesTheEntry() throws Exception
	{
		start();
		ExampleServer.useNameTag(steve, cow, "Bessie");
		ExampleServer.die(cow);
		assertFalse(data().contains(cow.getUniqueId().toString()));
	}
	
	@Test
	public void switchedOffGroupAndEmptyHandsLeaveTheMobUntaggedAndUnguarded() throws Exception
	{
		start();
		Entity other = ExampleServer.spawn(EntityType.COW);
		ExampleServer.interact(steve, other);
		assertFalse(other.hasMetadata("nik"));
		ExampleServer.useNameTag(steve, cow, "Bessie");
		// Turning passive_mobs off in the live config, unsaved, is enough: the tagged cow loses
		// its guard and a new tag on other is not recorded.
		Main.getInstance().getConfig().set("passive_mobs", false);
		assertFalse(ExampleServer.hit(alex, cow));
		assertFalse(ExampleServer.damage(cow, DamageCause.FALL));
		ExampleServer.useNameTag(steve, other, "Daisy");
		assertFalse(other.hasMetadata("nik"));
		assertFalse(data().contains(other.getUniqueId().toString()));
	}
	
	@Test
	public void enableRestoresTheTagOfAnOfflineOwner() throws Exception
	{
		ExampleServer.create(folder.getRoot());
		cow = ExampleServer.spawn(EntityType.COW);
		cow.setCustomName("Bessie");
		file("").mkdirs();
		// The owner UUID is random and never joins, so enabling must restore protection from this
		// file for an offline owner.
		Files.write(file("data.yml").toPath(), ("data:\n  " + cow.getUniqueId() + ": " + UUID.randomUUID() + ",nik\n").getBytes());
		ExampleServer.enable();
		assertTrue(ExampleServer.hit(ExampleServer.join("Alex"), cow));
	}
}
