/*
 * Builds every chat and console string the plugin shows, each prefixed by the same coloured tag so
 * its output is recognisable. The player-facing methods only return strings and leave sending to
 * the caller. The console methods at the end send directly through the server's console sender,
 * using the plugin instance fetched once when the class is first used.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.Config.FilesEnum;
import talrivan.fapulousquests.Quests.QuestReward;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class DefaultMessages {
    /**
     * Resolved when the class is first used, so the first use must happen after the plugin
     * instance exists; only the console methods read it.
     */
    private static final TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);

    public static String tag() {
        // Ends with white so text appended after the tag starts in a neutral colour unless the
        // caller sets another one.
        return ChatColor.DARK_RED + "[" + ChatColor.AQUA + "FQuests" + ChatColor.DARK_RED +  "]" + ChatColor.WHITE;
    }

    public static String pluginQuestsReloaded() {
        return tag() +ChatColor.GREEN+ " Quests reloaded!!";
    }

    public static String pluginEnabled() {
        return tag() +ChatColor.GREEN+ " Plugin enabled!!";
    }

    public static String pluginDisabled(){
        return tag() +ChatColor.RED + " Plugin disabled!!";
    }

    public static String fileCreated(String fileName){
        return tag() + ChatColor.GREEN + " The '"+fileName+"' has been created";
    }

    public static String fileNotCreated(String fileName){
        return tag() + ChatColor.RED + " Could not create the '"+fileName+"' file";
    }

    public static String fileNotReloaded(String fileName){
        return tag() + ChatColor.RED + " Could not reload the '"+fileName+"' file";
    }

    public static String fileNotSaved(String fileName){
        return tag() + ChatColor.RED + " Could not save the '"+fileName+"' file";
    }

    public static String fileReloaded(String fileName){
        return tag() + ChatColor.AQUA + " The '"+fileName+"' has been reloaded";
    }

    public static String completedQuest(String questName){
        return tag() + ChatColor.AQUA + " Quest '" + ChatColor.YELLOW + questName + ChatColor.AQUA + "' completed!!";
    }
    public static String getRewards(){
        return tag() + ChatColor.GOLD + " Write '/fq rewards' to get your reward!!";
    }

    /**
     * Help text shown by the bare command; each line carries the tag, the command in bold blue,
     * then the description in plain white.
     */
    public static List <String> talrivanQuests(){
        List <String> texts = new ArrayList<>();
        texts.add(tag()+ChatColor.WHITE+" Here are some commands for you:");
        String bluecolor = ChatColor.BLUE + "" + ChatColor.BOLD + " ";
        // RESET clears the bold set for the command part before the white description starts.
        String whiteColor = ChatColor.RESET + "" +ChatColor.WHITE;
        texts.add(tag()+bluecolor+"'/fq rewards'"+whiteColor+" get your rewards from ended quests");
        texts.add(tag()+bluecolor+ "'/fq quests'"+whiteColor+" list all your quests");
        texts.add(tag()+bluecolor+ "'/fq quests ongoing'"+whiteColor+" list all your 'ongoing' quests");
        texts.add(tag()+bluecolor+ "'/fq quests ended'"+whiteColor+" list all your 'ended' quests");
        texts.add(tag()+bluecolor+ "'/fq quests waiting'"+whiteColor+" list all your 'waiting' quests");
        texts.add(tag()+bluecolor+ "'/fq dealer'"+whiteColor+" deliver items to the quests of type "+ChatColor.BLUE+"Dealer");
        texts.add(tag()+bluecolor+ "'/fq <id>'"+whiteColor+" list information about the quest with the ID specified");
        texts.add(tag()+bluecolor+ "'/fq reload'"+whiteColor+" reloads all your files quests. (This doesn't reload the plugin)");
        return texts;
    }

    public static String notEnoughDeliverItems(){
        return tag()+ChatColor.RED+" You don't have enough items to deliver to the available quests of type "+ChatColor.BLUE+"Dealer";
    }

    public static String onlyPlayerIsAllowed(){
        return tag() +ChatColor.AQUA+ " You must be a player to use this command";
    }

    public static String wrongCommand(){
        return tag() +ChatColor.AQUA+ " That command does not exist, write '/fq' to see the existent commands";
    }

    public static String didYouMeanCommand(String arg){
        return tag() +ChatColor.AQUA+ " Did you mean '/fq "+arg+"' ?";
    }

    public static String noQuestsMessage() { return tag() +ChatColor.RED+ " There are no quests on this server";}

    public static String noQuestsStatusMessage() { return tag() +ChatColor.RED+ " There are no quests of that status";}

    /**
     * Lists each reward item as its type followed by the amount, separated by commas, then appends
     * the XP reward.
     */
    public static String  rewardsCommand(QuestReward rewards){
        String rootString =  tag() +ChatColor.AQUA+ " You received ";
        for(ItemStack item : rewards.getRewardItems()){
            rootString = rootString + ChatColor.YELLOW + item.getData().getItemType().toString() + ChatColor.GOLD + " x" + item.getAmount() + ", ";
        }
        // Removes the ", " left after the last item: with items A x2 and B x1 the text "A x2, B
        // x1, " becomes "A x2, B x1" before " and <xp>XP" is added.
        rootString = rootString.substring(0, rootString.length() - 2);
        rootString = rootString + ChatColor.YELLOW + " and " + ChatColor.GOLD + rewards.getRewardXP() + "XP";
        return rootString;
    }

    public static String silkTouchBreakMessage(){
        return tag() +ChatColor.RED+ " Broken blocks with silktouch enchantment aren't added to the mission progress";
    }

    ////////<=-----[   CONSOLE MESSAGES   ]-----=>///////////

    public static void sendDisablingPlugin(){
        // Console notices from here on send straight to the server console instead of returning a
        // string.
        plugin.getServer().getConsoleSender().sendMessage(tag()+ChatColor.RED+" Disabling plugin");
    }

    public static void sendYouMadeAMistakeIn(String fileName, String path){
        // Names both the file and the location inside it so whoever reads the console can find the
        // faulty entry.
        plugin.getServer().getConsoleSender().sendMessage(tag()+ChatColor.RED+" You made a mistake inside the file "+fileName+" in "+path);
    }

    public static void sendFileBadFormatted(FilesEnum file){
        plugin.getServer().getConsoleSender().sendMessage(tag()+ChatColor.RED+" The file "+file.toString()+" is bad formatted. Compare your file with the file shown in the plugin webpage.");
    }

    public static void sendExceptionMessage(Exception e){
        plugin.getServer().getConsoleSender().sendMessage(tag()+ChatColor.RED+" Exception: \n");
        // The console line only carries the header; the stack trace itself goes to the standard
        // error stream through printStackTrace, so the two may appear apart in logs.
        e.printStackTrace();
    }

}
