/*
 * Holds the registered quests in one list, looks them up by name or id, and plays the particle and
 * sound effect for a difficulty level. Lookups scan the list in order and return the first match,
 * or null when none matches.
 */
package talrivan.fapulousquests.Quests;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class QuestManager implements Listener 
{
    private List<Quest> quests = new ArrayList<Quest>();
    
    /**
     * Starts the level's particle animation, which runs on later ticks, then plays the level-up
     * sound at once at volume 1 and pitch 1.
     */
    public void playParticleSoundEffect(Player player, QuestDifficultyLevelEnum difficultyLevel)
    {
        difficultyLevel.playEffect(player);
        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
    }
    public void addQuest(Quest quest) 
    {
        if (quest != null) 
        {
            quests.add(quest);
        } 
        else 
        {
            throw new IllegalArgumentException();
        }
    }
    public void removeQuest(Quest quest) 
    {
        if (quest != null) 
        {
            // Removes the first element equal to quest; nothing happens if it is absent.
            quests.remove(quest);
        } 
        else 
        {
            throw new IllegalArgumentException();
        }
    }
    public Quest getQuest(String questName)
    {
        for (Quest elem: quests)
        {
            // The match ignores case, so "Miner" finds a quest named "miner".
            if (elem.getName().equalsIgnoreCase(questName))
            {
                return elem;
            }
        }
        return null;
    }
    public Quest getQuest(int id)
    {
        for(Quest elem: quests)
        {
            if(elem.getId() == id)
            {
                return elem;
            }
        }
        return null;
    }
    public List<Quest> getQuests() 
    {
        // Returns the live list, so changes made by callers alter the managed quests; setQuests
        // likewise adopts the given list itself.
        return quests;
    }
    public void setQuests(List<Quest> quests) 
    {
        if (quests != null) 
        {
            this.quests = quests;
        } 
        else 
        {
            throw new IllegalArgumentException();
        }
    }
}
