/*
 * Breeding quest whose goal is numberOfBreed, optionally limited to entity types added through
 * addAnimal. validateElements accepts the first element when that list is empty or holds it, and
 * checkProgress compares accumulated progress with the goal; getBreedableAnimals is a static
 * source of sixteen animal types.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;

/**
 * Quests related to animals (breed for example)
 */
public class QuestVet extends Quest {

    private int numberOfBreed;
    private List<EntityType> animals;

    public QuestVet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.VET, difficultyLevel);
        this.animals = new ArrayList<>();
        this.numberOfBreed = 0;
    }

    /**
     * Chains to the four-argument constructor so the list and quest type are set up, then
     * overwrites the zero goal.
     */
    public QuestVet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBreed) {
        this(name, description, resetEachNDays, difficultyLevel);
        this.numberOfBreed = numberOfBreed;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls.
     */
    public static List<EntityType> getBreedableAnimals() {
        List<EntityType> breedableAnimals = new ArrayList<>();
        breedableAnimals.add(EntityType.HORSE);
        breedableAnimals.add(EntityType.DONKEY);
        breedableAnimals.add(EntityType.SHEEP);
        breedableAnimals.add(EntityType.COW);
        breedableAnimals.add(EntityType.MUSHROOM_COW);
        breedableAnimals.add(EntityType.PIG);
        breedableAnimals.add(EntityType.CHICKEN);
        breedableAnimals.add(EntityType.WOLF);
        breedableAnimals.add(EntityType.CAT);
        breedableAnimals.add(EntityType.OCELOT);
        breedableAnimals.add(EntityType.RABBIT);
        breedableAnimals.add(EntityType.LLAMA);
        breedableAnimals.add(EntityType.TURTLE);
        breedableAnimals.add(EntityType.PANDA);
        breedableAnimals.add(EntityType.FOX);
        breedableAnimals.add(EntityType.BEE);
        return breedableAnimals;
    }

    public void addAnimal(EntityType animal) {
        if (animal == null)
            throw new IllegalArgumentException("animal cannot be null");
        this.animals.add(animal);
    }

    public List<EntityType> getAnimals() {
        return animals;
    }

    public int getNumberOfBreed() {
        return numberOfBreed;
    }

    public void setNumberOfBreed(int numberOfBreed) {
        this.numberOfBreed = numberOfBreed;
    }

    @Override
    public String maxProgressString() {
        // The empty string makes the expression string concatenation; a goal of 10 gives 10, the
        // colour code, then (Vet).
        return getNumberOfBreed() + "" + ChatColor.LIGHT_PURPLE + " (Vet)";
    }

    @Override
    public boolean checkProgress(double progress) {
        // Inclusive: with a goal of 5, progress 4.0 fails and 5.0 passes; a goal of 0 passes for
        // any non-negative progress.
        return progress >= getNumberOfBreed();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // Only the first element is read and it must be an EntityType, else the cast throws
        // ClassCastException.
        EntityType entity = (EntityType) elements[0];
        // any animal counts when no list is set, otherwise only listed ones
        return this.animals.size() == 0 || this.animals.contains(entity);
    }
}
