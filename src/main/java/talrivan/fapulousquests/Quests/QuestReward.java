/*
 * Holds a bundle of reward items and an experience amount for a quest. Items are added or removed
 * one at a time, and a null item is refused with a message naming the class and method.
 */
package talrivan.fapulousquests.Quests;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class QuestReward
{
    private List<ItemStack> rewardItems = new ArrayList<ItemStack>();
    /**
     * Stays 0 until it is set, because setRewardXP accepts only values above 0; setting 0 or a
     * negative value throws.
     */
    private int rewardXP = 0;
    private static String errorPrefix = "talrivan.fapulousquests.Quests.QuestReward"; 
    
    public void addItem(ItemStack item)
    {
        if(item != null)
        {
            this.rewardItems.add(item);
        }
        else
        {
            throw new IllegalArgumentException(errorPrefix + " method addItem: item can't be null");
        }
    }
    public void removeItem(ItemStack item)
    {
        if(item != null)
        {
            this.rewardItems.remove(item);
        }
        else
        {
            throw new IllegalArgumentException(errorPrefix + " method removeItem: item can't be null");
        }
    }
    /**
     * Returns the live list, so edits made through it change the reward.
     */
    public List<ItemStack> getRewardItems()
    {
        return this.rewardItems;
    }
    public int getRewardXP()
    {
        return rewardXP;
    }
    public void setRewardXP(int rewardXP)
    {
        if(rewardXP > 0)
        {
            this.rewardXP = rewardXP;
        }
        else
        {
            throw new IllegalArgumentException(errorPrefix + " method setRewardXP: rewardXP can't be lesser or equal 0");
        }
    }
}
