/*
 * Models a feeding quest with a target number of feedings, an optional list of animals and an
 * optional list of foods. animalFood() is the rule table: addAnimal accepts only its keys. addFood
 * accepts a material only if it is in the food list of an animal already added, so animals must be
 * added before their food. validateElements then checks the fed animal and the food against the
 * two lists separately.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class QuestPet extends Quest {

    private List<EntityType> animals;
    private List<Material> food;
    /**
     * Target number of feedings; only the five-argument constructor sets it, and the other
     * constructor leaves it at 0.
     */
    private int numberOfFeed;

    public QuestPet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.PET, difficultyLevel);

        this.numberOfFeed = 0;
        this.animals = new ArrayList<>();
        this.food = new ArrayList<>();
    }

    public QuestPet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numbersOfFeed) {
        this(name, description, resetEachNDays, difficultyLevel);

        this.numberOfFeed = numbersOfFeed;
    }

    // Only animals listed in animalFood() can be added
    public void addAnimal(EntityType animal) {
        if (!animalFood().containsKey(animal)) {
            throw new IllegalArgumentException();
        }

        this.animals.add(animal);
    }

    /**
     * Scans the added animals in order and stores the material once, on the first animal that eats
     * it. With no animals added, or none that eat it, IllegalArgumentException is thrown. get
     * never returns null here because addAnimal only admits keys of the table.
     */
    public void addFood(Material material) {
        for (EntityType animal :
                animals) {
            if (animalFood().get(animal).contains(material)) {
                this.food.add(material);
                return;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * Builds a new table on each call. CAT and OCELOT share one fixed-size list instance, and
     * DONKEY, MULE and HORSE share another.
     */
    public static HashMap<EntityType, List<Material>> animalFood() {
        HashMap<EntityType, List<Material>> animalFood = new HashMap<>();

        List<Material> catFood = Arrays.asList(Material.SALMON, Material.COD);

        animalFood.put(EntityType.CAT, catFood); // fish
        animalFood.put(EntityType.WOLF, Arrays.asList(
                Material.CHICKEN, Material.COOKED_CHICKEN,
                Material.PORKCHOP, Material.BEEF, Material.RABBIT,
                Material.COOKED_PORKCHOP,Material.COOKED_BEEF,
                Material.ROTTEN_FLESH, Material.MUTTON,
                Material.COOKED_MUTTON, Material.COOKED_RABBIT
        ));
        animalFood.put(EntityType.LLAMA, Arrays.asList(Material.WHEAT, Material.HAY_BLOCK));
        animalFood.put(EntityType.PARROT, Arrays.asList(
                Material.WHEAT_SEEDS, Material.MELON_SEEDS,
                Material.PUMPKIN_SEEDS, Material.BEETROOT_SEEDS
        ));
        List<Material> horseFood = Arrays.asList(
                Material.SUGAR, Material.WHEAT,
                Material.APPLE, Material.GOLDEN_CARROT,
                Material.GOLDEN_APPLE, Material.HAY_BLOCK
        );
        animalFood.put(EntityType.DONKEY, horseFood);
        animalFood.put(EntityType.MULE, horseFood);
        animalFood.put(EntityType.HORSE, horseFood);
        animalFood.put(EntityType.OCELOT, catFood);

        return animalFood;
    }

    public List<Material> getFood() {
        return food;
    }

    public List<EntityType> getAnimals() {
        return this.animals;
    }

    public int getNumberOfFeed() {
        return this.numberOfFeed;
    }

    @Override
    public String maxProgressString() {
        // The empty string forces text joining before the ChatColor is appended.
        return getNumberOfFeed() + "" + ChatColor.GRAY + " (Pet)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfFeed();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the EntityType and elements[1] the Material. The two lists are
        // checked independently: with animals WOLF and CAT and foods BEEF and COD, feeding BEEF to
        // a CAT passes. An empty list accepts anything on its side.
        EntityType animal = (EntityType) elements[0];
        Material material = (Material) elements[1];

        return (this.animals.size() == 0 || this.animals.contains(animal)) &&
                (this.food.size() == 0 || this.food.contains(material));
    }
}
