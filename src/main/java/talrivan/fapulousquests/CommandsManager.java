/*
 * Handles the plugin's command by dispatching on its arguments: a lone "reload" rebuilds the quest
 * data for any sender, no arguments prints the help lines, and anything else requires a player.
 * For players, "rewards", "quests" with an optional status filter, and "dealer" are passed to the
 * players' quest manager. Any other first argument is read as a numeric quest id, and that quest's
 * description is looked up in the quest manager and sent back.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayerQuestStatus;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandsManager implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);

        // The reload check comes first, so "reload" works from the console as well as from
        // players; "reload" with an extra argument falls through to the player branch and ends in
        // the numeric-id case with a wrong-command reply.
        if (args.length == 1 && args[0].equals("reload")) {
            plugin.reloadQuests(sender);
        }
        else if (args.length == 0){
            for(String message : DefaultMessages.talrivanQuests())
                sender.sendMessage(message);
        }
        else if(sender instanceof  Player){
            Player player = (Player) sender;
            int length = args.length;
            switch (args[0]){
                case "rewards":
                    // "rewards" takes no further arguments; any extra one only prints a usage hint
                    // and hands out nothing.
                    if(length > 1) player.sendMessage(DefaultMessages.didYouMeanCommand("rewards"));
                    else plugin.getPlayersQuestsManager().endPlayerQuests(player);
                    break;
                case "quests":
                    List<String> messages = new ArrayList<>();
                    if(length == 1){
                        messages = plugin.getPlayersQuestsManager().getPlayerQuestsToString(player);
                        // An empty list from the manager is replaced by a single notice, so the
                        // player always gets at least one line back.
                        if(messages.size() == 0) messages.add(DefaultMessages.noQuestsMessage());
                    }
                    else if (length == 2){
                        switch (args[1]){
                            case "ongoing":
                                messages = plugin.getPlayersQuestsManager().getPlayerQuestsToString(player, PlayerQuestStatus.ONGOING);
                                break;
                            case "ended":
                                messages = plugin.getPlayersQuestsManager().getPlayerQuestsToString(player, PlayerQuestStatus.ENDED);
                                break;
                            case "waiting":
                                messages = plugin.getPlayersQuestsManager().getPlayerQuestsToString(player, PlayerQuestStatus.WAITING);
                                break;
                            default:
                                messages.add(DefaultMessages.didYouMeanCommand("quests <ongoing/ended/waiting>"));
                                break;
                        }
                        // The unknown-filter branch has already added its hint, so this notice
                        // only appears when a valid status filter matched no quests.
                        if(messages.size() == 0) messages.add(DefaultMessages.noQuestsStatusMessage());
                    }
                    else messages.add(DefaultMessages.didYouMeanCommand("quests <ongoing/ended/waiting>"));

                    for(String message : messages) player.sendMessage(message);
                    break;
                case "dealer":
                    // The player is passed both as the quest owner and as the value quests are
                    // matched against; each dealer quest returned gets 1.0 progress per command.
                    List<PlayerQuest> availableDealerPlayerQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.DEALER, player, player);
                    int size = availableDealerPlayerQuests.size();
                    if(size == 0) player.sendMessage(DefaultMessages.notEnoughDeliverItems());
                    else{
                        for(PlayerQuest pq : availableDealerPlayerQuests)
                            plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
                    }
                    break;
                default:
                    try{
                        // Non-numeric text such as "/fq abc" makes parseInt throw, and any
                        // exception from the lookup or the description is caught below, so every
                        // unrecognised subcommand ends in the same wrong-command reply.
                        int id = Integer.parseInt(args[0]);
                        Quest quest = plugin.getQuestManager().getQuest(id);
                        player.sendMessage(DefaultMessages.tag() + quest.descriptionString());
                    }
                    catch (Exception e){
                        player.sendMessage(DefaultMessages.wrongCommand());
                    }

            }
        }
        else sender.sendMessage(DefaultMessages.onlyPlayerIsAllowed());

        return false;
    }




}
