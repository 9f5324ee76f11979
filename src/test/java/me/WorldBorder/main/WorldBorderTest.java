/*
 * Runs the WorldBorder plug-in through the Server class under JUnit 5. Each test starts with an
 * emptied plugins folder and with System.out captured in a buffer. It then sends text lines
 * through run and checks both the printed output and the YAML files written under
 * plugins/WorldBorder/border. The Server keeps the current player between run calls, so a test's
 * lines build on earlier ones until another join replaces that player.
 */
package me.WorldBorder.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Enables the plug-in from target/classes through the stand-in server, as its start does, and plays players' lines. */
public class WorldBorderTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private final File borders = new File("plugins/WorldBorder/border");
	private Server server;

	@BeforeEach
	public void start() throws Exception {
		// Files.walk lists a folder before its contents, so reverse order deletes the files first;
		// a folder that still holds files would not be deleted. This clears anything saved by
		// earlier tests.
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Redirected before the Server is built so that output printed during onEnable is captured
		// too; autoflush keeps the buffer current after each println.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(new File("classes"));
	}

	@AfterEach
	public void end() {
		System.setOut(console);
	}

	/**
	 * Clearing first makes the result hold only what these lines print.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private String file(String id) throws IOException {
		return Files.readString(new File(borders, id + ".yml").toPath());
	}

	/**
	 * split takes a regex, hence the escaped brackets at one caller; limit -1 keeps trailing empty
	 * strings so a match at the very end still counts: "aXbX" gives 3 pieces, so 2.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	public void createListsAndWritesANewIdOnly() throws Exception {
		// op is needed because a player's permissions follow the op flag alone.
		assertTrue(run("join Admin", "op", "/worldborder create Spawn").contains("[Admin] §d[§5WorldBorder§d] §aDie Grenze wurde erstellt."));
		assertTrue(file("Spawn").contains("id: Spawn"));
		// The test expects names to clash regardless of case.
		String again = run("/worldborder create spawn");
		assertTrue(again.contains("Eine Grenze mit diesem Namen gibt es schon!"));
		assertFalse(again.contains("erstellt"));
	}

	@Test
	public void deleteRemovesTheBorderAndItsFile() throws Exception {
		assertTrue(run("join Admin", "op", "/worldborder create Spawn", "/worldborder delete spawn").contains("Die Grenze wurde gelöscht."));
		assertFalse(new File(borders, "Spawn.yml").exists());
		assertTrue(run("/worldborder delete Spawn").contains("Diese Grenze gibt es nicht!"));
	}

	@Test
	public void positionsAndInfoShowEachBorder() throws Exception {
		run("join Admin", "op", "/worldborder create A", "/worldborder create B", "move 10 20");
		assertTrue(run("/worldborder pos1 a").contains("Position 1 wurde gesetzt."));
		// join makes a new Player at 0 64 0 in world nether with op cleared, so op is given again.
		run("move -5 7", "/worldborder pos1 B", "join Admin nether", "op", "move 30 40");
		assertTrue(run("/worldborder pos2 A").contains("Position 2 wurde gesetzt."));
		run("move 1 2", "/worldborder pos2 B");
		assertEquals(2, count(run("/worldborder pos1 C", "/worldborder pos2 C"), "Diese Grenze gibt es nicht!"));
		String info = run("/worldborder create Neu", "/worldborder info");
		assertTrue(info.contains("[Admin] §d[§5WorldBorder§d] §7Grenzen:\n[Admin] §7A\n[Admin] §f  Pos1: X: 10.0 Z: 20.0\n[Admin] §f  Pos2: X: 30.0 Z: 40.0\n"
				+ "[Admin] §f  World: nether\n[Admin] §f  Effect: ENDER_SIGNAL\n[Admin] §7B\n[Admin] §f  Pos1: X: -5.0 Z: 7.0\n[Admin] §f  Pos2: X: 1.0 Z: 2.0\n"), info);
		assertTrue(info.contains("[Admin] §7Neu\n[Admin] §f  Pos1: -\n[Admin] §f  Pos2: -\n"), info);
		assertFalse(info.contains("%border%"));
	}

	@Test
	public void helpSendsTheConfiguredLines() throws Exception {
		String help = run("join Admin", "op", "/worldborder help");
		assertTrue(help.contains("[Admin] §5/worldborder create <Name> §7- Grenze erstellen\n"));
		// Six command lines are expected, with the & colour codes already turned into §.
		assertEquals(6, count(help, "§5/worldborder"));
		assertFalse(help.contains("&"));
	}

	@Test
	public void commandChecksAnswerBeforeAnySubcommandRuns() throws Exception {
		String unknown = "Unbekannter Befehl!";
		run("join Admin", "op");
		assertEquals(1, count(run("/worldborder"), unknown));
		assertEquals(1, count(run("/worldborder foo"), unknown));
		assertEquals(1, count(run("/worldborder create"), unknown));
		assertEquals(1, count(run("/worldborder info extra"), unknown));
		// Bob is not op, so the refusal must replace the usage message and no file may be written.
		String refused = run("join Bob", "/worldborder create Bob");
		assertTrue(refused.contains("Dazu hast du keine Rechte!"));
		assertFalse(refused.contains(unknown));
		assertFalse(new File(borders, "Bob.yml").exists());
		assertEquals("[console] Diesen Befehl können nur Spieler nutzen!\n", run("console /worldborder info"));
	}

	@Test
	public void aBorderHoldsNonOpsInsideItsWorld() throws Exception {
		// Admin is still at 0 64 0, so pos1 is the origin.
		run("join Admin", "op", "/worldborder create Spawn", "/worldborder pos1 Spawn");
		assertTrue(run("join Bob", "move 50 50").contains("Bob at 50.0 64.0 50.0"), "a missing corner holds nobody");
		// Corners 0,0 and 20,30 give a box of x 0..20 and z 0..30.
		run("join Admin", "op", "move 20 30", "/worldborder pos2 Spawn");
		// After the first move, each move leaves the box. The expected positions fit a push of two
		// blocks back from the previous spot: x 10 then -5 gives 12, 12 then 25 gives 10, z 15
		// then -5 gives 17, 17 then 35 gives 15.
		String held = run("join Bob", "move 10 15", "move -5 15", "move 25 15", "move 10 -5", "move 10 35");
		assertTrue(held.contains("Bob at 12.0 64.0 15.0\n"), held);
		// Effect and sound print during the move event, before the Server prints the position.
		assertTrue(held.contains("Bob at 10.0 64.0 15.0\n[Bob] effect"), held);
		assertTrue(held.contains("Bob at 10.0 64.0 17.0\n"), held);
		assertTrue(held.endsWith("Bob at 10.0 64.0 15.0\n"), held);
		assertEquals(4, count(held, "\\[Bob\\] effect ENDER_SIGNAL\n\\[Bob\\] sound ANVIL_LAND\n"));
		assertEquals("Bob at 25.0 64.0 15.0\n", run("op", "move 25 15"));
		assertEquals("Bob at 50.0 64.0 50.0\n", run("join Bob nether", "move 50 50"));
	}

	@Test
	public void onlySampleDevGetsTheJoinNotice() throws Exception {
		assertEquals("[SampleDev] §d[§5WorldBorder§d] §4§lAuf diesem Server ist WorldBorder installiert!\n", run("join SampleDev"));
		assertEquals("", run("join sampledev"));
	}

	@Test
	public void bordersAreSavedOnDisableAndLoadedOnEnable() throws Exception {
		run("join Admin", "op", "/worldborder create Full", "/worldborder create Half", "/worldborder pos1 Full", "/worldborder pos1 Half", "move 20 30", "/worldborder pos2 Full");
		// Deleting the file shows that stop writes it again from memory.
		new File(borders, "Full.yml").delete();
		server.stop();
		assertTrue(file("Full").contains("loc2:\n  X: 20.0\n  Z: 30.0"), file("Full"));
		server = new Server(new File("classes"));
		// Full, read back from disk, holds Bob: from 0,0, x 25 passes 20 and gives -2.
		assertTrue(run("join Bob", "move 25 10").contains("Bob at -2.0 64.0 0.0"));
		server.stop();
		// An unset corner is expected in the file as the quoted text null, not as a YAML null.
		assertTrue(file("Half").contains("loc1:\n  X: 0.0\n  Z: 0.0\nloc2:\n  X: 'null'\n  Z: 'null'"), file("Half"));
	}
}
