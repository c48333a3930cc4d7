package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for a Minecraft server behind Bukkit's Server interface: one concrete class holding the
 * online players, the operators, the one world, the plugins and the scheduler. Everything it sends
 * goes to one stream, the console's.
 */
public class Server {

	private final PrintStream out;
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	private boolean running = true;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	public void log(String message, Throwable error) {
		console.sendMessage(message);
		error.printStackTrace(out);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Of several names starting with the text, this gives the first in join order; CraftBukkit
	 * picks the one closest in length.
	 */
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (String online : players.keySet()) {
			if (online.startsWith(name.toLowerCase())) {
				return players.get(online);
			}
		}
		return null;
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void setOp(String name, boolean op) {
		if (op) {
			ops.add(name.toLowerCase());
		} else {
			ops.remove(name.toLowerCase());
		}
	}

	public Player join(String name, int ping) {
		if (getPlayerExact(name) != null) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player player = new CraftPlayer(name, new Location(world, 0, 64, 0), ping);
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		player.closeInventory();
		players.remove(player.getName().toLowerCase());
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Disables the plugins, as a server does at its shutdown, and ends the main loop.
	 */
	public void stop() {
		pluginManager.disablePlugins();
		running = false;
		print("Server stopped");
	}
}
