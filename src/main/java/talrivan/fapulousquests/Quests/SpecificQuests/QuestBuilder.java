/*
 * Defines a block-placing quest with a target count of placed blocks and an optional whitelist of
 * materials. validateElements filters each placed block against the whitelist, and checkProgress
 * compares the running tally to the target. Materials from QuestEngineer.engineerMaterials() and
 * QuestFarmer.plantMaterials() are refused, so a builder whitelist never shares a material with
 * those two quest kinds.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestBuilder extends Quest {
    private List<Material> materials;
    private int numberOfPlacedBlocks;

    public QuestBuilder(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfPlacedBlocks) {
        super(name, description, resetEachNDays, QuestTypeEnum.BUILDER, difficultyLevel);

        this.numberOfPlacedBlocks = numberOfPlacedBlocks;
        this.materials = new ArrayList<>();
    }

    /**
     * Throws IllegalArgumentException for null or for any engineer or farmer material; both of
     * those lists are rebuilt on every call, and duplicates are stored as given.
     */
    public void addMaterial(Material material) {
        if (material == null ||
                QuestEngineer.engineerMaterials().contains(material) ||
                QuestFarmer.plantMaterials().contains(material)) {
            throw new IllegalArgumentException();
        }

        materials.add(material);
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public int getNumberOfPlacedBlocks() {
        return numberOfPlacedBlocks;
    }

    public void setNumberOfPlacedBlocks(int numberOfPlacedBlocks) {
        this.numberOfPlacedBlocks = numberOfPlacedBlocks;
    }

    @Override
    public String maxProgressString() {
        // The empty string makes the int join as text, because an int cannot be added to a
        // ChatColor; a target of 64 gives 64, then gold colour, then " (Builder)".
        return getNumberOfPlacedBlocks() + "" + ChatColor.GOLD + " (Builder)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfPlacedBlocks();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the placed Material, or the cast throws; an empty whitelist accepts
        // every material.
        Material material = (Material) elements[0];

        return this.materials.size() == 0 || this.materials.contains(material);
    }
}
