/*
 * Holds every player's PlayerQuest entries in one flat list, matched by player name.
 * setPlayerMissingQuests adds a fresh ongoing entry for each configured quest the player lacks,
 * matched by quest id. The lookups filter by name, status, type and availability, and progress is
 * routed by quest name and player name. endPlayerQuests pays out rewards for ENDED entries. Each
 * call scans the whole list.
 */
package talrivan.fapulousquests.PlayerQuest;

import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestManager;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlayersQuestsManager {

    private List<PlayerQuest> playersQuests;

    public PlayersQuestsManager() {
        this.playersQuests = new ArrayList<>();
    }

    public List<PlayerQuest> getPlayersQuests() {
        return playersQuests;
    }



    /**
     * This lookup has a side effect: checkAvailability turns any WAITING entry whose date has
     * passed into ONGOING. Because && short-circuits, only quests of the requested type are
     * checked, and validateElements runs only on entries that are available. args is passed
     * unchanged to the quest's validateElements.
     */
    public List<PlayerQuest> getAvailablePlayerQuests(QuestTypeEnum questType, Player player, Object ...args) {
        List<PlayerQuest> playerQuests = getPlayerQuests(player);
        List<PlayerQuest> resPlayerQuests = new ArrayList<>();
        for(PlayerQuest elem : playerQuests) {
            Quest quest = elem.getQuest();
            if(quest.getQuestType().equals(questType) && elem.checkAvailability()
                && quest.validateElements(args)) {
                resPlayerQuests.add(elem);
            }
        }
        return resPlayerQuests;
    }

    // Doesn't check if available !
    public List<PlayerQuest> getPlayerQuests(Player player) {
        String name = player.getName();
        List<PlayerQuest> playerQuests = new ArrayList<>();
        for(PlayerQuest elem : this.playersQuests) {
            if(elem.getPlayerName().equals(name)) {
                playerQuests.add(elem);
            }
        }
        return playerQuests;
    }

    // Doesn't check if available
    public List<PlayerQuest> getPlayerQuests(Player player, PlayerQuestStatus wantedStatus) {
        String name = player.getName();
        List<PlayerQuest> playerQuests = new ArrayList<>();
        for(PlayerQuest elem : this.playersQuests) {
            if(elem.getPlayerName().equals(name) && elem.getStatus() == wantedStatus) {
                playerQuests.add(elem);
            }
        }
        return playerQuests;
    }

    public void setPlayerMissingQuests(Player player) {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        QuestManager questManager = plugin.getQuestManager();
        for(Quest quest : questManager.getQuests()) {
            // The id check keeps repeated calls, for example at each join, from adding duplicate
            // entries.
            if(!playerHasQuest(player, quest)) {
                addPlayerQuest(player, quest);
            }
        }
    }

    public boolean playerHasQuest(Player player, Quest quest) {
        for(PlayerQuest pq : this.playersQuests) {
            if(pq.getPlayerName().equals(player.getName()) && pq.getQuest().getId() == quest.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike setPlayerMissingQuests, this adds without checking whether the player already has the
     * quest.
     */
    public void addPlayerQuest(PlayerQuest playerQuest) {
        this.playersQuests.add(playerQuest);
    }

    public void addPlayerQuest(Player player, Quest quest) {
        PlayerQuest newPlayerQuest = new PlayerQuest(player.getName(), quest);
        this.playersQuests.add(newPlayerQuest);
    }

    /**
     * Entries are matched by quest name and player name rather than by the object passed in, so
     * every entry sharing both names receives the progress.
     */
    public void addProgressToPlayerQuest(double plusProgress, PlayerQuest playerQuest) {
        String questName = playerQuest.getQuest().getName();
        String playerName = playerQuest.getPlayerName();
        for(PlayerQuest elem : this.playersQuests) {
            if(elem.getQuest().getName().equals(questName) && elem.getPlayerName().equals(playerName)) {
                // addProgress can complete the quest and run its closing effects immediately.
                elem.addProgress(plusProgress);
            }
        }
    }

    public void endPlayerQuests(Player player) {
        String playerName = player.getName();
        for(PlayerQuest elem : this.playersQuests) {
            if(elem.getPlayerName().equals(playerName) && elem.getStatus().equals(PlayerQuestStatus.ENDED)) {
                // endQuest sets the status to ONGOING or WAITING, so the same entry is not
                // rewarded again by a later call.
                elem.endQuest();
            }
        }
    }

    public List<String> getPlayerQuestsToString(Player player) {
        List<PlayerQuest> quests = this.getPlayerQuests(player);
        List<String> messages = new ArrayList<>();
        for (PlayerQuest elem: quests) {
            // Each line uses PlayerQuest.toString, whose format depends on the entry's status.
            messages.add(elem.toString());
        }
        return messages;
    }

    public List<String> getPlayerQuestsToString(Player player, PlayerQuestStatus wantedStatus) {
        List<PlayerQuest> quests = this.getPlayerQuests(player, wantedStatus);
        List<String> messages = new ArrayList<>();
        for (PlayerQuest elem: quests) {
            messages.add(elem.toString());
        }
        return messages;
    }
}
