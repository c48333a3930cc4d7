package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's FileConfiguration: top-level keys with their defaults, saved as YAML.
 * options() gives the configuration itself, whose copyDefaults stands for the options' one.
 */
public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * A path with dots is kept as one flat key in this stub, where Bukkit splits it into nested
	 * sections.
	 */
	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	/**
	 * Writes the values, and with copyDefaults every default not set, as YAML.
	 */
	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (!values.containsKey(entry.getKey())) {
					// Copied defaults stay in values after saving, so isSet then reports them;
					// Bukkit only writes them to the file.
					values.put(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
