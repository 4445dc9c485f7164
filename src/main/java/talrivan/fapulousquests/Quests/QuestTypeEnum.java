/*
 * Eleven quest categories with lowercase names. toString and toThis convert between a category and
 * its name, and checkQuestType first translates a few action words into category names.
 */
package talrivan.fapulousquests.Quests;

public enum QuestTypeEnum
{
    EXPLORER,
    WARRIOR,
    FARMER,
    MINER,
    CRAFTER,
    ENGINEER,
    PET,
    VET,
    BUILDER,
    WIZARD,
    DEALER;

    @Override
    public String toString()
    {
        switch(this)
        {
            case EXPLORER:
            {
                return "explorer";
            }
            case WARRIOR:
            {
                return "warrior";
            }
            case FARMER:
            {
                return "farmer";
            }
            case MINER:
            {
                return "miner";
            }
            case CRAFTER:
            {
                return "crafter";
            }
            case ENGINEER:
            {
                return "engineer";
            }
            case PET:
            {
                return "pet";
            }
            case VET:
            {
                return "vet";
            }
            case BUILDER:
            {
                return "builder";
            }
            case WIZARD:
            {
                return "wizard";
            }
            case DEALER:
            {
                return "dealer";
            }
            default:
            {
                return "error";
            }
        }
    }
    /**
     * Needs an exact, case-sensitive match on the names toString produces; unknown text returns
     * null, and a null argument throws NullPointerException because a Java switch on a null String
     * does.
     */
    public static QuestTypeEnum toThis(String questType)
    {
        switch(questType)
        {
            case "explorer":
            {
                return EXPLORER;
            }
            case "warrior":
            {
                return WARRIOR;
            }
            case "farmer":
            {
                return FARMER;
            }
            case "miner":
            {
                return MINER;
            }
            case "crafter":
            {
                return CRAFTER;
            }
            case "engineer":
            {
                return ENGINEER;
            }
            case "pet":
            {
                return PET;
            }
            case "vet":
            {
                return VET;
            }
            case "builder":
            {
                return BUILDER;
            }
            case "wizard":
            {
                return WIZARD;
            }
            case "dealer":
            {
                return DEALER;
            }
        }
        return null;
    }
    /**
     * Maps action words to a category name: "break" becomes "miner", "walk" becomes "explorer" and
     * "kill" becomes "warrior". Any other text, such as "farmer", is returned unchanged, so the
     * result can be passed to toThis; for example, "kill" ends up as WARRIOR.
     */
    public static String checkQuestType(String questType)
    {
        switch(questType)
        {
            case "break":
            {
                return "miner";
            }
            case "walk":
            {
                return "explorer";
            }
            case "kill":
            {
                return "warrior";
            }
        }
        return questType;
    }
}
