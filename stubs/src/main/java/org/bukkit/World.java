package org.bukkit;

/**
 * Stand-in for Bukkit's World: the server's one world, with its time and weather.
 */
public class World {

	private long time;
	private boolean storm, thundering;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("world sound: " + sound + " at " + location);
	}
}
