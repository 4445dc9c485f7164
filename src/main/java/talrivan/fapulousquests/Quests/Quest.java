/*
 * Base type for quests that also acts as a Bukkit event listener; subclasses supply the element
 * check, the progress check and the max-progress text. Every instance takes a unique id from a
 * counter shared by all subclasses when it is constructed. The difficulty must always be a
 * non-null level, while the other fields may be changed freely through setters. The two string
 * builders format a quest for chat using Bukkit colour codes.
 */
package talrivan.fapulousquests.Quests;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

@SuppressWarnings("all")
public abstract class Quest implements Listener
{
    /**
     * Shared by every quest subclass; ids start at 1 because incrementAndGet runs before the first
     * value is read, and they are not reused while the class stays loaded.
     */
    private static final AtomicInteger count = new AtomicInteger(0);
    private int id = count.incrementAndGet();
    private String name;
    private String description;
    private int resetEachNDays;
    private QuestTypeEnum questType;
    private QuestReward reward;
    private QuestDifficultyLevelEnum difficultyLevel;
    /**
     * Goes through setDifficultyLevel, so a null level fails here with IllegalArgumentException;
     * the reward stays null until setReward is called.
     */
    public Quest(String name, String description, int resetEachNDays, QuestTypeEnum questType, QuestDifficultyLevelEnum difficultyLevel)
    {
        this.name = name;
        this.description = description;
        this.resetEachNDays = resetEachNDays;
        this.questType = questType;
        setDifficultyLevel(difficultyLevel);
    }
    public abstract boolean validateElements(Object... args);
    public abstract boolean checkProgress(double newProgress);
    public QuestDifficultyLevelEnum getDifficultyLevel()
    {
        return this.difficultyLevel;
    }
    public void setDifficultyLevel(QuestDifficultyLevelEnum difficultyLevel)
    {
        if(difficultyLevel == null)
        {
            throw new IllegalArgumentException();
        }
        this.difficultyLevel = difficultyLevel;
    }
    public int getId()
    {
        return this.id;
    }
    public String getName() 
    {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() 
    {
        return description;
    }
    public void setDescription(String description) 
    {
        this.description = description;
    }
    public int getResetEachNDays() 
    {
        return resetEachNDays;
    }
    public void setResetEachNDays(int resetEachNDays) 
    {
        this.resetEachNDays = resetEachNDays;
    }
    public QuestTypeEnum getQuestType() 
    {
        return questType;
    }
    public void setQuestType(QuestTypeEnum questType) 
    {
        this.questType = questType;
    }
    public QuestReward getReward() 
    {
        return reward;
    }
    public void setReward(QuestReward reward) 
    {
        this.reward = reward;
    }
    public abstract String maxProgressString();
    public String descriptionString()
    {
        // RESET after the name clears bold, so only the name is bold and aqua, and the description
        // follows in white.
        return ChatColor.RESET + "" + ChatColor.AQUA + " " + ChatColor.BOLD + name + ": " + ChatColor.RESET + "" + ChatColor.WHITE + description; 
    }
    public String nameIdString()
    {
        return ChatColor.BLUE + " '" + getName() + "'" + ChatColor.RESET + "" + ChatColor.WHITE + " id: " + getId();
    }
}
