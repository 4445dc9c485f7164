/*
 * Defines a planting quest with a target count and an optional list of allowed plants, drawn from
 * plantMaterials(). QuestBuilder reads the same list to keep these materials out of builder
 * whitelists. validateElements filters each planted Material, and checkProgress compares the tally
 * to numberOfPlants. The three-argument constructor sets the target to 0.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestFarmer extends Quest {

    private List<Material> plants;
    private int numberOfPlants;

    public QuestFarmer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.FARMER, difficultyLevel);

        this.plants = new ArrayList<>();
        this.numberOfPlants = 0;
    }

    public QuestFarmer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfPlants) {
        this(name, description, resetEachNDays, difficultyLevel);

        this.numberOfPlants = numberOfPlants;
    }

    public void addPlant(Material plant) {
        // Null and unlisted materials both miss the contains check and throw
        // IllegalArgumentException.
        if (!plantMaterials().contains(plant)) {
            throw new IllegalArgumentException();
        }

        this.plants.add(plant);
    }

    /**
     * Returns a fixed set of 14 materials in a new list on every call, so callers may change it
     * without affecting the quest rules.
     */
    public static List<Material> plantMaterials() {
        List<Material> plantMaterials = new ArrayList<>();

        plantMaterials.add(Material.WHEAT);
        plantMaterials.add(Material.SUGAR_CANE);
        plantMaterials.add(Material.COCOA);
        plantMaterials.add(Material.PUMPKIN_STEM);
        plantMaterials.add(Material.MELON_STEM);
        plantMaterials.add(Material.BEETROOTS);
        plantMaterials.add(Material.POTATOES);
        plantMaterials.add(Material.CARROTS);
        plantMaterials.add(Material.SWEET_BERRY_BUSH);
        plantMaterials.add(Material.BAMBOO_SAPLING);
        plantMaterials.add(Material.KELP);
        plantMaterials.add(Material.BROWN_MUSHROOM);
        plantMaterials.add(Material.RED_MUSHROOM);
        plantMaterials.add(Material.FARMLAND);

        return plantMaterials;
    }

    public List<Material> getPlants() {
        return this.plants;
    }

    /**
     * Stores the given list object as is, without the membership check that addPlant applies;
     * later addPlant calls append to that same object.
     */
    public void setPlants(List<Material> plantables) {
        this.plants = plantables;
    }

    public int getNumberOfPlants() {
        return this.numberOfPlants;
    }

    public void setNumberOfPlants(int numberOfPlants) {
        this.numberOfPlants = numberOfPlants;
    }

    @Override
    public String maxProgressString() {
        // The empty string forces text joining before the ChatColor is appended.
        return getNumberOfPlants() + "" + ChatColor.GREEN + " (Farmer)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfPlants();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the planted Material; an empty list accepts every plant.
        Material material = (Material) elements[0];

        return this.plants.size() == 0 || this.plants.contains(material);
    }
}
