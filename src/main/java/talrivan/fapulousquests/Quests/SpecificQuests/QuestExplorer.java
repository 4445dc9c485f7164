/*
 * Describes a travel quest measured in blocks. checkProgress compares a distance tally to
 * numberOfBlocks, and validateElements accepts every call, so no movement is filtered out.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class QuestExplorer extends Quest {
    private int numberOfBlocks;

    /**
     * Leaves numberOfBlocks at 0, which any non-negative progress meets.
     */
    public QuestExplorer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.EXPLORER, difficultyLevel);
    }

    /**
     * Assigns the field directly, so unlike setNumberOfBlocks this constructor accepts a target of
     * zero or below.
     */
    public QuestExplorer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBlocks) {
        this(name, description, resetEachNDays, difficultyLevel);

        this.numberOfBlocks = numberOfBlocks;
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }

    public void setNumberOfBlocks(int numberOfBlocks) {
        // Only positive targets are stored; anything else throws IllegalArgumentException and
        // leaves the old value in place.
        if (numberOfBlocks > 0) {
            this.numberOfBlocks = numberOfBlocks;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        event.getPlayer();
    }

    @Override
    public String maxProgressString() {
        // The empty string forces text joining before the ChatColor is appended.
        return getNumberOfBlocks() + "" + ChatColor.DARK_GREEN + " (Explorer)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfBlocks();
    }

    @Override
    public boolean validateElements(Object... elements) {
        return true;
    }
}
