/*
 * Lets a player claim a mob by right-clicking it with a name tag, then shields the claimed mob
 * from other players and from configured damage causes. A claim has three parts: an in-memory
 * metadata key equal to the claimant's UUID string, the marker key "nik", and a data-file entry
 * data.<entityUUID> = "<playerUUID>,nik" that Main reads back on enable. onNameChange creates or
 * enforces claims, onPlayerDamg and onDmg read the markers to cancel damage, and onMobDeath drops
 * the file entry. Each check first consults the config flag of the mob's Utils group.
 */
package me.MibeVel.NameTagSaver;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class Events implements Listener {
	
	/**
	 * Runs for every right-click on an entity. For a claimed mob it enforces the claim one tick
	 * later; for an unclaimed mob it names villagers and records a new claim.
	 */
	@EventHandler
	public void onNameChange(PlayerInteractAtEntityEvent e)
	{	
		Player p = e.getPlayer();
		Entity en = e.getRightClicked();
		
		if(p.getInventory().getItemInMainHand().getType() != Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() != Material.NAME_TAG)
		{
			return;
		}
		
		// Captured before the server applies the tag, so the delayed task can put the previous
		// name back; it is null for an unnamed mob.
		String name = en.getCustomName();
		// For an already claimed mob, the task is delayed by one tick (1L) so it runs after the
		// tag's rename has happened and can keep or undo it.
		if(en.hasMetadata("nik"))
		{
			//naming
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
			{
				public void run()
				{
					
					// Only a player whose UUID is a metadata key on the entity may rename it. The
					// owner's rename stands, and villagers get the tag's display name set
					// explicitly when name_tag_villager is true.
					if(en.hasMetadata(p.getUniqueId().toString()))
					{
						if(en.getType() == EntityType.VILLAGER && Main.getInstance().getConfig().getBoolean("name_tag_villager"))
						{
							
							// With only an off-hand tag, the off-hand name is used. With only a
							// main-hand tag, or tags in both hands, the main-hand name is used;
							// the third branch is reached only when both hands hold tags.
							if(p.getInventory().getItemInMainHand().getType() != Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() == Material.NAME_TAG)
							{
								en.setCustomName(p.getInventory().getItemInOffHand().getItemMeta().getDisplayName());
							}
							else if(p.getInventory().getItemInMainHand().getType() == Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() != Material.NAME_TAG)
							{
								en.setCustomName(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
							}
							else if(p.getInventory().getItemInMainHand().getType() == Material.NAME_TAG)
							{
								en.setCustomName(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
							}
						}
					}
					else
					{
						// Any other player's tag is undone by restoring the name captured at the
						// click, e.g. "Rex" stays "Rex" after a stranger applies "Bob".
						en.setCustomName(name);
						return;
					}
					
				}
				
			}, 1L);
			
			return;
		}
		else
		{
			
			// Same hand choice as in the delayed task, applied at once because no claim exists
			// yet.
			if(en.getType() == EntityType.VILLAGER && Main.getInstance().getConfig().getBoolean("name_tag_villager"))
			{
				
				if(p.getInventory().getItemInMainHand().getType() != Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() == Material.NAME_TAG)
				{
					en.setCustomName(p.getInventory().getItemInOffHand().getItemMeta().getDisplayName());
				}
				else if(p.getInventory().getItemInMainHand().getType() == Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() != Material.NAME_TAG)
				{
					en.setCustomName(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
				}
				else if(p.getInventory().getItemInMainHand().getType() == Material.NAME_TAG && p.getInventory().getItemInOffHand().getType() == Material.NAME_TAG)
				{
					en.setCustomName(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
				}
			}
			// Each group whose flag is false ends the handler before the claim is written.
			// Villager naming above has already happened, so a villager is renamed even when
			// passive_mobs is false. An entity in none of the five groups passes every check and
			// is claimed.
			if(Utils.getInstance().isPassive(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("passive_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isNeutral(en))
			{
				if(!Main.getInstance().getConfig().getBoolean("neutral_mobs"))
				{
					return;
				}
			}
			if(Utils.getInstance().isHostile(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("hostile_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isTameable(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("tameable_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isUtility(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("utility_mobs")))
				{
					return;
				}	
			}
			// Both keys live only in memory, so the data entry below is what lets Main restore
			// them on the next enable.
			en.setMetadata(p.getUniqueId().toString(), new FixedMetadataValue(Main.getInstance(), null));
			en.setMetadata("nik", new FixedMetadataValue(Main.getInstance(), null));
			
			// Stored as "<playerUUID>,nik" because Main splits on the comma, using part 0 as the
			// owner and part 1 as the marker key; the file is saved at once.
			SettingsManager.getInstance().getData().set("data." + en.getUniqueId().toString(), p.getUniqueId().toString() + "," + "nik");
			SettingsManager.getInstance().saveData();
		}
		
	}
	
	/**
	 * Removes the data entry of a dead non-player mob, if it has one, so Main finds no claim to
	 * restore for it.
	 */
	@EventHandler
	public void onMobDeath(EntityDeathEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			return;
		}
		else
		{
			if(SettingsManager.getInstance().getData().get("data." + e.getEntity().getUniqueId().toString()) != null)
			{
				
				// Reload, remove and save run in this order so the removal is written straight to
				// the data file.
				SettingsManager.getInstance().reloadData();
				SettingsManager.getInstance().getData().set("data." + e.getEntity().getUniqueId().toString(), null);
				SettingsManager.getInstance().saveData();
			}
		}
	}
	
	/**
	 * Lets only the owner hurt a claimed, named mob. A player's hit on a non-player entity is
	 * cancelled only when four conditions hold: the mob's group is enabled, the mob has a custom
	 * name, it carries "nik", and the attacker's UUID is not one of its metadata keys.
	 */
	@EventHandler
	public void onPlayerDamg(EntityDamageByEntityEvent e)
	{
		
		if(e.getDamager() instanceof Player && !(e.getEntity() instanceof Player))
		{
			Player damager = (Player)e.getDamager();
			Entity en = e.getEntity();
			
			if(Utils.getInstance().isPassive(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("passive_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isNeutral(en))
			{
				if(!Main.getInstance().getConfig().getBoolean("neutral_mobs"))
				{
					return;
				}
			}
			if(Utils.getInstance().isHostile(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("hostile_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isTameable(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("tameable_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isUtility(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("utility_mobs")))
				{
					return;
				}	
			}
			
			// A claimed mob without a custom name is not protected by this handler.
			if(en.getCustomName() == null)
			{
				return;
			}
			else
			{
				if(!(en.hasMetadata("nik")))
				{
					return;
				}
				else
				{
					if(en.hasMetadata(damager.getUniqueId().toString()))
					{
						return;
					}
					else
					{
						// Cancelling stops the whole hit; every case that returns above lets it
						// through unchanged.
						e.setCancelled(true);
					}
				}
			}
		}
	}

	/**
	 * Applies per-cause protection to claimed mobs in enabled groups. Each listed damage cause
	 * whose config flag is false is cancelled, no matter who owns the mob.
	 */
	@EventHandler
	public void onDmg(EntityDamageEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			return;
		}
		else
		{
			Entity en = e.getEntity();
			
			if(Utils.getInstance().isPassive(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("passive_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isNeutral(en))
			{
				if(!Main.getInstance().getConfig().getBoolean("neutral_mobs"))
				{
					return;
				}
			}
			if(Utils.getInstance().isHostile(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("hostile_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isTameable(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("tameable_mobs")))
				{
					return;
				}
			}
			if(Utils.getInstance().isUtility(en))
			{
				if(!(Main.getInstance().getConfig().getBoolean("utility_mobs")))
				{
					return;
				}	
			}
			
			// Unlike onPlayerDamg, no custom name is required here; the "nik" marker alone
			// decides.
			if(!(en.hasMetadata("nik")))
			{
				return;
			}
			else
			{
				// Each cause is checked against the config key with the same name in lower case.
				// For example, FALL damage with fall: false is cancelled, while with fall: true it
				// goes through. Causes not listed here, such as STARVATION, are never cancelled by
				// this handler.
				if(e.getCause() == DamageCause.BLOCK_EXPLOSION)
				{
					if(!Main.getInstance().getConfig().getBoolean("block_explosion"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.CONTACT)
				{
					if(!Main.getInstance().getConfig().getBoolean("contact"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.CUSTOM)
				{
					if(!Main.getInstance().getConfig().getBoolean("custom"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.DRAGON_BREATH)
				{
					if(!Main.getInstance().getConfig().getBoolean("dragon_breath"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.DROWNING)
				{
					if(!Main.getInstance().getConfig().getBoolean("drowning"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.ENTITY_ATTACK)
				{
					if(!Main.getInstance().getConfig().getBoolean("entity_attack"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.ENTITY_EXPLOSION)
				{
					if(!Main.getInstance().getConfig().getBoolean("entity_explosion"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.FALL)
				{
					if(!Main.getInstance().getConfig().getBoolean("fall"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.FALLING_BLOCK)
				{
					if(!Main.getInstance().getConfig().getBoolean("falling_block"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.FIRE)
				{
					if(!Main.getInstance().getConfig().getBoolean("fire"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.FIRE_TICK)
				{
					if(!Main.getInstance().getConfig().getBoolean("fire_tick"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.FLY_INTO_WALL)
				{
					if(!Main.getInstance().getConfig().getBoolean("fly_into_wall"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.LAVA)
				{
					if(!Main.getInstance().getConfig().getBoolean("lava"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.LIGHTNING)
				{
					if(!Main.getInstance().getConfig().getBoolean("lightning"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.MAGIC)
				{
					if(!Main.getInstance().getConfig().getBoolean("magic"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.MELTING)
				{
					if(!Main.getInstance().getConfig().getBoolean("melting"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.POISON)
				{
					if(!Main.getInstance().getConfig().getBoolean("poison"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.PROJECTILE)
				{
					if(!Main.getInstance().getConfig().getBoolean("projectile"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.SUFFOCATION)
				{
					if(!Main.getInstance().getConfig().getBoolean("suffocation"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.THORNS)
				{
					if(!Main.getInstance().getConfig().getBoolean("thorns"))
					{
						e.setCancelled(true);
					}
				}
				if(e.getCause() == DamageCause.VOID)
				{
					if(!Main.getInstance().getConfig().getBoolean("void"))
					{
						e.setCancelled(true);
					}
				}
				// WITHER here is the damage cause; the WITHER entity type in Utils is a separate
				// constant.
				if(e.getCause() == DamageCause.WITHER)
				{
					if(!Main.getInstance().getConfig().getBoolean("wither"))
					{
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
