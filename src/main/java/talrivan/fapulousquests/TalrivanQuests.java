/*
 * Plugin entry point that owns the quest managers: it loads them from configuration, registers the
 * event listener and command handler, and saves player progress on disable and before every
 * reload.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.Config.ConfigManager;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.QuestManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class TalrivanQuests extends JavaPlugin {

    public ConfigManager cfgm;

    private QuestManager questManager;

    private PlayersQuestsManager playersQuestsManager;

    /**
     * Builds a fresh config manager and replaces both managers; the quest manager is created first
     * because the players' manager is built from it.
     */
    private void loadQuests(){
        cfgm = new ConfigManager();
        questManager = cfgm.setupQuestManager();
        playersQuestsManager = cfgm.setupPlayersQuestsManager(questManager);
    }

    @Override
    public void onEnable() {
        // Loaded before the listener and command are registered, since both read the managers
        // through the getters.
        loadQuests();

        EventsManager eventsManager = new EventsManager();
        getServer().getPluginManager().registerEvents(eventsManager, this);

        getCommand("fapulousquests").setExecutor(new CommandsManager());

        Bukkit.getConsoleSender().sendMessage(DefaultMessages.pluginEnabled());
    }

    @Override
    public void onDisable() {
        cfgm.savePlayersQuestsManager(this);
        Bukkit.getConsoleSender().sendMessage(DefaultMessages.pluginDisabled());
    }

    public void reloadQuests(CommandSender sender){
        // Saves current progress before loadQuests replaces the managers, so progress recorded
        // since the last save is not lost.
        cfgm.savePlayersQuestsManager(this);
        loadQuests();
        sender.sendMessage(DefaultMessages.pluginQuestsReloaded());
    }

    public PlayersQuestsManager getPlayersQuestsManager() {
        return playersQuestsManager;
    }

    public QuestManager getQuestManager() {
        return questManager;
    }

    public void disable(){
        Bukkit.getPluginManager().disablePlugin(this);
    }
}
