/*
 * Checks the TicTacToe plugin end to end on the server below, by the messages and inventories it
 * prints and the config.yml it saves. run feeds console lines to Server.run and returns all
 * output. game adds lines before the moves that add a table and queue two players on it, so a
 * match starts. Who begins is only seen in the output, so run tracks b and o and lets lines name
 * them as %b and %o.
 */
package TicTacToe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server on its own folder; tables and games stay in static fields, so each uses its own places and names.
public class TicTacToeTest {

    /**
     * JUnit makes a fresh folder for each test, so config.yml is absent unless the test writes
     * one.
     */
    @TempDir
    File folder;
    String b, o; // the beginner and the other player of the last game that started

    // in a line, %b and %o stand for the beginner and the other player, read from the messages so far
    String run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Iterator<String> next = Arrays.asList(lines).iterator();
        // Matches a player X who is told his opponent Y when the next printed line goes to Y; X
        // becomes b.
        Pattern game = Pattern.compile("\\[(\\w+)\\] .*You play against §f(\\w+)\n\\[\\2\\]");
        Server.run(folder, new BufferedReader(new StringReader("")) {
            @Override
            public String readLine() {
                // Rescans all output before each line and keeps the last pair found. The final
                // call, which returns null, also sees everything, so b and o are right after run
                // returns.
                for(Matcher m = game.matcher(new String(bytes.toByteArray(), StandardCharsets.UTF_8)); m.find(); o = m.group(2)) b = m.group(1);
                // Before any match %b becomes "null", a player who never joined, so the server
                // prints its hint for that line.
                return next.hasNext() ? next.next().replace("%b", b + "").replace("%o", o + "") : null;
            }
        }, new PrintStream(bytes, true, "UTF-8"));
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    String game(String p1, String p2, int x, String... moves) throws Exception {
        // Both players click the new table at x 7 7, which queues them and starts their match.
        String[] start = {"join " + p1, "op " + p1, "join " + p2, p1 + " look " + x + " 7 7", p1 + " /tictactoe addTable", p1 + " click " + x + " 7 7", p2 + " click " + x + " 7 7"};
        return run(Stream.concat(Arrays.stream(start), Arrays.stream(moves)).toArray(String[]::new));
    }

    boolean got(String out, String name, String text) {
        return Arrays.stream(out.split("\n")).anyMatch(l -> l.startsWith("[" + name + "] ") && l.contains(text));
    }

    Path config() {
        folder.toPath().resolve("plugins/TicTacToe").toFile().mkdirs();
        return folder.toPath().resolve("plugins/TicTacToe/config.yml");
    }

    @Test
    void startLoadsTablesAndWritesDefaults() throws Exception {
        // nether is not a world the server knows, yet the table in world at 1 1 1 must still load.
        Files.write(config(), "Tables:\n- nether:1:1:1\n- world:1:1:1\n".getBytes());
        assertTrue(got(run("join S1", "S1 click 1 1 1"), "S1", "You were added to the queue!"));
        for(Messages message : Messages.values()) {
            assertTrue(new String(Files.readAllBytes(config())).contains(message.name() + ": "), message.name());
        }
    }

    @Test
    void command() throws Exception {
        String out = run("join C1", "op C1", "join C2", "C1 /tictactoe", "C2 /tictactoe", "/tictactoe");
        assertTrue(got(out, "C1", "/tictactoe addTable") && got(out, "C1", "/tictactoe removeTable"));
        assertTrue(got(out, "C2", "You are not allowed to perform this command."));
        assertTrue(got(out, "console", "Console Commands are not allowed"));
    }

    @Test
    void addAndRemoveTables() throws Exception {
        // The repeated commands hit a table that is already registered and one that is no longer
        // registered; both removes target 3 3 4, the last block looked at.
        String out = run("join T1", "op T1", "T1 look 3 3 3", "T1 /tictactoe addTable", "T1 /tictactoe addTable",
                "T1 look 3 3 4", "T1 /tictactoe addTable", "T1 /tictactoe removeTable", "T1 /tictactoe removeTable");
        assertTrue(got(out, "T1", "The Table has been added.") && got(out, "T1", "The Table is already registered!"));
        assertTrue(got(out, "T1", "The Table has been removed.") && got(out, "T1", "The Table is not registered!"));
        String tables = new String(Files.readAllBytes(config()));
        assertTrue(tables.contains("- world:3:3:3") && !tables.contains("world:3:3:4"));
    }

    @Test
    void queue() throws Exception {
        // Q1 clicks twice and then clicks a block with no table; each later player clicks only
        // after the one before has quit or been kicked.
        String out = run("join Q1", "op Q1", "Q1 look 4 4 4", "Q1 /tictactoe addTable", "Q1 click 4 4 4", "Q1 click 4 4 4", "Q1 click 4 4 5",
                "Q1 quit", "join Q2", "Q2 click 4 4 4", "Q2 kick", "join Q3", "Q3 click 4 4 4");
        assertTrue(got(out, "Q1", "You are already in the queue."));
        assertEquals(3, out.split("You were added to the queue!").length - 1);
        // No game starts, so quitting and being kicked must each take the player out of the queue.
        assertFalse(out.contains("beginner"));
    }

    @Test
    void match() throws Exception {
        String out = run("join M1", "op M1", "join M2", "join M3", "M1 look 5 5 5", "M1 /tictactoe addTable", "M1 look 5 5 6", "M1 /tictactoe addTable",
                "M1 click 5 5 5", "M1 click 5 5 6", "M2 click 5 5 5", "M3 click 5 5 6");
        for(String name : new String[] {"M1", "M2"}) {
            assertTrue(got(out, name, "§f" + b + " §7is the beginner!") && got(out, name, "opens the WORKBENCH"));
        }
        assertTrue(got(out, b, "You play against §f" + o) && got(out, o, "You play against §f" + b));
        // Only two beginner notices: M1 is matched with M2, so M3 waits alone.
        assertEquals(2, out.split("beginner").length - 1);
    }

    @Test
    void moves() throws Exception {
        // b takes 1, then clicks out of turn; o clicks the taken slot 1 and the result slot 0,
        // then takes 2; b shift-clicks and o drags.
        String out = game("P1", "P2", 20, "%b slot 1", "%b slot 2", "%o slot 1", "%o slot 0", "%o slot 2", "%b shift 3", "%o drag 4");
        String one = "WORKBENCH 0=- 1=1xSUGAR(" + b + ") 2=- 3=- 4=- 5=- 6=- 7=- 8=- 9=-";
        String two = one.replace("2=-", "2=1xGLOWSTONE_DUST(" + o + ")");
        // One line is printed per grid action; only o slot 2 changes the grid, so every other
        // action was rejected.
        assertEquals(Arrays.asList(one, one, one, one, two, two, two), Arrays.stream(out.split("\n")).filter(l -> l.startsWith("WORKBENCH")).collect(Collectors.toList()));
        assertTrue(got(out, b, "You are just out of turn!"));
        // Rejected clicks on taken or result slots, the shift-click and the drag draw no such
        // notice.
        assertEquals(1, out.split("out of turn").length - 1);
    }

    void won(String out, String winner) {
        for(String name : new String[] {b, o}) {
            assertTrue(got(out, name, "§f" + winner + " §7won the Game.") && got(out, name, "closes the WORKBENCH"), out);
        }
    }

    @Test
    void win() throws Exception {
        // With the grid read row by row as 1 2 3, 4 5 6, 7 8 9, these are the top row for b, the
        // middle column for o and a diagonal for b.
        won(game("W1", "V1", 31, "%b slot 1", "%o slot 4", "%b slot 2", "%o slot 5", "%b slot 3"), b);
        won(game("W2", "V2", 32, "%b slot 1", "%o slot 2", "%b slot 3", "%o slot 5", "%b slot 4", "%o slot 8"), o);
        won(game("W3", "V3", 33, "%b slot 1", "%o slot 2", "%b slot 5", "%o slot 3", "%b slot 9"), b);
    }

    @Test
    void tie() throws Exception {
        // The board ends as b o b, b o o, o b b: full after nine moves, with no line of three.
        String out = game("E1", "E2", 40, "%b slot 1", "%o slot 2", "%b slot 3", "%o slot 5", "%b slot 4", "%o slot 6", "%b slot 8", "%o slot 7", "%b slot 9");
        assertTrue(got(out, b, "§fTie §7- §fNoeone won the Game") && got(out, o, "§fTie §7- §fNoeone won the Game"));
        assertFalse(out.contains("won the Game."));
    }

    @Test
    void abort() throws Exception {
        // o closes the workbench mid game; both players hear that no one won, and b's workbench
        // closes too.
        String out = game("A1", "A2", 50, "%b slot 1", "%o close");
        assertTrue(got(out, b, "§cNoeone won the Game.") && got(out, o, "§cNoeone won the Game."));
        assertTrue(got(out, b, "closes the WORKBENCH"));
    }

    @Test
    void messagesFromConfig() throws Exception {
        Files.write(config(), "Prefix: '&1TTT'\nNoPermission: '%prefix% &cNo'\n".getBytes());
        // The &-codes become §-codes and %prefix% becomes the Prefix value, so values in the file
        // override the defaults.
        assertTrue(run("join G1", "G1 /tictactoe").contains("[G1] §1TTT §cNo\n"));
    }
}
