/*
 * Ingredient quest with a target count fixed at construction and an optional whitelist of
 * materials. addIngredient admits only materials from the static ingredients() list;
 * validateElements accepts the first element when the whitelist is empty or contains it, and
 * checkProgress compares progress with the target.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestWizard extends Quest {

    private List<Material> ingredients;
    /**
     * No setter exists, so this target only comes from the constructor.
     */
    private int numberOfIngredients;

    public QuestWizard(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfIngredients) {
        super(name, description, resetEachNDays, QuestTypeEnum.WIZARD, difficultyLevel);
        this.ingredients = new ArrayList<Material>();
        this.numberOfIngredients = numberOfIngredients;
    }

    // the list of all of the ingredients
    public static List<Material> ingredients() {
        // Returns a new sixteen-entry list on each call; addIngredient uses it as the set of
        // allowed materials.
        List<Material> ingredients = new ArrayList<Material>();
        ingredients.add(Material.SUGAR);
        ingredients.add(Material.REDSTONE);
        ingredients.add(Material.GLOWSTONE_DUST);
        ingredients.add(Material.FERMENTED_SPIDER_EYE);
        ingredients.add(Material.RABBIT_FOOT);
        ingredients.add(Material.BLAZE_POWDER);
        ingredients.add(Material.GLISTERING_MELON_SLICE);
        ingredients.add(Material.GOLDEN_CARROT);
        ingredients.add(Material.MAGMA_CREAM);
        ingredients.add(Material.TURTLE_HELMET);
        ingredients.add(Material.SPIDER_EYE);
        ingredients.add(Material.NETHER_WART);
        ingredients.add(Material.GUNPOWDER);
        ingredients.add(Material.GHAST_TEAR);
        ingredients.add(Material.PUFFERFISH);
        ingredients.add(Material.PHANTOM_MEMBRANE);
        return ingredients;
    }

    public List<Material> getIngredients() {
        return ingredients;
    }

    public void addIngredient(Material ingredient) {
        // Rebuilds the reference list for each call; Material.SUGAR is added, while null or a
        // material absent from it, such as Material.STONE, throws IllegalArgumentException.
        if (ingredient != null && ingredients().contains(ingredient))
            this.ingredients.add(ingredient);
        else throw new IllegalArgumentException();
    }

    public int getNumberOfIngredients() {
        return numberOfIngredients;
    }


    @Override
    public String maxProgressString() {
        return getNumberOfIngredients() + "" + ChatColor.DARK_PURPLE + " (Wizard)";
    }

    @Override
    public boolean checkProgress(double progress) {
        // A target of 3 is met once progress reaches 3.0 or more.
        return progress >= getNumberOfIngredients();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // Only elements[0] is read; it must be a Material or the cast throws ClassCastException.
        Material ingredient = (Material) elements[0];
        return this.ingredients.size() == 0 || this.ingredients.contains(ingredient);
    }
}
