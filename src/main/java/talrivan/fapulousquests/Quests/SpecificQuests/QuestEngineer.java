/*
 * Defines a redstone and mechanism placing quest whose optional whitelist may only hold materials
 * from engineerMaterials(). QuestBuilder reads the same list to exclude these materials, so
 * editing it moves materials between the two quest kinds. validateElements filters each placed
 * block, and checkProgress compares the tally to numberOfPlacedBlocks. That target is 0 when the
 * four-argument constructor is used.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class QuestEngineer extends Quest {
    /**
     * Initialised here so both constructors start with a target of 0 and an empty whitelist.
     */
    private int numberOfPlacedBlocks = 0;
    private List<Material> materials = new ArrayList<>();

    public QuestEngineer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel) {
        super(name, description, resetEachNDays, QuestTypeEnum.ENGINEER, difficultyLevel);
    }

    public QuestEngineer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfPlacedBlocks) {
        this(name, description, resetEachNDays, difficultyLevel);

        this.numberOfPlacedBlocks = numberOfPlacedBlocks;
    }

    public void addMaterial(Material material) {
        // Null and unlisted materials both miss the contains check and throw
        // IllegalArgumentException.
        if (!engineerMaterials().contains(material)) {
            throw new IllegalArgumentException();
        }

        this.materials.add(material);
    }

    /**
     * Builds a new list on each call, so callers may change the result freely. Each call also
     * scans every Material, which makes it costly in hot paths such as QuestBuilder.addMaterial.
     */
    public static List<Material> engineerMaterials() {
        List<Material> engineerMaterials = new ArrayList<>();

        engineerMaterials.add(Material.DISPENSER);
        engineerMaterials.add(Material.NOTE_BLOCK);
        engineerMaterials.add(Material.STICKY_PISTON);
        engineerMaterials.add(Material.PISTON);
        engineerMaterials.add(Material.TNT);
        engineerMaterials.add(Material.LEVER); // switch
        engineerMaterials.add(Material.REDSTONE_TORCH); // mała czerwona pochodnia (zasilająca)
        engineerMaterials.add(Material.TRIPWIRE_HOOK); // drut z hakiem
        engineerMaterials.add(Material.REDSTONE_LAMP); // lampka
        engineerMaterials.add(Material.TRAPPED_CHEST);
        engineerMaterials.add(Material.DAYLIGHT_DETECTOR); // „identyfikator światła dziennego”
        engineerMaterials.add(Material.REDSTONE_BLOCK); // czerwony blok zasilajacy
        engineerMaterials.add(Material.HOPPER);
        engineerMaterials.add(Material.DROPPER); // dropper
        engineerMaterials.add(Material.OBSERVER); //observer
        engineerMaterials.add(Material.REPEATER); //powtarzajacz
        engineerMaterials.add(Material.COMPARATOR); //komparator
        engineerMaterials.add(Material.REDSTONE_WIRE); // drut czerwony
        engineerMaterials.add(Material.LECTERN);
        engineerMaterials.add(Material.RAIL); // tory

        // Adds every material whose name contains one of the fragments: OAK_BUTTON matches _BUTTON
        // and POWERED_RAIL matches RAIL. Any name containing LEGACY is skipped even when it
        // matches.
        for (Material mat : Material.values()) {
            String stringMat = mat.toString();

            if (!stringMat.contains("LEGACY") && (stringMat.contains("_PRESSURE_PLATE") ||
                    stringMat.contains("_BUTTON") ||
                    stringMat.contains("_TRAPDOOR") ||
                    stringMat.contains("_FENCE_GATE") ||
                    stringMat.contains("_DOOR") ||
                    stringMat.contains("RAIL"))
            ) {
                engineerMaterials.add(mat);
            }
        }

        return engineerMaterials;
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
        // The empty string forces text joining before the ChatColor is appended.
        return getNumberOfPlacedBlocks() + "" + ChatColor.RED + " (Engineer)";
    }

    @Override
    public boolean checkProgress(double progress) {
        return progress >= getNumberOfPlacedBlocks();
    }

    @Override
    public boolean validateElements(Object... elements) {
        // elements[0] must be the placed Material; an empty whitelist accepts every block.
        Material material = (Material) elements[0];

        return this.materials.size() == 0 || this.materials.contains(material);
    }

}
