/*
 * Base for the plugin tests: before each test it empties the plugins folder and starts a server
 * with the plugin found beside plugin.yml, printing into an in-memory buffer. Tests drive it with
 * run, which sends console lines and returns only output not yet returned, and with ticks, which
 * advances the scheduler first. After each test the server is stopped unless the test stopped it.
 */
package de.norteren.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;

/**
 * Runs the stand-in server in-process with the plugin from target/classes, in surefire's working
 * folder, and reads what its console prints.
 */
abstract class ServerTest {

	static final String PREFIX = "§6ServCore §7» ";
	static final File DATA = new File("plugins/ServCore");

	Console console;
	private ByteArrayOutputStream output;
	private int read;

	@BeforeEach
	void freshServer() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				// Deepest paths first, since File.delete fails on a directory that still has
				// entries.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		start();
	}

	@AfterEach
	void stopServer() {
		if (console.server.isRunning()) {
			console.run("stop");
		}
	}

	void start() throws Exception {
		output = new ByteArrayOutputStream();
		// A new buffer restarts the read count, so output printed before a restart is never
		// returned.
		read = 0;
		console = new Console(new PrintStream(output, true, "UTF-8"));
		console.start(new File(getClass().getClassLoader().getResource("plugin.yml").toURI()).getParentFile());
	}

	void restart() throws Exception {
		console.run("stop");
		start();
	}

	/**
	 * Runs the console lines; gives all that was printed since the last call.
	 */
	String run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
		String all = new String(output.toByteArray(), StandardCharsets.UTF_8);
		String fresh = all.substring(read);
		// read counts characters of the decoded text: after 30 are printed, the next call returns
		// from index 30.
		read = all.length();
		return fresh;
	}

	String ticks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			console.server.getScheduler().tick();
		}
		return run();
	}

	Player player(String name) {
		return console.server.getPlayerExact(name);
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
