/*
 * Checks the plugin's event handling through console actions that print as done or cancelled:
 * freezing, team chat, limits on vanished players, quitting while vanished, the Utils menu and the
 * join greeting. Alice joins as operator, Bob as a plain player.
 */
package de.norteren.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@BeforeEach
	void players() {
		run("join Alice", "op Alice", "join Bob");
	}

	@Test
	void freezeTogglesAndFrozenPlayersCantMoveOrBeHit() {
		String out = run("Alice /freeze Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "§7You've froze the player Bob!"));
		assertTrue(out.contains("[Bob] §7[§c!§7] §7You've been frozen!"));
		// While Bob is frozen his own moves are cancelled and so are hits on him, so his health
		// stays 20.
		assertTrue(run("Bob move 9 9 9").contains("Bob move: cancelled"));
		assertTrue(run("Alice hit Bob").contains("Alice hit: cancelled"));
		assertEquals(20.0, player("Bob").getHealth());
		assertTrue(run("Alice /freeze Bob").contains("[Bob] §7[§c!§7] §7You're now unfrozen!"));
		assertTrue(run("Bob move 9 9 9").contains("Bob move: done"));
		assertTrue(run("Alice hit Bob").contains("Alice hit: done"));
		assertTrue(run("Alice /freeze Carl").contains(CommandsTest.OFFLINE));
	}

	@Test
	void teamChatReachesOnlyOps() {
		// Carl joins as a second operator to show team chat reaches operators other than the
		// sender.
		String out = run("join Carl", "op Carl", "Alice chat @t meet me");
		assertTrue(out.contains("[Carl] " + PREFIX + "§6Alice §7| §b meet me"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§6Alice §7| §b meet me"));
		assertFalse(out.contains("[Bob]"));
		// The @t message itself is cancelled, so it never shows as normal chat.
		assertTrue(out.contains("Alice chat: cancelled"));
		// From a non-operator, @t passes as an ordinary message.
		assertTrue(run("Bob chat @t hi").contains("[Carl] <Bob> @t hi"));
	}

	@Test
	void vanishedPlayersCantBreakPlaceOrPickUp() {
		run("Alice /vanish");
		assertTrue(run("Alice break", "Alice place", "Alice pickup STONE").matches("(?s)Alice break: cancelled\nAlice place: cancelled\nAlice pickup: cancelled\n"));
		assertTrue(run("Bob break", "Bob place", "Bob pickup STONE").matches("(?s)Bob break: done\nBob place: done\nBob pickup: done\n"));
	}

	@Test
	void quittingWhileVanishedGivesTheInventoryBackAndEndsVanish() {
		run("Alice pickup DIAMOND", "Alice /vanish");
		// Kept because player() gives null once Alice has quit.
		Player alice = player("Alice");
		run("quit Alice");
		assertEquals(Material.DIAMOND, alice.getInventory().getItem(0).getType());
		// After rejoining Alice may break blocks again, so vanish ended at the quit.
		assertTrue(run("join Alice", "Alice break").contains("Alice break: done"));
		run("Alice pickup STONE");
		alice = player("Alice");
		assertFalse(run("quit Alice", "quit Bob").contains("Could not pass event"));
		assertEquals(Material.STONE, alice.getInventory().getItem(0).getType());
	}

	@Test
	void utilsMenuOpensFromTheChestAndRunsFlyAndClear() {
		run("Alice /vanish");
		// Bob's slot 4 holds no Utils chest, so his click opens nothing.
		run("Bob click 4");
		assertNull(player("Bob").getOpenInventory());
		assertTrue(run("Alice click 4").contains("Alice open: §6Utils"));
		// Clicks on slots 0 and 9 of the menu are only cancelled.
		assertEquals("Alice click: cancelled\nAlice click: cancelled\n", run("Alice click 0", "Alice click 9"));
		String out = run("Alice click 2");
		// Slot 2 toggles flight, closes the menu and plays the level-up sound.
		assertTrue(out.contains(PREFIX + "§7You can fly now!\nAlice close: §6Utils\nworld sound: LEVEL_UP"));
		assertTrue(player("Alice").getAllowFlight());
		run("Alice click 4");
		out = run("Alice click 6");
		assertTrue(out.contains(PREFIX + "§7Your inventory was cleared!"));
		assertTrue(out.contains("Alice close: §6Utils\nworld sound: LEVEL_UP"));
		assertEquals("§6Utils", player("Alice").getInventory().getItem(4).getItemMeta().getDisplayName());
	}

	@Test
	void exampleDevIsGreetedOnEveryJoin() {
		// One named player is greeted in German on joining and again whenever another player
		// joins; anyone else gets no greeting.
		String greeting = "[ExampleDev] " + PREFIX + "§bDer Server benutzt ServCore v§61.3.5 §b=)!";
		assertTrue(run("join ExampleDev").contains(greeting));
		assertTrue(run("join Carl").contains(greeting));
		assertFalse(run("join Dave").contains("[Dave]"));
	}
}
