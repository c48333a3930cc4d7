package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager: loads plugins with their plugin.yml, holds their commands
 * and listeners, and passes events to the listeners in the order they were registered.
 */
public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	/**
	 * Loads the plugin in a jar or class folder. Its own classes come first, so each load has
	 * them anew, as a new server process would.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile((Map<String, Object>) new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Map<String, Object> values = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
			Object aliases = values.get("aliases");
			List<String> names = aliases instanceof List ? (List<String>) aliases
					: aliases == null ? Collections.<String>emptyList() : Collections.singletonList(aliases.toString());
			PluginCommand command = new PluginCommand(entry.getKey(), plugin, (String) values.get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : names) {
				if (!commands.containsKey(alias.toLowerCase())) {
					commands.put(alias.toLowerCase(), command);
				}
			}
		}
		plugins.add(plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		Bukkit.getConsoleSender().sendMessage("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		try {
			plugin.setEnabled(true);
		} catch (Throwable e) {
			Bukkit.getServer().log("Error occurred while enabling " + plugin.getDescription().getName(), e);
		}
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/**
	 * The command of that name or alias, ignoring case, or null.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * This stub accepts a plugin that is not enabled, which Bukkit refuses with
	 * IllegalPluginAccessException, and it keeps no EventPriority ordering.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] {plugin, listener, method});
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[2];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getServer().log("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ ((Plugin) handler[0]).getDescription().getName(), e.getCause() == null ? e : e.getCause());
				}
			}
		}
	}

	/**
	 * Calls each enabled plugin's onDisable, then stops its listeners and tasks; its commands
	 * answer no more.
	 */
	public void disablePlugins() {
		// This stub goes in load order, where Bukkit disables plugins last-loaded first.
		for (JavaPlugin plugin : plugins) {
			if (!plugin.isEnabled()) {
				continue;
			}
			try {
				plugin.setEnabled(false);
			} catch (Throwable e) {
				Bukkit.getServer().log("Error occurred while disabling " + plugin.getDescription().getName(), e);
			}
			Bukkit.getScheduler().cancelTasks(plugin);
			for (Object[] handler : new ArrayList<Object[]>(handlers)) {
				if (handler[0] == plugin) {
					handlers.remove(handler);
				}
			}
		}
	}
}
