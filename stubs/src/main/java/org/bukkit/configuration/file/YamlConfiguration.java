package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration: loads a YAML file's top-level keys.
 */
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<?, ?> values = new Yaml().load(reader);
				if (values != null) {
					for (Map.Entry<?, ?> entry : values.entrySet()) {
						// Nested maps stay plain Map values in this stub, where Bukkit turns them
						// into configuration sections.
						config.set(entry.getKey().toString(), entry.getValue());
					}
				}
			} catch (IOException | RuntimeException e) {
				Bukkit.getServer().log("Cannot load " + file, e);
			}
		}
		return config;
	}
}
