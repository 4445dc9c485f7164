/*
 * Defines the three quest states with lowercase text forms. toString and toThis convert in both
 * directions, so a status written with toString reads back as the same constant.
 */
package talrivan.fapulousquests.PlayerQuest;

public enum PlayerQuestStatus {
    WAITING, ONGOING, ENDED;

    @Override
    public String toString() {
        switch (this) {
            case ONGOING:
                return "ongoing";
            case ENDED:
                return "ended";
            case WAITING:
                return "waiting";
            default:
                return "error";
        }
    }

    public static PlayerQuestStatus toThis(String status) {
        // Any other text returns null. A null argument throws NullPointerException, because switch
        // on a String dereferences it.
        switch (status) {
            case "ongoing":
                return ONGOING;
            case "ended":
                return ENDED;
            case "waiting":
                return WAITING;
            default:
                return null;
        }
    }
}
