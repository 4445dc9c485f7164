/*
 * Describes a mining quest with a positive target of broken blocks and an optional list of block
 * types that count. validateElements filters each broken block, and checkProgress compares the
 * tally to the target.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestMiner extends Quest {
    private int numberOfBlocks;
    private List<Material> typesOfBlock;

    /**
     * Leaves numberOfBlocks at 0, a value that setNumberOfBlocks itself would reject.
     */
    public QuestMiner(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.MINER, difficultyLevel);

        this.typesOfBlock = new ArrayList<>();
    }

    public QuestMiner(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBlocks) {
        this(name, description, resetEachNDays, difficultyLevel);

        // Goes through the setter, so a target of 0 or below throws IllegalArgumentException here.
        setNumberOfBlocks(numberOfBlocks);
        this.typesOfBlock = new ArrayList<>();
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }

    /**
     * Only positive targets are stored; anything else throws and leaves the old value unchanged.
     */
    public void setNumberOfBlocks(int numberOfBlocks) {
        if (numberOfBlocks > 0) {
            this.numberOfBlocks = numberOfBlocks;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Null throws IllegalArgumentException; any other material, duplicates included, is appended.
     */
    public void addTypeOfBlock(Material typeOfBlock) {
        if (typeOfBlock != null) {
            this.typesOfBlock.add(typeOfBlock);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public List<Material> getTypesOfBlock() {
        return typesOfBlock;
    }

    @Override
    public String maxProgressString() {
        return getNumberOfBlocks()+ "" + ChatColor.DARK_GRAY + " (Miner)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfBlocks();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the broken block's Material; an empty list accepts every block.
        Material material = (Material) elements[0];

        return this.typesOfBlock.size() == 0 || this.typesOfBlock.contains(material);
    }
}
