/*
 * Main is the plugin's entry point. On enable it compares the hard-coded version with the one
 * published on SpigotMC, seeds the config defaults and writes them to disk, schedules console
 * status lines, registers six listeners and the command executors, then exposes itself through a
 * static instance and creates the shared PlayerDataManager. The four public static lists are state
 * that any class can reach without a plugin reference. onDisable clears the instance and unloads
 * player data, so it depends on onEnable having run to the end.
 */
package de.norteren.core;

import de.norteren.core.commands.Broadcast_Command;
import de.norteren.core.commands.Ci_Command;
import de.norteren.core.commands.Day_Command;
import de.norteren.core.commands.DisablePlugins_Command;
import de.norteren.core.commands.Eat_Command;
import de.norteren.core.commands.EnderChest_Command;
import de.norteren.core.commands.Fly_Command;
import de.norteren.core.commands.Freeze_CommandWIP;
import de.norteren.core.commands.Gamemode_Command;
import de.norteren.core.commands.Heal_Command;
import de.norteren.core.commands.InvSee_Command;
import de.norteren.core.commands.Money_Command;
import de.norteren.core.commands.Night_Command;
import de.norteren.core.commands.Ping_Command;
import de.norteren.core.commands.SVHelp_Command;
import de.norteren.core.commands.Saveinv_Commands;
import de.norteren.core.commands.ServCore_Command;
import de.norteren.core.commands.Sun_Command;
import de.norteren.core.commands.TP_Command;
import de.norteren.core.commands.TS_Command;
import de.norteren.core.commands.Vanish_CommandWIP;
import de.norteren.core.commands.getUUID_Command;
import de.norteren.core.listener.InvClick;
import de.norteren.core.listener.InvClickListener;
import de.norteren.core.listener.JoinListener;
import de.norteren.core.listener.Listeners;
import de.norteren.core.listener.PickupitemListener;
import de.norteren.core.listener.TeamChat_Listener;
import de.norteren.core.playerdata.PlayerDataManager;
import de.norteren.core.pluginmetrics.Metrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * The final modifier only fixes the list references; contents stay mutable and unsynchronized.
	 * frozen and vanish hold strings, while pickup and blockbreak hold Player objects.
	 */
	public static final List<String> frozen = new ArrayList<String>();
	public static final List<String> vanish = new ArrayList<String>();
	public static final List<Player> pickup = new ArrayList<Player>();
	public static final List<Player> blockbreak = new ArrayList<Player>();
		/**
		 * Stays null until onEnable creates the manager after registering commands, so
		 * getPDManager returns null to anything that calls it earlier during enable.
		 */
		static PlayerDataManager _pdManager;

	/**
	 * Initialized when the server constructs the plugin object, before onEnable runs.
	 */
	PluginManager pm = Bukkit.getPluginManager();
	/**
	 * Checked with exact string equality, not ordering. A published "1.3.6" triggers the warning,
	 * and so does any other text, even an older number.
	 */
	public static final String version = "1.3.5";
	
	/**
	 * Both prefixes embed section-sign color codes directly, whereas most config defaults use '&'
	 * codes.
	 */
	public static final String frozenprefix = "§7[§c!§7] ";
	public static final String prefix = "§6ServCore §7» ";
	
	/**
	 * Sent unchanged as the form-encoded POST body of the update request.
	 */
	private final String key = "key=YOUR_SPIGOT_API_KEY&resource=56741";
	
	/**
	 * Assigned in onEnable only after all listeners and executors are registered, and reset to
	 * null in onDisable.
	 */
	public static Main instance;
	
	/**
	 * versionChecker runs synchronously, so enabling waits on the network round trip.
	 * defaultConfig must come before loadConfig so that copyDefaults has values to write.
	 */
	public void onEnable(){
		
		versionChecker();
		defaultConfig();
		loadConfig();
		// Only schedules the console messages; they appear about 20 ticks later, after enabling
		// has finished.
		loadModules();//shows "loader"
		
		pm.registerEvents(new Listeners(), this);
		pm.registerEvents(new TeamChat_Listener(), this);
		pm.registerEvents(new InvClick(), this);
		pm.registerEvents(new PickupitemListener(), this);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new InvClickListener(), this);
		
		// Each command name must be declared in plugin.yml. Otherwise Bukkit's getCommand returns
		// null, setExecutor throws a NullPointerException, and enabling stops here.
		getCommand("freeze").setExecutor(new Freeze_CommandWIP());
		
		getCommand("gm").setExecutor(new Gamemode_Command());
		getCommand("heal").setExecutor(new Heal_Command());
		getCommand("feed").setExecutor(new Eat_Command());
		getCommand("fly").setExecutor(new Fly_Command());
		getCommand("vanish").setExecutor(new Vanish_CommandWIP());
		getCommand("svhelp").setExecutor(new SVHelp_Command());
		getCommand("cl").setExecutor(new Ci_Command());
		getCommand("invsee").setExecutor(new InvSee_Command());
		getCommand("ts").setExecutor(new TS_Command());
		getCommand("ec").setExecutor(new EnderChest_Command());
		getCommand("saveinv").setExecutor(new Saveinv_Commands());
		getCommand("tp").setExecutor(new TP_Command());
		getCommand("getUUID").setExecutor(new getUUID_Command());
		getCommand("disableall").setExecutor(new DisablePlugins_Command());
		getCommand("day").setExecutor(new Day_Command());
		getCommand("night").setExecutor(new Night_Command());
		getCommand("servcore").setExecutor(new ServCore_Command());
		getCommand("ping").setExecutor(new Ping_Command());
		getCommand("broadcast").setExecutor(new Broadcast_Command());
		getCommand("money").setExecutor(new Money_Command());
		getCommand("sun").setExecutor(new Sun_Command());

		// Listeners and command objects are already constructed at this point, so if their
		// constructors call getInstance or getPDManager they receive null.
		instance = this;
		_pdManager = new PlayerDataManager();
		// Metrics calls the callable when it builds its report, so the pie shows the current
		// "language" value. It falls back to "en" when the key is absent.
		Metrics metrics = new Metrics(this);
		metrics.addCustomChart(new Metrics.SimplePie("used_language", new Callable<String>() {
		    @Override
		    public String call() throws Exception {
		        return getConfig().getString("language", "en");
		    }
		}));
	}
	/**
	 * Runs one synchronous task 20 ticks later, about one second at 20 ticks per second. It prints
	 * fixed text and does not check whether anything actually loaded.
	 */
	private void loadModules(){
		Bukkit.getScheduler().runTaskLater(this, new Runnable(){
			
			
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loading Commands...");
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Successfully loaded!");//tell console
				
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loading PlayerData...");
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loaded PlayerData!");
				
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loading PlayerDataManager...");
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loaded PlayerDataManager!");
				
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loading Metrics..");
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Loaded Metrics!");
				
				Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §6Thanks for using ServCore!");

			}
			
		}, 20l);
	}
	
/**
 * With copyDefaults(true), saveConfig writes every default added in defaultConfig that is missing
 * from config.yml and keeps values the admin has already set.
 */
public void loadConfig(){
	getConfig().options().copyDefaults(true);
	saveConfig();
}

/**
 * Registers in-memory defaults only; loadConfig persists them. Most values use '&' color codes and
 * some use '§'. Placeholders such as %player%, %money% and %ping% are stored literally.
 */
public void defaultConfig(){
	getConfig().addDefault("survivalgm", "§7Your Gamemode is now: &6Survival");
	getConfig().addDefault("gmcreative", "&7Your Gamemode is now: &6Creative");
	getConfig().addDefault("gmadventure", "&7Your Gamemode is now: &6Adventure");
	getConfig().addDefault("gmspectator", "&7Your Gamemode is now: &6Spectator");
	getConfig().addDefault("gmuse", "&7Please use &6/gm 0/1/2/3 §7or /§6gm s/c/a/sp");
	getConfig().addDefault("vanish", "&7You're now hidden for other Players.");
	getConfig().addDefault("noperms", "&7No Perms!");
	getConfig().addDefault("playeroffline", "§7The player is currently offline!");
	getConfig().addDefault("unvanish", "&7You're now unvanished");
	getConfig().addDefault("wrongArgs", "&7Wrong args!");
	getConfig().addDefault("CI", "&7Your inventory was cleared!");
	getConfig().addDefault("flyon", "&7You can fly now!");
	getConfig().addDefault("flyoff", "&7You can't fly anymore");
	getConfig().addDefault("eat", "&7You were fed");
	getConfig().addDefault("heal", "&7You have been healed!");
	getConfig().addDefault("frozetargetmsg", "&7You've been frozen! Please join our teamspeak and contact a staff member!");
	getConfig().addDefault("unfrozetargetmsg", "§7You're now unfrozen!");
	getConfig().addDefault("frozeplayer", "§7You've froze the player %player%!");
	getConfig().addDefault("unfrozeplayer", "§7You unfroze the player %player%!");
	getConfig().addDefault("prefix", "&6ServCore &7» ");
	getConfig().addDefault("invseenoplayer", "&7Please mention a Player!");
	getConfig().addDefault("ts", "&7ts-example.com");
	getConfig().addDefault("ecseeother", "&7you opened the enderchest from %player%!");
	getConfig().addDefault("ecusage", "&7Usage: /ec [If staff: /ec <Player>]");
	getConfig().addDefault("SaveInvcl", "&7Your inventory was saved and cleared. Use /saveinv back to get it back.");
	getConfig().addDefault("Saveinvonvanish", "&7Your inventory was cleared. You'll get it back once you leave vanish.");
	getConfig().addDefault("invback", "&7Here you go!");
	getConfig().addDefault("tptoyou", "&7we teleported %player% to you.");
	getConfig().addDefault("tptotarget", "&7we teleported you to %player%.");
	getConfig().addDefault("couldnttp", "&7We couldn't tp you, sorry.");
	getConfig().addDefault("disableall", "&7you disabled all plugins. You can turn them back on by reloading the server.");
	getConfig().addDefault("getUUID", "&7The UUID of %player% is:");
	getConfig().addDefault("daymsg", "&7Changed time to: &6Day");
	getConfig().addDefault("nightmsg", "&7Changed time to: &6Night");
	getConfig().addDefault("ping", "&7Your ping is: %ping%");
	getConfig().addDefault("BlockBreak", "Reminder: while being vanished you can't break/place blocks.");
	getConfig().addDefault("BroadcastUsage", "&7Use: /bc [message]");
	getConfig().addDefault("currentmoney", "&7You currently have: %money%");
	getConfig().addDefault("mustNumber", "&7Money must be a number!");
	getConfig().addDefault("addedMoney", "&7You successfully added %money%$ to %player%");
	getConfig().addDefault("moneySet", "&7You successfully set the Money from %player% to %money% dollars");
	getConfig().addDefault("moneyRemoved", "&7You removed %money% dollars from %player%");
	getConfig().addDefault("moneyPaid", "&7You successfully paid %money% dollars to %player%!");
	getConfig().addDefault("gotPaid", "&7You got &6%money% dollars §7by %player%");
	getConfig().addDefault("notEnoughMoney", "&7You haven't got enough money!");
	getConfig().addDefault("weathersun", "&7Now its sunny!");
	getConfig().addDefault("moneyuse", "&7/money [player] add/set/remove/pay [amount]");

	
}
/**
 * Returns null before onEnable assigns the field and after onDisable clears it.
 */
public static Main getInstance() {
	return instance;
}

	/**
	 * Prints the red "Error!" line on every disable, including a normal shutdown. It needs
	 * _pdManager to be non-null, which holds only if onEnable reached the PlayerDataManager
	 * creation.
	 */
	@Override
	public void onDisable() {//executed when the plugin is disabled
		Bukkit.getConsoleSender().sendMessage("§6ServCore §7» §4Error!");
		instance = null;
		_pdManager.unload();
	}

/**
 * Sends a POST to the SpigotMC legacy update endpoint and treats the first response line as the
 * published version. Only IOException is caught; it is reported to the console and the stack trace
 * is printed, and enabling continues.
 */
private void versionChecker() {
	try {

		HttpURLConnection connection = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=56741").openConnection();
		// Output must be enabled before getOutputStream is called, or HttpURLConnection refuses to
		// write the body.
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.getOutputStream().write(key.getBytes("UTF-8"));
		// readLine drops the line terminator, so a response of "1.3.5" followed by a newline still
		// matches version.
		String versionpl = new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
		
		if(!versionpl.equals(version)) {
			getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "§6ServCore §7» §eWarning: You haven't installed the latest version of ServCore.");
		} else {
			getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "§6ServCore §7» §aLatest version from ServCore is installed =)");
		}
		

	} catch (IOException e) {
		getServer().getConsoleSender().sendMessage(ChatColor.RED + "§6ServCore §7» §4ERROR: Couldn't connect to the SpigotMC Servers.");
		e.printStackTrace();
	}
}

/**
 * Static accessor for the manager created in onEnable, so classes without a Main reference can
 * reach player data.
 */
public static PlayerDataManager getPDManager(){
	return _pdManager;
}

}
