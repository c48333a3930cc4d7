package de.norteren.core.pluginmetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for bStats' Metrics class as relocated into the plugin: the bStats server can't be
 * reached, so the charts are collected on bStats' timer, five minutes after enabling and then
 * every thirty, and printed to the console where bStats would send them.
 */
public class Metrics {

	private final List<SimplePie> charts = new ArrayList<SimplePie>();

	public Metrics(JavaPlugin plugin) {
		Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
			@Override
			public void run() {
				submitData();
			}
		}, 20L * 60 * 5, 20L * 60 * 30);
	}

	public void addCustomChart(SimplePie chart) {
		charts.add(chart);
	}

	private void submitData() {
		for (SimplePie chart : charts) {
			try {
				Bukkit.getConsoleSender().sendMessage("bStats: " + chart.chartId + " = " + chart.callable.call());
			} catch (Exception e) {
				Bukkit.getServer().log("bStats: chart " + chart.chartId + " failed", e);
			}
		}
	}

	public static class SimplePie {

		private final String chartId;
		private final Callable<String> callable;

		public SimplePie(String chartId, Callable<String> callable) {
			this.chartId = chartId;
			this.callable = callable;
		}
	}
}
