/*
 * Tracks one player's run of one quest: its status, its accumulated progress and the date it next
 * becomes available. addProgress adds to the total, and once the quest's checkProgress accepts it,
 * closeQuest announces completion, plays effects, marks the quest ENDED and resets progress,
 * taking items for dealer quests. endQuest later hands out the item and XP rewards and schedules
 * the next run from resetEachNDays. checkAvailability turns WAITING back into ONGOING once that
 * date is reached. The player is looked up on the server by stored name every time they are
 * needed.
 */
package talrivan.fapulousquests.PlayerQuest;

import talrivan.fapulousquests.DefaultMessages;
import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestManager;
import talrivan.fapulousquests.Quests.QuestReward;
import talrivan.fapulousquests.Quests.QuestTypeEnum;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestDealer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerQuest {
    private Quest quest;
    private String playerName;
    private PlayerQuestStatus status;
    private double progress;
    private Date availableDate;

    public PlayerQuest(String playerName, Quest quest) {
        this.playerName = playerName;
        this.quest = quest;
        this.status = PlayerQuestStatus.ONGOING;
        this.progress = 0.0;
        this.availableDate = new Date(); // Available right now
    }

    public PlayerQuest(String playerName, Quest quest, PlayerQuestStatus status, double progress, Date availableDate) {
        this.playerName = playerName;
        this.quest = quest;
        this.status = status;
        this.progress = progress;
        this.availableDate = availableDate;
    }

    /**
     * Adds the amount to the current time in the given Calendar unit; for example, Calendar.DATE
     * with 3 gives now plus three days at the same time of day.
     */
    private void setAvailableDate(int addType, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(addType, amount);
        this.availableDate = cal.getTime();
    }

    public void endQuest() {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        int resetEachNDays = this.quest.getResetEachNDays();
        // Zero makes the quest repeatable at once, a positive N makes it wait N days, and a
        // negative value pushes availability 100 years ahead.
        if(resetEachNDays == 0) {
            this.status = PlayerQuestStatus.ONGOING;
        } else {
            this.status = PlayerQuestStatus.WAITING;
            if(resetEachNDays > 0) {
                setAvailableDate(Calendar.DATE, this.quest.getResetEachNDays());
            } else {
                setAvailableDate(Calendar.YEAR, 100);
            }
        }
        QuestReward qr = this.quest.getReward();
        // Reward items are dropped at the player's location
        for (ItemStack elem: qr.getRewardItems()) {
            // Each reward stack is dropped into the world at the player's current location rather
            // than placed in their inventory.
            plugin.getServer().getPlayer(this.playerName).getLocation().getWorld().dropItem(
                    plugin.getServer().getPlayer(this.playerName).getLocation(), elem);
        }
        plugin.getServer().getPlayer(this.playerName).giveExp(qr.getRewardXP());
        plugin.getServer().getPlayer(this.playerName).sendMessage(DefaultMessages.rewardsCommand(this.quest.getReward()));
    }

    private void closeQuest() {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        QuestManager qm = plugin.getQuestManager();
        Player player = plugin.getServer().getPlayer(this.playerName);
        player.sendMessage(DefaultMessages.completedQuest(this.quest.getName()));
        player.sendMessage(DefaultMessages.getRewards());
        qm.playParticleSoundEffect(player, this.quest.getDifficultyLevel());
        this.status = PlayerQuestStatus.ENDED;
        // Progress is reset here so that the next run, after endQuest reschedules it, starts from
        // zero.
        this.progress = 0.0;
        // The cast relies on every quest typed DEALER being a QuestDealer instance.
        if(this.quest.getQuestType() == QuestTypeEnum.DEALER) {
            ((QuestDealer) this.quest).takeItemsFromPlayer(player);
        }
    }

    public boolean checkAvailability() {
        Date todayDate = new Date();
        // compareTo >= 0 means now is at or after availableDate. Only WAITING is changed, so an
        // ENDED quest stays ENDED and this returns false for it.
        if(todayDate.compareTo(this.availableDate) >= 0 && this.status == PlayerQuestStatus.WAITING) {
            this.status = PlayerQuestStatus.ONGOING;
        }
        return this.status == PlayerQuestStatus.ONGOING;
    }

    public Quest getQuest() {
        return quest;
    }

    public void setQuest(Quest quest) {
        this.quest = quest;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public PlayerQuestStatus getStatus() {
        return status;
    }

    public void setStatus(PlayerQuestStatus status) {
        this.status = status;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void addProgress(double plusProgress) {
        this.progress += plusProgress;
        // The quest decides completion from the running total, so closeQuest runs on the call that
        // first reaches the target.
        if(this.quest.checkProgress(this.progress)) {
            closeQuest();
        }
    }

    public Date getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(Date availableDate) {
        this.availableDate = availableDate;
    }

    @Override
    public String toString() {
        // Day-month-year with a 24-hour clock, used only for the WAITING message.
        SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String rootString = DefaultMessages.tag() + this.quest.nameIdString();
        // If it's waiting, returning its deadline (when it will start)
        if(this.status == PlayerQuestStatus.WAITING) {
            return rootString + ", available on " + ChatColor.YELLOW + formatDate.format(this.availableDate);
        } else if (this.status == PlayerQuestStatus.ENDED){
            return rootString + ", ended, " + ChatColor.BOLD + "'/fq rewards'" + ChatColor.RESET + ChatColor.WHITE +
                    " to get your rewards";
        }
        // If is ongoing
        rootString += ", ongoing, progress: " + ChatColor.YELLOW + (int)this.progress + "/" +
                this.quest.maxProgressString();
        return rootString;
    }
}
