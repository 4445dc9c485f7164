// Starts the stand-in server in a fresh folder with the example quests, runs the built plugin on it as a server
// would, and prints what the plugin did. Run from the project's root with the plugin jar as argument (see README).
import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
    public static void main(String[] args) throws Exception {
        Path folder = Files.createTempDirectory("fapulousquests-server");
        Path quests = Files.createDirectories(folder.resolve("plugins/FapulousQuests/Quests"));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("example/Quests"))) {
            for (Path file : files)
                Files.copy(file, quests.resolve(file.getFileName()));
        }
        System.out.println("Server folder: " + folder);

        Server server = new Server(folder.toFile());
        JavaPlugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);

        Player steve = server.join("Steve");
        server.dispatchCommand(steve, "fq quests");
        // Steve walks 25 blocks east and 20 south: the Wanderer quest asks for 40
        server.getPluginManager().callEvent(new PlayerMoveEvent(steve, steve.getLocation(),
                new Location(steve.getWorld(), 25, 64, 20)));
        server.dispatchCommand(steve, "fq rewards");
        server.dispatchCommand(steve, "fq quests waiting");
        server.getPluginManager().disablePlugin(plugin);

        System.out.println("\nSteve received:");
        for (String message : steve.getMessages())
            System.out.println("  " + message);
        System.out.println("Steve's experience: " + steve.getTotalExperience() + ", sounds heard: " + steve.getSounds());
        for (ItemStack item : steve.getWorld().getDroppedItems())
            System.out.println("Dropped at Steve: " + item.getType() + " x" + item.getAmount());
        System.out.println("Particles spawned: " + steve.getWorld().getParticles());
        System.out.println("Wanderer.yml now reads: " + new String(Files.readAllBytes(quests.resolve("Wanderer.yml"))).split("\n")[3].trim());
        System.out.println("\nSaved playersQuests.yml:\n" + new String(Files.readAllBytes(folder.resolve("plugins/FapulousQuests/playersQuests.yml"))));
    }
}
