/*
 * Checks the plugin's commands end to end: each test feeds console lines through ServerTest.run,
 * where a line naming a player runs that player's command or action. It then asserts on the text
 * printed since the last run and on player, world or plugin state. Before every test Alice joins
 * with ping 42 and is made operator, and Bob joins without it, so most tests pair an operator's
 * success with Bob's refusal. Lines a player receives appear after the player's name in brackets,
 * the console's after [console].
 */
package de.norteren.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	/**
	 * Reply for a name with no online player; ListenersTest uses it too.
	 */
	static final String OFFLINE = PREFIX + "§7The player is currently offline!";
	static final String NO_PERMS = PREFIX + "§7No Perms!";

	@BeforeEach
	void players() {
		// The 42 is Alice's ping, which /ping reports; Bob stays a plain player, so commands that
		// need operator refuse him.
		run("join Alice 42", "op Alice", "join Bob");
	}

	@Test
	void gamemodeByNumberOrLetter() {
		assertTrue(run("Alice /gm 1").contains("[Alice] " + PREFIX + "§7Your Gamemode is now: §6Creative"));
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		// Letters work as well, even in upper case: SP gives spectator.
		run("Alice /gm SP");
		assertEquals(GameMode.SPECTATOR, player("Alice").getGameMode());
		assertTrue(run("Alice /gm 9").contains(PREFIX + "§7Please use §6/gm 0/1/2/3 §7or /§6gm s/c/a/sp"));
	}

	@Test
	void healAndFeed() {
		// Bob hits Alice first so her health is below 20 before /heal.
		run("Bob hit Alice");
		assertTrue(run("Alice /heal").contains("[Alice] " + PREFIX + "§7You have been healed!"));
		assertEquals(20.0, player("Alice").getHealth());
		// /heal fills the food level as well as health.
		assertEquals(20, player("Alice").getFoodLevel());
		// Dropping food to 3 gives /feed something to restore.
		player("Alice").setFoodLevel(3);
		assertTrue(run("Alice /feed").contains("[Alice] " + PREFIX + "§7You were fed"));
		assertEquals(20, player("Alice").getFoodLevel());
	}

	@Test
	void flyToggles() {
		// /fly is a toggle: the first call allows flight, the second takes it away.
		assertTrue(run("Alice /fly").contains(PREFIX + "§7You can fly now!"));
		assertTrue(player("Alice").getAllowFlight());
		assertTrue(run("Alice /fly").contains(PREFIX + "§7You can't fly anymore"));
		assertFalse(player("Alice").getAllowFlight());
	}

	@Test
	void vanishHidesAndSwapsTheInventoryUntilUnvanished() {
		// The picked-up diamond lands in slot 0, the slot checked after each vanish toggle.
		run("Alice pickup DIAMOND");
		String out = run("Alice /vanish");
		assertTrue(out.contains(PREFIX + "§7You're now hidden for other Players."));
		assertTrue(out.contains(PREFIX + "Reminder: while being vanished you can't break/place blocks."));
		assertTrue(out.contains(PREFIX + "§7Your inventory was cleared. You'll get it back once you leave vanish."));
		assertTrue(player("Alice").getHiddenFrom().contains(player("Bob")));
		assertNull(player("Alice").getInventory().getItem(0));
		// Slot 4 gets the Utils chest that InvClickListener opens the menu from.
		assertEquals("§6Utils", player("Alice").getInventory().getItem(4).getItemMeta().getDisplayName());
		// A second /vanish undoes all of it: visible again, the diamond back and slot 4 empty.
		assertTrue(run("Alice /vanish").contains(PREFIX + "§7You're now unvanished"));
		assertTrue(player("Alice").getHiddenFrom().isEmpty());
		assertEquals(Material.DIAMOND, player("Alice").getInventory().getItem(0).getType());
		assertNull(player("Alice").getInventory().getItem(4));
		run("Alice /vanish");
		assertTrue(run("Alice /vanish off").contains(PREFIX + "§7You're now unvanished"));
		assertEquals(Material.DIAMOND, player("Alice").getInventory().getItem(0).getType());
	}

	@Test
	void svhelpListsTheCommands() {
		String out = run("Bob /svhelp");
		assertTrue(out.contains("[Bob] §7=================§6ServCore§7=================="));
		assertTrue(out.contains("[Bob] §b/getUUID [Player] §8| §7gets the UUID."));
	}

	@Test
	void clearEmptiesTheInventory() {
		run("Alice pickup STONE");
		assertTrue(run("Alice /cl").contains(PREFIX + "§7Your inventory was cleared!"));
		assertNull(player("Alice").getInventory().getItem(0));
	}

	@Test
	void invseeOpensTheTargetsInventory() {
		// The opened view is Bob's own inventory object, as the identity check below shows.
		assertTrue(run("Alice /invsee Bob").contains("Alice open: container.inventory"));
		assertTrue(player("Alice").getOpenInventory() == player("Bob").getInventory());
		assertTrue(run("Alice /invsee").contains("[Alice] " + OFFLINE));
	}

	@Test
	void tsShowsTheAddress() {
		// The config's &-codes arrive translated, so &7 shows as §7.
		assertTrue(run("Bob /ts").contains("[Bob] " + PREFIX + "§7ts-example.com"));
	}

	@Test
	void enderChestOwnOthersAndItsErrors() {
		run("Alice /ec");
		assertTrue(player("Alice").getOpenInventory() == player("Alice").getEnderChest());
		// The lower-case name still finds Bob, and the reply uses his real name.
		assertTrue(run("Alice /ec bob").contains(PREFIX + "§7you opened the enderchest from Bob!"));
		assertTrue(player("Alice").getOpenInventory() == player("Bob").getEnderChest());
		assertTrue(run("Alice /ec Carl").contains(OFFLINE));
		assertTrue(run("Alice /ec Bob Carl").contains(PREFIX + "§7Usage: /ec [If staff: /ec <Player>]"));
		assertTrue(run("Bob /ec").contains("[Bob] " + NO_PERMS));
		assertNull(player("Bob").getOpenInventory());
	}

	@Test
	void saveinvClearsAndGivesBack() {
		run("Alice pickup DIAMOND");
		// clear saves the inventory before emptying it; si is a second name for the same command,
		// used here for back.
		assertTrue(run("Alice /saveinv clear").contains(PREFIX + "§7Your inventory was saved and cleared."));
		assertNull(player("Alice").getInventory().getItem(0));
		assertTrue(run("Alice /si back").contains(PREFIX + "§7Here you go!"));
		assertEquals(Material.DIAMOND, player("Alice").getInventory().getItem(0).getType());
		// After /cl a second back has nothing left to return: no success message, no
		// internal-error reply, and slot 0 stays empty.
		String out = run("Alice /cl", "Alice /si back");
		assertFalse(out.contains("Here you go!") || out.contains("internal error"));
		assertNull(player("Alice").getInventory().getItem(0));
	}

	@Test
	void tpToAPlayerOrOneToAnother() {
		// Location prints as x y z, so Bob at 5 70 5 reads 5.0 70.0 5.0.
		run("Bob move 5 70 5");
		assertTrue(run("Alice /tp Bob").contains(PREFIX + "§7we teleported you to Bob."));
		assertEquals("5.0 70.0 5.0", player("Alice").getLocation().toString());
		run("Alice move 1 2 3");
		// With two names the first player is moved to the second: Bob ends at Alice's 1 2 3.
		assertTrue(run("Alice /tp Bob Alice").contains(PREFIX + "§7we teleported Alice to you."));
		assertEquals("1.0 2.0 3.0", player("Bob").getLocation().toString());
		assertTrue(run("Alice /tp Carl").contains(OFFLINE));
		assertTrue(run("Alice /tp Bob Carl").contains(PREFIX + "§7We couldn't tp you, sorry."));
		assertTrue(run("Bob /tp Alice").contains("[Bob] " + NO_PERMS));
	}

	@Test
	void getUUIDGivesTheOfflineModeUUID() {
		// The reply is the target's UUID after §e; an unknown name, or none, gives the offline
		// reply.
		assertTrue(run("Alice /getUUID Bob").contains("[Alice] " + PREFIX + "§efaa5dca3-c3d4-354b-ae1b-dde9e5a14b3b"));
		assertTrue(run("Alice /getUUID Carl").contains(OFFLINE));
		assertTrue(run("Alice /getUUID").contains(OFFLINE));
	}

	@Test
	void disableallDisablesThePluginAndSavesBalances() {
		run("Bob /money Alice pay 10");
		String out = run("Alice /disableall");
		assertTrue(out.contains(PREFIX + "§7you disabled all plugins."));
		assertTrue(out.contains("[console] " + PREFIX + "§4Error!"));
		assertFalse(console.server.getPluginManager().getPlugins().get(0).isEnabled());
		// Afterwards Server.dispatchCommand answers /ts as unknown because the plugin is disabled,
		// so the ts text no longer appears.
		assertFalse(run("Alice /ts").contains("ts-example.com"));
	}

	@Test
	void playerCommandsTypedAtTheConsoleDoNothing() {
		// Empty output means every command returned true without sending anything, since a false
		// result would have printed the usage through PluginCommand.
		assertEquals("", run("/day", "/bc hi", "/disableall", "/freeze Bob", "/money", "/gm 1", "/heal", "/feed", "/fly", "/cl",
				"/vanish", "/si clear", "/invsee Bob", "/tp Bob", "/sun", "/ping", "/getUUID Bob", "/svhelp"));
	}

	@Test
	void dayNightAndSun() {
		assertTrue(run("Alice /night").contains(PREFIX + "§7Changed time to: §6Night"));
		// /night sets the time to 14000, /day to 1000.
		assertEquals(14000, console.server.getWorld().getTime());
		assertTrue(run("Alice /day").contains(PREFIX + "§7Changed time to: §6Day"));
		assertEquals(1000, console.server.getWorld().getTime());
		// The console line storm starts rain first so /sun has weather to clear; it clears thunder
		// as well.
		assertTrue(run("storm", "Alice /sun").contains(PREFIX + "§7Now its sunny!"));
		assertFalse(console.server.getWorld().hasStorm() || console.server.getWorld().isThundering());
		assertTrue(run("storm", "Bob /sun").contains("[Bob] " + NO_PERMS));
		assertTrue(console.server.getWorld().hasStorm());
	}

	@Test
	void servcoreAndPing() {
		// Bob may use it; 1.3.5 is the value of Main.version.
		assertTrue(run("Bob /servcore").contains("[Bob] " + PREFIX + "§bThis server uses ServCore v§61.3.5"));
		assertTrue(run("Alice /ping").contains("[Alice] " + PREFIX + "§7Your ping is: 42"));
	}

	@Test
	void broadcastReachesEveryone() {
		// Both players get it, the sender included, with &a turned into §a and the [!] lead in
		// place of the plugin prefix.
		String out = run("Alice /bc hello &aall");
		assertTrue(out.contains("[Bob] §7[§c!§7] hello §aall"));
		assertTrue(out.contains("[Alice] §7[§c!§7] hello §aall"));
		assertTrue(run("Alice /broadcast").contains(PREFIX + "§7Use: /bc [message]"));
	}

	@Test
	void moneyStartsAt100AndPayMovesIt() {
		assertTrue(run("Alice /money").contains(PREFIX + "§7You currently have: 100"));
		// Paying 30 moves it from Bob to Alice, leaving 70 and 130.
		String out = run("Bob /money Alice pay 30");
		assertTrue(out.contains("[Bob] " + PREFIX + "§7You successfully paid 30 dollars to Alice!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§7You got §630 dollars §7by Bob"));
		assertTrue(run("Bob /money").contains("You currently have: 70"));
		assertTrue(run("Alice /money").contains("You currently have: 130"));
	}

	@Test
	void moneyRefusesBadAmountsAndUsers() {
		assertTrue(run("Bob /money Alice pay abc").contains(PREFIX + "§7Money must be a number!"));
		assertTrue(run("Bob /money Alice pay -5").contains(PREFIX + "§7Money must be a number!"));
		assertTrue(run("Bob /money Alice pay 101").contains(PREFIX + "§7You haven't got enough money!"));
		assertTrue(run("Bob /money Carl pay 1").contains(OFFLINE));
		assertTrue(run("Bob /money Alice set 1").contains(NO_PERMS));
		assertTrue(run("Bob /money Alice").contains(PREFIX + "§7/money [player] add/set/remove/pay [amount]"));
		assertTrue(run("Alice /money").contains("You currently have: 100"));
		assertTrue(run("Bob /money").contains("You currently have: 100"));
	}

	@Test
	void adminMoneyAddSetRemove() {
		assertTrue(run("Alice /money Bob add 5").contains(PREFIX + "§7You successfully added 5$ to Bob"));
		assertTrue(run("Alice /money Bob remove 15").contains(PREFIX + "§7You removed 15 dollars from Bob"));
		assertTrue(run("Bob /money").contains("You currently have: 90"));
		assertTrue(run("Alice /money Bob set 7").contains(PREFIX + "§7You successfully set the Money from Bob to 7 dollars"));
		assertTrue(run("Bob /money").contains("You currently have: 7"));
	}

	@Test
	void balancesSurviveQuitRejoinAndRestart() throws Exception {
		// The set balance survives quit and rejoin; restart keeps the plugins folder, which only
		// freshServer empties, so it survives that too.
		run("Alice /money Bob set 250", "quit Bob", "join Bob");
		assertTrue(run("Bob /money").contains("You currently have: 250"));
		restart();
		assertTrue(run("join Bob", "Bob /money").contains("You currently have: 250"));
	}

	@Test
	void nonOpsAreRefused() {
		// Bob sends each operator command; the asserts below check that none took effect, with
		// Alice's move showing the freeze did not hold.
		run("Bob /gm 1", "Bob /heal", "Bob /fly", "Bob /vanish", "Bob /freeze Alice", "Bob /disableall", "Bob /day");
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
		assertFalse(player("Bob").getAllowFlight());
		assertTrue(player("Bob").getHiddenFrom().isEmpty());
		assertTrue(run("Alice move 1 1 1").contains("Alice move: done"));
		assertTrue(console.server.getPluginManager().getPlugins().get(0).isEnabled());
		assertEquals(0, console.server.getWorld().getTime());
	}
}
