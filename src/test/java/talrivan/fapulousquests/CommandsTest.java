/*
 * Checks the plugin's /fq commands as Steve and the console see them, each test over a fresh
 * server folder. Every test starts from the same four quests: three explorer quests of five blocks
 * that reset after 0, 2 and -1 days, and a dealer quest asking for five iron ingots and two
 * emeralds. Tests drive the plugin through PluginRun, whose command and console return only the
 * messages one command line produced. They then compare those lines, or the player's inventory,
 * experience and dropped items.
 */
package talrivan.fapulousquests;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talrivan.fapulousquests.PluginRun.quest;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    /**
     * JUnit gives each test its own empty folder, so quest files and playersQuests.yml never carry
     * over from one test to the next.
     */
    @TempDir
    Path folder;

    private PluginRun run;

    @BeforeEach
    void start() throws Exception {
        // All three explorer quests share the 5-block target, so a single 5-block walk ends Walk,
        // Rest and Once together; their reset days (0, 2, -1) only differ once rewards are taken.
        run = new PluginRun(folder, quest("Walk", "explorer", 1, 0, "numberOfBlocks: 5"),
                quest("Rest", "explorer", 1, 2, "numberOfBlocks: 5"),
                quest("Once", "explorer", 1, -1, "numberOfBlocks: 5"),
                quest("Deal", "dealer", 1, 0, "deliverItems: IRON_INGOT x5,EMERALD x2"));
    }

    @Test
    void fqListsTheCommands() {
        List<String> messages = run.command(run.steve, "fq");
        // Nine lines: a heading, then lines such as the rewards entry checked below.
        assertEquals(9, messages.size());
        assertEquals("[FQuests] Here are some commands for you:", messages.get(0));
        assertEquals("[FQuests] '/fq rewards' get your rewards from ended quests", messages.get(1));
    }

    @Test
    void reloadReadsTheQuestFilesAgainAndKeepsTheProgress() throws Exception {
        // Walking 5 blocks ends the three explorer quests; the listing taken before and after the
        // console's reload must match, status and progress included.
        run.walk(5, 0);
        String ended = run.quests();
        assertTrue(run.console("fq reload").contains("[FQuests] Quests reloaded!!"));
        assertEquals(ended, run.quests());
        // Taking rewards restarts Walk and leaves Rest and Once waiting, and the next 2-block walk
        // gives Walk 2/5, so the second reload is checked against a mix of statuses.
        run.command(run.steve, "fq rewards");
        run.walk(2, 0);
        String ongoingAndWaiting = run.quests();
        // A quest file added while the plugin runs appears only after the reload, at the end of
        // Steve's list with progress 0.
        PluginRun.write(folder.resolve("plugins/FapulousQuests/Quests/Dig.yml"),
                quest("Dig", "miner", 1, 0, "numberOfBlocks: 4", "blocks: STONE"));
        // A player may reload too, and is told exactly one line.
        assertEquals(singletonList("[FQuests] Quests reloaded!!"), run.command(run.steve, "fq reload"));
        assertEquals(ongoingAndWaiting + "\n[FQuests] 'Dig' id, ongoing, progress: 0/4 (Miner)", run.quests());
    }

    @Test
    void questsListsThePlayersQuestsOfEachStatus() {
        // After 2 blocks all four quests are still ongoing, one line each.
        run.walk(2, 0);
        String quests = run.quests();
        assertEquals(4, quests.split("\n").length);
        assertTrue(quests.contains("'Walk' id, ongoing, progress: 2/5 (Explorer)"));
        // 3 more blocks make 5 and end the three explorer quests; the dealer quest stays ongoing,
        // as walking does not count for it.
        run.walk(3, 0);
        List<String> ended = run.command(run.steve, "fq quests ended");
        assertEquals(3, ended.size());
        assertTrue(ended.get(0).endsWith(", ended, '/fq rewards' to get your rewards"));
        assertEquals(1, run.command(run.steve, "fq quests ongoing").size());
        assertEquals(singletonList("[FQuests] There are no quests of that status"), run.command(run.steve, "fq quests waiting"));
    }

    @Test
    void anIdShowsThatQuestsNameAndDescription() {
        // The quest's number, read from the listing, works as the only word after fq.
        assertEquals(singletonList("[FQuests] Rest: the Rest quest"), run.command(run.steve, "fq " + run.id("Rest")));
    }

    @Test
    void wrongWordsAreAnswered() {
        String questsHint = "[FQuests] Did you mean '/fq quests <ongoing/ended/waiting>' ?";
        String noSuchCommand = "[FQuests] That command does not exist, write '/fq' to see the existent commands";
        // An extra or unknown word after quests or rewards gets that command's hint; an unknown
        // word, or a number no quest has, gets the general answer.
        assertEquals(singletonList(questsHint), run.command(run.steve, "fq quests done"));
        assertEquals(singletonList(questsHint), run.command(run.steve, "fq quests ongoing now"));
        assertEquals(singletonList("[FQuests] Did you mean '/fq rewards' ?"), run.command(run.steve, "fq rewards now"));
        assertEquals(singletonList(noSuchCommand), run.command(run.steve, "fq hello"));
        assertEquals(singletonList(noSuchCommand), run.command(run.steve, "fq 99999"));
    }

    @Test
    void dealerTakesExactlyTheQuestsItemsAcrossStacks() {
        // The quest needs 5 iron and 2 emeralds. The enchanted stack in slot 0 is left whole, so
        // iron comes from slot 1 (all 3) then slot 2 (2 of 4, leaving 2); the emeralds all come
        // from slot 5, leaving slot 6's single one.
        PlayerInventory inventory = run.steve.getInventory();
        ItemStack enchanted = new ItemStack(Material.IRON_INGOT, 5);
        enchanted.addEnchantment(Enchantment.SILK_TOUCH, 1);
        inventory.setItem(0, enchanted);
        inventory.setItem(1, new ItemStack(Material.IRON_INGOT, 3));
        inventory.setItem(2, new ItemStack(Material.IRON_INGOT, 4));
        inventory.setItem(5, new ItemStack(Material.EMERALD, 2));
        inventory.setItem(6, new ItemStack(Material.EMERALD, 1));

        assertTrue(run.command(run.steve, "fq dealer").contains("[FQuests] Quest 'Deal' completed!!"));
        assertEquals(5, inventory.getItem(0).getAmount());
        assertNull(inventory.getItem(1));
        assertEquals(2, inventory.getItem(2).getAmount());
        assertNull(inventory.getItem(5));
        assertEquals(1, inventory.getItem(6).getAmount());
    }

    @Test
    void dealerWithoutTheItemsCompletesNothing() {
        // Five iron ingots but only one of two emeralds: nothing is delivered and the iron stack
        // keeps all 5.
        run.steve.getInventory().setItem(1, new ItemStack(Material.IRON_INGOT, 5));
        run.steve.getInventory().setItem(2, new ItemStack(Material.EMERALD, 1));
        assertEquals(singletonList("[FQuests] You don't have enough items to deliver to the available quests of type Dealer"),
                run.command(run.steve, "fq dealer"));
        assertEquals(5, run.steve.getInventory().getItem(1).getAmount());
    }

    @Test
    void rewardsGiveEachEndedQuestsRewardAndResetIt() {
        // Three quests ended, so three reward lines, 3 × 10 = 30 XP and three dropped stacks of 2
        // diamonds.
        run.walk(5, 0);
        List<String> messages = run.command(run.steve, "fq rewards");
        assertEquals(asList("[FQuests] You received DIAMOND x2 and 10XP", "[FQuests] You received DIAMOND x2 and 10XP",
                "[FQuests] You received DIAMOND x2 and 10XP"), messages);
        assertEquals(30, run.steve.getTotalExperience());
        assertEquals(3, run.steve.getWorld().getDroppedItems().size());
        assertEquals(Material.DIAMOND, run.steve.getWorld().getDroppedItems().get(0).getType());
        assertEquals(2, run.steve.getWorld().getDroppedItems().get(0).getAmount());

        // Rest (2 days) is due two days from today in dd-MM-yyyy, Once (-1) in the year 100 years
        // from now, and Walk (0) is ongoing again from 0.
        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DATE, 2);
        String in100Years = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 100);
        String quests = run.quests();
        assertTrue(quests.contains("'Walk' id, ongoing, progress: 0/5 (Explorer)"));
        assertTrue(quests.contains("'Rest' id, available on " + new SimpleDateFormat("dd-MM-yyyy").format(inTwoDays.getTime())));
        assertTrue(quests.matches("(?s).*'Once' id, available on \\d\\d-\\d\\d-" + in100Years + ".*"));
        // With no ended quest left, a second rewards command sends nothing.
        assertTrue(run.command(run.steve, "fq rewards").isEmpty());
    }

    @Test
    void theConsoleCannotUseAPlayersCommand() {
        assertEquals(singletonList("[FQuests] You must be a player to use this command"), run.console("fq quests"));
    }
}
