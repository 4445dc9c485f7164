/*
 * Kill-count quest: checkProgress compares progress with numberOfKills, and validateElements
 * accepts the first element when the entities list, filled through addEntity, is empty or contains
 * it.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;

public class QuestWarrior extends Quest {

    private List<EntityType> entities;
    /**
     * Stays 0, the Java default, when the four-argument constructor is used, since no setter
     * exists here.
     */
    private int numberOfKills;

    public QuestWarrior(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.WARRIOR, difficultyLevel);
        this.entities = new ArrayList<>();
    }

    public QuestWarrior(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfKills) {
        this(name, description, resetEachNDays, difficultyLevel);
        this.numberOfKills = numberOfKills;
    }

    public List<EntityType> getEntities() {
        return entities;
    }

    /**
     * Null throws IllegalArgumentException without a message; duplicates are kept.
     */
    public void addEntity(EntityType entity) {
        if (entity != null)
            this.entities.add(entity);
        else throw new IllegalArgumentException();
    }

    public int getNumberOfKills() {
        return numberOfKills;
    }

    @Override
    public String maxProgressString() {
        return getNumberOfKills() + "" + ChatColor.DARK_RED + " (Warrior)";
    }

    @Override
    public boolean checkProgress(double progress) {
        // Inclusive: a target of 20 is met at progress 20.0.
        return progress >= getNumberOfKills();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // Reads only the first element; a non-EntityType there throws ClassCastException.
        EntityType entity = (EntityType) elements[0];
        return this.entities.size() == 0 || this.entities.contains(entity);
    }

}
