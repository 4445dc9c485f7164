/*
 * Checks what the plugin does when enabled and disabled: reading quest files, rewriting old type
 * names, reporting mistakes in a file, and saving and restoring each player's quests in
 * playersQuests.yml. Some tests write playersQuests.yml before starting a PluginRun, with
 * writePlayersQuests and entry forming its YAML, so the start reads it. Others stop the plugin and
 * start a second run on the same folder to see what was saved. Progress is kept as a decimal such
 * as 7.0 and dates as dd-MM-yyyy HH:mm:ss.
 */
package talrivan.fapulousquests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talrivan.fapulousquests.PluginRun.quest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class StartStopTest {
    @TempDir
    Path folder;

    /**
     * A 10-block explorer quest of difficulty 1 that loads without error, used beside the quest
     * under test.
     */
    private static final String WALK = quest("Walk", "explorer", 1, 0, "numberOfBlocks: 10");

    private void writePlayersQuests(String entries) throws Exception {
        // The root key is PlayersQuests, with players under it and each player's quests under him.
        PluginRun.write(folder.resolve("plugins/FapulousQuests/playersQuests.yml"), "PlayersQuests:\n" + entries);
    }

    /**
     * For example entry("Alex", "Walk", "ongoing", "4.0", date) nests Walk under Alex with its
     * status, progress and availableDate, indented by two spaces per level.
     */
    private static String entry(String player, String quest, String status, String progress, String date) {
        return "  " + player + ":\n    " + quest + ":\n      status: " + status + "\n      progress: " + progress
                + "\n      availableDate: " + date + "\n";
    }

    @Test
    void startTurnsEachQuestFileIntoAQuestOfItsType() throws Exception {
        // Each quest's target becomes the number after the slash and its type shows capitalised in
        // brackets.
        PluginRun run = new PluginRun(folder, PluginRun.EACH_TYPE);

        assertTrue(run.server.getConsoleSender().getMessages().contains("[FQuests] Plugin enabled!!"));
        assertTrue(Files.isDirectory(folder.resolve("plugins/FapulousQuests/Quests")));
        assertTrue(Files.exists(folder.resolve("plugins/FapulousQuests/playersQuests.yml")));
        String quests = run.quests();
        String[] expected = {"'Walk' id, ongoing, progress: 0/10 (Explorer)", "'Hunt' id, ongoing, progress: 0/2 (Warrior)",
            "'Farm' id, ongoing, progress: 0/3 (Farmer)", "'Dig' id, ongoing, progress: 0/4 (Miner)",
            "'Craft' id, ongoing, progress: 0/5 (Crafter)", "'Wire' id, ongoing, progress: 0/6 (Engineer)",
            "'Feed' id, ongoing, progress: 0/7 (Pet)", "'Breed' id, ongoing, progress: 0/8 (Vet)",
            "'Build' id, ongoing, progress: 0/9 (Builder)", "'Brew' id, ongoing, progress: 0/11 (Wizard)",
            "'Deal' id, ongoing, progress: 0/1 (Dealer)"};
        for (String line : expected)
            assertTrue(quests.contains(line), line);
    }

    @Test
    void oldTypeNamesAreWrittenBackAsTheNewOnes() throws Exception {
        // Digger, a miner, is read right before Quarry, written with the old name of a miner
        new PluginRun(folder, quest("Digger", "miner", 1, 0, "numberOfBlocks: 2", "blocks: STONE"),
                quest("Quarry", "break", 1, 0, "numberOfBlocks: 2", "blocks: STONE"),
                quest("Walk", "walk", 1, 0, "numberOfBlocks: 2"),
                quest("Hunt", "kill", 1, 0, "numberOfKills: 2", "entities: ZOMBIE"));
        Path quests = folder.resolve("plugins/FapulousQuests/Quests");
        assertTrue(new String(Files.readAllBytes(quests.resolve("Quarry.yml"))).contains("questType: miner"));
        assertTrue(new String(Files.readAllBytes(quests.resolve("Walk.yml"))).contains("questType: explorer"));
        assertTrue(new String(Files.readAllBytes(quests.resolve("Hunt.yml"))).contains("questType: warrior"));
    }

    /**
     * Rows cover difficulty 9, a warrior quest without numberOfKills, a miner quest given
     * deliverItems, an unknown extra key, and builder materials PISTON and WHEAT, which the
     * progress tests count for engineer and farmer quests. Keys joined by ";" become separate
     * lines.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "explorer | 9 | numberOfBlocks: 5                     | numberOfBlocks",
        "warrior  | 1 | entities: ZOMBIE                      | entities",
        "miner    | 1 | deliverItems: STONE x1                | deliverItems",
        "explorer | 1 | numberOfBlocks: 5;color: red          | color",
        "builder  | 1 | numberOfPlacedBlocks: 2;materials: PISTON | materials",
        "builder  | 1 | numberOfPlacedBlocks: 2;materials: WHEAT  | materials"})
    void aMistakeInAQuestFileNamesTheFileAndKeyAndLoadsOnlyTheOtherFiles(String type, int difficulty, String keys,
            String key) throws Exception {
        // Walk is read before Bad
        PluginRun run = new PluginRun(folder, WALK, quest("Bad", type, difficulty, 0, keys.split(";")));
        assertTrue(run.server.getConsoleSender().getMessages()
                .contains("[FQuests] You made a mistake inside the file Bad in " + key));
        // Bad is not loaded, so Walk is Steve's only quest.
        assertEquals("[FQuests] 'Walk' id, ongoing, progress: 0/10 (Explorer)", run.quests());
    }

    @Test
    void aMistakeAfterTheRewardXpDropsThatQuestToo() throws Exception {
        // "two" is not a number, and the whole quest is dropped though its xp of 10 was read
        // without error.
        String bad = quest("Bad", "explorer", 1, 0, "numberOfBlocks: 5").replace("DIAMOND: 2", "DIAMOND: two");
        PluginRun run = new PluginRun(folder, bad);
        assertTrue(run.server.getConsoleSender().getMessages()
                .contains("[FQuests] You made a mistake inside the file Bad in rewards.items.DIAMOND"));
        assertEquals("[FQuests] There are no quests on this server", run.quests());
    }

    @Test
    void stopSavesEachPlayersQuestsAndTheNextStartRestoresThem() throws Exception {
        PluginRun run = new PluginRun(folder, WALK);
        // 3 + 4 = 7 blocks, saved as 7.0; the second run writes no quest files but reads the
        // Walk.yml left in the folder and restores the saved 7.
        run.walk(3, 4);
        run.plugin.disable();
        assertTrue(run.server.getConsoleSender().getMessages().contains("[FQuests] Plugin disabled!!"));
        assertTrue(run.file("playersQuests.yml").contains(
                "PlayersQuests:\n  Steve:\n    Walk:\n      status: ongoing\n      progress: 7.0\n      availableDate: "));

        assertEquals("[FQuests] 'Walk' id, ongoing, progress: 7/10 (Explorer)", new PluginRun(folder).quests());
    }

    @Test
    void aJoiningPlayerGetsEveryQuestHeLacks() throws Exception {
        // Alex's saved 4.0 on Walk is kept, and Dig, missing from his entry, is added at 0, two
        // lines in all.
        writePlayersQuests(entry("Alex", "Walk", "ongoing", "4.0", "01-01-2020 00:00:00"));
        PluginRun run = new PluginRun(folder, WALK, quest("Dig", "miner", 1, 0, "numberOfBlocks: 4", "blocks: STONE"));
        Player alex = run.server.join("Alex");
        String quests = run.quests(alex);
        assertTrue(quests.contains("'Walk' id, ongoing, progress: 4/10 (Explorer)"));
        assertTrue(quests.contains("'Dig' id, ongoing, progress: 0/4 (Miner)"));
        assertEquals(2, quests.split("\n").length);
    }

    @Test
    void anEntryWhoseQuestNoLongerExistsIsDropped() throws Exception {
        // Gone has no quest file, so its entry is removed from the saved file during the start,
        // before any command.
        writePlayersQuests(entry("Steve", "Gone", "ongoing", "4.0", "01-01-2020 00:00:00"));
        PluginRun run = new PluginRun(folder, WALK);
        assertFalse(run.file("playersQuests.yml").contains("Gone"));
        assertEquals("[FQuests] 'Walk' id, ongoing, progress: 0/10 (Explorer)", run.quests());
    }

    @Test
    void aBadlyFormattedDateStopsTheStart() throws Exception {
        // "tomorrow" is not a date of that form, so the start fails with a RuntimeException naming
        // playersQuests.yml.
        writePlayersQuests(entry("Steve", "Walk", "ongoing", "4.0", "tomorrow"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> new PluginRun(folder, WALK));
        assertTrue(e.getMessage().contains("There is a date bad formatted in playersQuests.yml"));
    }

    @Test
    void aWaitingQuestIsOngoingAgainOnceItsDateHasPassed() throws Exception {
        // Walk's 2020 date has passed, so it is ongoing again and counts the 3-block walk;
        // Stroll's 2099 date has not, so it stays waiting and its full date and time are shown.
        writePlayersQuests(entry("Steve", "Walk", "waiting", "0.0", "01-01-2020 00:00:00")
                + "    Stroll:\n      status: waiting\n      progress: 0.0\n      availableDate: 01-01-2099 00:00:00\n");
        PluginRun run = new PluginRun(folder, WALK, quest("Stroll", "explorer", 1, 0, "numberOfBlocks: 10"));
        run.walk(3, 0);
        String quests = run.quests();
        assertTrue(quests.contains("'Walk' id, ongoing, progress: 3/10 (Explorer)"));
        assertTrue(quests.contains("'Stroll' id, available on 01-01-2099 00:00:00"));
    }
}
