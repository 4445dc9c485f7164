/*
 * Implements a delivery quest: a map from material to required amount that the player must hold
 * and hand over in one go. validateElements checks that the inventory holds every amount, and
 * takeItemsFromPlayer then removes them. Run the check first: takeItemsFromPlayer removes whatever
 * it finds and does not fail when stock is short. Progress is all or nothing: maxProgressString
 * shows 1, and checkProgress passes only at exactly 1.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class QuestDealer extends Quest {
    /**
     * Material to amount; adding a material again replaces its earlier amount.
     */
    private HashMap<Material, Integer> deliverItems;

    public QuestDealer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.DEALER, difficultyLevel);

        this.deliverItems = new HashMap<>();
    }

    public void addItem(Material item, int amount) {
        if (item == null) {
            throw new IllegalArgumentException();
        }

        this.deliverItems.put(item, amount);
    }

    public HashMap<Material, Integer> getDeliverItems() {
        return deliverItems;
    }

    public void takeItemsFromPlayer(Player player) {
        // Holds each material's edited slot map so the inventory is written back only after every
        // material has been processed.
        List<HashMap<Integer, ? extends ItemStack>> mapsList = new ArrayList<>();

        PlayerInventory playerInventory = player.getInventory();

        for(Map.Entry<Material, Integer> elem : this.deliverItems.entrySet()) {
            Material materialKey = elem.getKey();
            int amountValue = elem.getValue();

            HashMap<Integer, ? extends ItemStack> map = playerInventory.all(materialKey);

            int amountToRemove = amountValue;

            // Uses up the required amount stack by stack. Example: amount 10 with stacks of 6 and
            // 8. If the 6-stack comes first it is marked empty and 4 remain; the 8-stack is then
            // cut to 4 and the loop stops.
            for (Map.Entry<Integer, ? extends ItemStack> entry : map.entrySet()) {
                ItemStack value = entry.getValue();
                int slot = entry.getKey();

                // Only plain items count, as in validateElements
                if (!value.isSimilar(new ItemStack(materialKey))) {
                    continue;
                }

                int valueAmount = value.getAmount();

                if (valueAmount > amountToRemove) {
                    value.setAmount(valueAmount - amountToRemove);
                    amountToRemove = 0;
                } else {
                    // A null entry marks the slot to be cleared by the write-back loop below.
                    map.put(slot, null);
                    amountToRemove -= valueAmount;
                }

                if (amountToRemove == 0) {
                    break;
                }
            }

            mapsList.add(map);
        }

        // Writes changed slots back: a null entry clears its slot, and a stack whose amount
        // differs from the one now in the inventory replaces it.
        for (HashMap<Integer, ? extends ItemStack> map : mapsList) {
            for (Map.Entry<Integer, ? extends ItemStack> entry : map.entrySet()) {
                ItemStack value = entry.getValue();
                int slot = entry.getKey();

                ItemStack itemInInventory = playerInventory.getItem(slot);

                if (value == null || value.getAmount() != itemInInventory.getAmount()) {
                    player.getInventory().setItem(slot, value);
                }
            }
        }
    }

    @Override
    public String maxProgressString() {
        return "1" + ChatColor.BLUE + " (Dealer)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress == 1;
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the Player. containsAtLeast sums matching stacks across slots, so 6
        // and 8 satisfy a need of 10; the first shortfall returns false.
        Player player = (Player) elements[0];

        PlayerInventory playerInventory = player.getInventory();

        for(Map.Entry<Material, Integer> elem : this.deliverItems.entrySet()) {
            ItemStack item = new ItemStack(elem.getKey());

            if (!playerInventory.containsAtLeast(item, elem.getValue())) {
                return false;
            }
        }

        return true;
    }
}
