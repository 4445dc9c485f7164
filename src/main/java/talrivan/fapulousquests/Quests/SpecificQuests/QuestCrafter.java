/*
 * Describes a crafting quest with a required number of crafts and an optional list of item
 * materials that count. validateElements filters each crafted item and checkProgress compares the
 * tally to the target. The three-argument constructor leaves the target at 0, which any
 * non-negative progress meets.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestCrafter extends Quest {
    private int numberOfCrafts;
    private List<Material> itemsToCraft;

    public QuestCrafter(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.CRAFTER, difficultyLevel);

        this.numberOfCrafts = 0;
        this.itemsToCraft = new ArrayList<>();
    }

    public QuestCrafter(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfCrafts) {
        this(name, description, resetEachNDays, difficultyLevel);

        this.numberOfCrafts = numberOfCrafts;
    }

    /**
     * Null throws IllegalArgumentException; any other material, duplicates included, is appended.
     */
    public void addItemToCraft(Material item) {
        if (item != null) {
            this.itemsToCraft.add(item);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public List<Material> getItemsToCraft() {
        return itemsToCraft;
    }

    /**
     * Returns the required number of crafts, not the crafts done so far.
     */
    public int getNumberOfCraftedItems() {
        return numberOfCrafts;
    }

    public void setNumberOfCraftedItems(int numberOfCrafts) {
        this.numberOfCrafts = numberOfCrafts;
    }

    @Override
    public String maxProgressString() {
        // The empty string forces text joining before the ChatColor is appended.
        return getNumberOfCraftedItems() + "" + ChatColor.DARK_AQUA + " (Crafter)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfCraftedItems();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the crafted Material; with an empty list every crafted item counts.
        Material craftedItem = (Material) elements[0];
        return this.itemsToCraft.size() == 0 || this.itemsToCraft.contains(craftedItem);
    }
}
