/*
 * Checks the plugin across enabling, restarts and stopping: the config file it writes and later
 * fills in, the delayed command loading, the reported update failure, balances saved on stop and
 * the metrics chart's language. Each test starts from an emptied plugins folder.
 */
package de.norteren.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class LifeTest extends ServerTest {

	@Test
	void enablingWritesEveryDefaultAndLoadsASecondLater() throws Exception {
		Map<String, Object> config = new Yaml().load(read(new File(DATA, "config.yml")));
		// 47 top-level keys, every default written on the first enable.
		assertEquals(47, config.size());
		assertEquals("&7Here you go!", config.get("invback"));
		// Commands load on the 20th tick: nothing after 19, the load lines on the next one.
		assertFalse(ticks(19).contains("Loading"));
		assertTrue(ticks(1).contains("[console] " + PREFIX + "§6Loading Commands...\n[console] " + PREFIX + "§6Successfully loaded!"));
		assertTrue(run("join Alice", "Alice /ts").contains("[Alice] " + PREFIX + "§7ts-example.com"));
	}

	@Test
	void aFailedUpdateCheckIsReportedAndEnablingGoesOn() {
		// run() with no lines only collects what enabling printed.
		String out = run();
		assertTrue(out.contains("§4ERROR: Couldn't connect to the SpigotMC Servers."));
		assertTrue(console.server.getPluginManager().getPlugins().get(0).isEnabled());
		assertTrue(run("join Alice", "Alice /servcore").contains("[Alice] " + PREFIX));
	}

	@Test
	void editedValuesStayAndMissingKeysAreFilledOnTheNextStart() throws Exception {
		File file = new File(DATA, "config.yml");
		// Changes the ts text and deletes the heal line before restarting.
		String edited = read(file).replace("&7ts-example.com", "&7ts.edited.net").replaceAll("(?m)^heal:.*\n", "");
		Files.write(file.toPath(), edited.getBytes(StandardCharsets.UTF_8));
		restart();
		assertTrue(read(file).contains("ts.edited.net"));
		// The restart keeps the edit and writes the missing heal default back.
		assertTrue(read(file).contains("heal: '&7You have been healed!'"));
		assertTrue(run("join Alice", "Alice /ts").contains("§7ts.edited.net"));
	}

	@Test
	void stoppingSavesEveryOnlineBalance() throws Exception {
		run("join Alice", "op Alice", "Alice /money Alice add 5");
		assertTrue(run("stop").contains("[console] " + PREFIX + "§4Error!"));
		// Stopping saved Alice's 100 plus 5 to her playerdata file.
		assertEquals("money: 105", read(new File(DATA, "playerdata/10920508d5d83eed93d292f193afe7d7yml")).trim());
	}

	@Test
	void metricsReportTheConfiguredLanguageElseEn() throws Exception {
		// The chart first reports at tick 6000, five minutes at 20 ticks a second, and gives en
		// while the config names no language.
		assertFalse(ticks(5999).contains("bStats"));
		assertTrue(ticks(1).contains("[console] bStats: used_language = en"));
		File file = new File(DATA, "config.yml");
		Files.write(file.toPath(), (read(file) + "language: de\n").getBytes(StandardCharsets.UTF_8));
		restart();
		assertTrue(ticks(6000).contains("[console] bStats: used_language = de"));
	}
}
