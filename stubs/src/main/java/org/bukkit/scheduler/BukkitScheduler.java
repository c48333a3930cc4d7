package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: tasks run on the main thread, counted in ticks of the
 * server's 20 a second.
 */
public class BukkitScheduler {

	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long currentTick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		runTaskTimer(plugin, task, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Object[] {plugin, task, currentTick + Math.max(1, delay), period});
	}

	public void cancelTasks(Plugin plugin) {
		for (Object[] task : new ArrayList<Object[]>(tasks)) {
			if (task[0] == plugin) {
				tasks.remove(task);
			}
		}
	}

	/**
	 * One tick: runs the tasks that are due.
	 */
	public void tick() {
		currentTick++;
		for (Object[] task : new ArrayList<Object[]>(tasks)) {
			if ((Long) task[2] > currentTick || !tasks.contains(task)) {
				continue;
			}
			long period = (Long) task[3];
			if (period > 0) {
				task[2] = currentTick + period;
			} else {
				tasks.remove(task);
			}
			try {
				((Runnable) task[1]).run();
			} catch (Throwable e) {
				Bukkit.getServer().log("A task of " + ((Plugin) task[0]).getDescription().getName() + " failed", e);
			}
		}
	}
}
