package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server's console: starts the stand-in Server with the plugins in
 * ./plugins and lets a person play the players' part, one line at a time, on the main thread
 * that also runs the 20 ticks a second.
 */
public class Console {

	private static final String LINES = "lines: /COMMAND ARGS | join NAME [PING] | quit NAME | op NAME | deop NAME | NAME /COMMAND ARGS"
			+ " | NAME chat TEXT | NAME move X Y Z | NAME break | NAME place | NAME pickup MATERIAL"
			+ " | NAME hit OTHER | NAME click SLOT | show NAME | world | storm | stop";

	public final Server server;

	public Console(PrintStream out) {
		server = new Server(out);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		console.start(jars == null ? new File[0] : jars);
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (console.server.isRunning()) {
			String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
			if (line != null) {
				console.run(line);
			} else {
				console.server.getScheduler().tick();
				nextTick += TimeUnit.MILLISECONDS.toNanos(50);
			}
		}
	}

	/**
	 * Loads each plugin jar or class folder, then enables them all.
	 */
	public void start(File... plugins) {
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		for (File file : plugins) {
			try {
				loaded.add(server.getPluginManager().loadPlugin(file));
			} catch (Exception e) {
				server.log("Could not load " + file, e);
			}
		}
		for (JavaPlugin plugin : loaded) {
			server.getPluginManager().enablePlugin(plugin);
		}
		server.print("Done; " + LINES);
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
				return;
			}
			switch (words[0]) {
			case "": return;
			case "join": server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); return;
			case "quit": server.quit(player(words[1])); return;
			case "op": server.setOp(words[1], true); return;
			case "deop": server.setOp(words[1], false); return;
			case "show": show(player(words[1])); return;
			case "world": World world = server.getWorld();
				server.print("world: time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder " + world.isThundering());
				return;
			case "storm": server.getWorld().setStorm(true); server.getWorld().setThundering(true); return;
			case "stop": server.stop(); return;
			default: break;
			}
			Player player = player(words[0]);
			String rest = line.trim().substring(words[0].length()).trim();
			if (rest.startsWith("/")) {
				server.dispatchCommand(player, rest.substring(1));
				return;
			}
			switch (words[1]) {
			case "chat":
				// This event is called on the main thread here, though a real server fires it
				// asynchronously, off the main thread.
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest.substring(4).trim());
				if (call(player, "chat", chat)) {
					server.broadcastMessage("<" + player.getDisplayName() + "> " + chat.getMessage());
				}
				return;
			case "move":
				Location to = new Location(server.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				if (call(player, "move", new PlayerMoveEvent(player))) {
					player.setLocation(to);
				}
				return;
			case "break": call(player, "break", new BlockBreakEvent(player)); return;
			case "place": call(player, "place", new BlockPlaceEvent(player)); return;
			case "pickup":
				Material material = Material.valueOf(words[2].toUpperCase());
				int slot = player.getInventory().firstEmpty();
				// The event fires even when the inventory is full; a real server only fires it
				// when the item fits.
				if (call(player, "pickup", new PlayerPickupItemEvent(player)) && slot >= 0) {
					player.getInventory().setItem(slot, new ItemStack(material));
				}
				return;
			case "hit":
				Player other = player(words[2]);
				if (call(player, "hit", new EntityDamageByEntityEvent(other))) {
					other.setHealth(other.getHealth() - 1);
				}
				return;
			case "click":
				Inventory open = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
				call(player, "click", new InventoryClickEvent(player, open, Integer.parseInt(words[2])));
				return;
			default: throw new IllegalArgumentException("unknown line");
			}
		} catch (RuntimeException e) {
			server.print("? " + line + " (" + e.getMessage() + "); " + LINES);
		}
	}

	private Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/**
	 * Passes the event to the plugins and prints its outcome; true when it was not cancelled.
	 */
	private boolean call(Player player, String what, Event event) {
		server.getPluginManager().callEvent(event);
		server.print(player.getName() + " " + what + ": " + (event.isCancelled() ? "cancelled" : "done"));
		return !event.isCancelled();
	}

	private void show(Player player) {
		String name = player.getName();
		server.print(name + ": game mode " + player.getGameMode() + ", health " + player.getHealth() + ", food "
				+ player.getFoodLevel() + ", flight allowed " + player.getAllowFlight() + ", at " + player.getLocation());
		if (player.getOpenInventory() != null) {
			items(name + " open " + player.getOpenInventory().getName(), player.getOpenInventory());
		}
		items(name + " inventory", player.getInventory());
		items(name + " ender chest", player.getEnderChest());
		List<String> hiddenFrom = new ArrayList<String>();
		for (Player other : player.getHiddenFrom()) {
			hiddenFrom.add(other.getName());
		}
		server.print(name + " can't be seen by: " + String.join(", ", hiddenFrom));
	}

	private void items(String title, Inventory inventory) {
		StringBuilder line = new StringBuilder(title + ":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				line.append(" [").append(slot).append(' ').append(inventory.getItem(slot)).append(']');
			}
		}
		server.print(line.toString());
	}
}
