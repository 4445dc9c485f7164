/*
 * Builds a server over a test folder, writes the given quest texts as YAML files into
 * plugins/FapulousQuests/Quests, loads the compiled plugin from target/classes, enables it and
 * joins Steve, all in the constructor. Helpers then feed that running plugin: command and console
 * return just the messages new since the call, quests and id read a player's /fq quests listing,
 * and walk and event pass Bukkit events to the plugin manager. quest builds the quest YAML that
 * every test class writes.
 */
package talrivan.fapulousquests;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerMoveEvent;

/** The plugin as the stand-in server loads it from target/classes, over its own folder, with Steve online. */
class PluginRun {
    final Path folder;
    final Server server;
    /**
     * Kept as the plugin's own class so tests can call its methods, such as disable.
     */
    final TalrivanQuests plugin;
    final Player steve;

    // One quest of each type, each with its own target; Walk is of the highest difficulty
    static final String[] EACH_TYPE = {quest("Walk", "explorer", 5, 0, "numberOfBlocks: 10"),
        quest("Hunt", "warrior", 2, 0, "numberOfKills: 2", "entities: ZOMBIE"),
        quest("Farm", "farmer", 3, 0, "numberOfPlants: 3", "plants: WHEAT"),
        quest("Dig", "miner", 4, 0, "numberOfBlocks: 4", "blocks: STONE"),
        quest("Craft", "crafter", 1, 0, "numberOfCrafts: 5", "itemsToCraft: BREAD"),
        quest("Wire", "engineer", 1, 0, "numberOfPlacedBlocks: 6", "materials: PISTON"),
        quest("Feed", "pet", 1, 0, "numberOfFeed: 7", "animals: WOLF", "food: BEEF"),
        quest("Breed", "vet", 1, 0, "numberOfBreed: 8", "animals: COW"),
        quest("Build", "builder", 1, 0, "numberOfPlacedBlocks: 9", "materials: BRICKS"),
        quest("Brew", "wizard", 1, 0, "numberOfIngredients: 11", "ingredients: NETHER_WART"),
        quest("Deal", "dealer", 1, 0, "deliverItems: DIAMOND x1")};

    PluginRun(Path folder, String... questFiles) throws Exception {
        this.folder = folder;
        Path quests = Files.createDirectories(folder.resolve("plugins/FapulousQuests/Quests"));
        // Each text is saved under the name before its first colon, so a text starting "Walk:"
        // becomes Walk.yml; all are written before the plugin is enabled.
        for (String file : questFiles)
            Files.write(quests.resolve(file.substring(0, file.indexOf(':')) + ".yml"), file.getBytes());
        // Creating the server also makes its plugins folder.
        server = new Server(folder.toFile());
        plugin = (TalrivanQuests) server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
        // Steve joins after the plugin is enabled, so the plugin gets his join event.
        steve = server.join("Steve");
    }

    // A quest file with the keys of its type, and 10 XP and 2 diamonds as reward
    static String quest(String name, String type, int difficulty, int resetEachNDays, String... keys) {
        // For example quest("Walk", "explorer", 5, 0, "numberOfBlocks: 10") gives Walk: with
        // description "the Walk quest", resetEachNDays 0, questType explorer, difficultyLevel 5,
        // the key indented two spaces, then the rewards block.
        StringBuilder yaml = new StringBuilder(name + ":\n  description: the " + name + " quest\n  resetEachNDays: "
                + resetEachNDays + "\n  questType: " + type + "\n  difficultyLevel: " + difficulty + "\n");
        for (String key : keys)
            yaml.append("  ").append(key).append("\n");
        return yaml + "  rewards:\n    xp: 10\n    items:\n      DIAMOND: 2\n";
    }

    static void write(Path file, String text) throws Exception {
        // Parent folders are made first, so a file can go into a folder that does not exist yet.
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes());
    }

    String file(String name) throws Exception {
        // Reads a file of the plugin's folder by its name there, e.g. playersQuests.yml.
        return new String(Files.readAllBytes(folder.resolve("plugins/FapulousQuests/" + name)));
    }

    // What a player is told in answer to a command line
    List<String> command(Player player, String line) {
        // The count before dispatching marks where this command's answers begin; the copy keeps
        // the result apart from later messages.
        int seen = player.getMessages().size();
        server.dispatchCommand(player, line);
        return new ArrayList<>(player.getMessages().subList(seen, player.getMessages().size()));
    }

    List<String> console(String line) {
        // The console keeps one message list across calls, so the same size trick picks out this
        // line's answers.
        List<String> messages = server.getConsoleSender().getMessages();
        int seen = messages.size();
        server.dispatchCommand(server.getConsoleSender(), line);
        return new ArrayList<>(messages.subList(seen, messages.size()));
    }

    // The player's "/fq quests" lines, ids left out
    String quests(Player player) {
        // Ids differ between runs, so "id: 12" becomes "id" and listings can be compared as plain
        // text.
        return String.join("\n", command(player, "fq quests")).replaceAll("id: \\d+", "id");
    }

    String quests() {
        return quests(steve);
    }

    int id(String questName) {
        String line = String.join("\n", command(steve, "fq quests"));
        // The whole listing is replaced by the digits after the named quest; with no such quest
        // the text is left as it was and parseInt throws NumberFormatException.
        return Integer.parseInt(line.replaceAll("(?s).*'" + questName + "' id: (\\d+).*", "$1"));
    }

    void event(Event event) {
        server.getPluginManager().callEvent(event);
    }

    void walk(double x, double z) {
        // Reports a move from Steve's current location to (x, 64, z) in his world.
        event(new PlayerMoveEvent(steve, steve.getLocation(), new Location(steve.getWorld(), x, 64, z)));
    }
}
