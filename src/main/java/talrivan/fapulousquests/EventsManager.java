/*
 * Turns server events into quest progress: each handler works out the acting player and the
 * relevant value (block material, entity type, distance, ingredient), asks the players' quest
 * manager for that player's available quests of the matching type, and adds progress to each one.
 * Brewing is tracked in two steps: brews are recorded per stand location in a helper manager and
 * credited only when a player clicks a finished bottle slot. Feeding pets is also two-step: an
 * entity interaction stores a snapshot of the held food in instance fields, and the next arm-swing
 * animation confirms the food was used. The quest managers are fetched from the plugin on every
 * event, so a reload that replaces them is picked up by the next event.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.Events.BrewingHelper;
import talrivan.fapulousquests.Events.BrewingHelperManager;
import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestTypeEnum;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestEngineer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestFarmer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestPet;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerAnimationType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventsManager implements Listener {

    /**
     * Looked up once when the listener is built; the quest managers themselves are not cached
     * here.
     */
    private TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);

    /**
     * Holds brew records, found by stand location, between onBrew and the bottle clicks in
     * onInventoryClick; it lives as long as this listener.
     */
    private BrewingHelperManager brewingHelperManager;

    public EventsManager() {
        brewingHelperManager  = new BrewingHelperManager();
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        PlayersQuestsManager playersQuestsManager = plugin.getPlayersQuestsManager();

        // Assignment only runs when the player owns fewer quests than exist, so players who
        // already have every quest skip the loop, and quests added by a reload are handed out on
        // their next join.
        if(playersQuestsManager.getPlayerQuests(player).size() < plugin.getQuestManager().getQuests().size()){
            for(Quest quest : plugin.getQuestManager().getQuests()){
                if(!playersQuestsManager.playerHasQuest(player, quest))
                    plugin.getPlayersQuestsManager().addPlayerQuest(player, quest);
            }
        }

    }


    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        Player player = event.getPlayer();
        List<PlayerQuest> playerExplorerQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.EXPLORER, player, null);
        // Returns before any distance math when no explorer quest is open, because this event
        // fires on every movement.
        if(playerExplorerQuests.size() == 0) return;
        Location from = event.getFrom();
        Location to = event.getTo();
        double movedX = Math.abs(to.getX() - from.getX());
        double movedZ = Math.abs(to.getZ() - from.getZ());
        // Progress is horizontal distance summed along the two axes, ignoring height: moving from
        // x=0,z=0 to x=0.3,z=-0.4 adds 0.3+0.4=0.7, while purely vertical motion or turning the
        // head adds 0.
        double plusProgress = movedX + movedZ;

        for (PlayerQuest pq : playerExplorerQuests)
            plugin.getPlayersQuestsManager().addProgressToPlayerQuest(plusProgress, pq);
    }

    @EventHandler
    public void onPlayerKill(EntityDeathEvent event){
        LivingEntity livingEntity = event.getEntity();
        // Deaths without a killing player give no warrior progress.
        if(livingEntity.getKiller() == null) return;
        EntityType type = livingEntity.getType();
        Player player = livingEntity.getKiller();
        List<PlayerQuest> playerWarriorQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.WARRIOR, player, type);

        for(PlayerQuest pq : playerWarriorQuests)
            plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
    }

    @EventHandler
    public void onPlayerBreak(BlockBreakEvent event){
        Player player = event.getPlayer();
        Material blockMaterial = event.getBlock().getType();
        List<PlayerQuest> playerMinerQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.MINER, player, blockMaterial);

        ItemMeta holdingItemMeta = player.getInventory().getItemInMainHand().getItemMeta();
        // Silk touch only blocks progress when the block would have counted for some miner quest;
        // the warning is sent and the return skips all of them, while breaks that match no quest
        // stay silent.
        if(holdingItemMeta != null && holdingItemMeta.getEnchants().containsKey(Enchantment.SILK_TOUCH) && playerMinerQuests.size() > 0){
            player.sendMessage(DefaultMessages.silkTouchBreakMessage());
            return;
        }

        for(PlayerQuest pq : playerMinerQuests)
            plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        Player player = event.getPlayer();
        Material blockMaterial = event.getBlock().getType();

        // The checks run in order, so a material on both the plant and engineer lists counts only
        // for farmer quests, and a block on neither list goes to builder quests.
        if(QuestFarmer.plantMaterials().contains(event.getBlockPlaced().getType())){
            List<PlayerQuest> playerFarmerQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.FARMER, player, blockMaterial);
            for(PlayerQuest pq : playerFarmerQuests)
                plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
        }
        else if(QuestEngineer.engineerMaterials().contains(event.getBlockPlaced().getType())){
            List<PlayerQuest> playerEngineerQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.ENGINEER, player, blockMaterial);
            for(PlayerQuest pq : playerEngineerQuests)
                plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
        }
        else{
            List<PlayerQuest> playerBuilderQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.BUILDER, player, blockMaterial);
            for(PlayerQuest pq : playerBuilderQuests)
                plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
        }

    }

    @EventHandler
    public void onBrew(BrewEvent event){
        // Records the stand's items, location and ingredient at brew time because credit is only
        // given later, when a bottle is taken out.
        ItemStack [] contents = event.getContents().getContents();
        Location brewerLocation = event.getContents().getHolder().getLocation();
        Material ingredient = event.getContents().getIngredient().getType();
        brewingHelperManager.addBrewingHelper(ingredient, brewerLocation, contents);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        Inventory inv = event.getClickedInventory();
        int slotClicked = event.getSlot();
        if ( inv!=null && inv.getType() == InventoryType.BREWING){
            // Slots 0 to 2 of a brewing stand are the bottle slots; clicks on any other slot are
            // ignored.
            if(slotClicked >= 0 && slotClicked < 3){
                Location brewerLocation = inv.getLocation();
                BrewingHelper brewingHelper = brewingHelperManager.findBrewingStand(brewerLocation);
                // Only slots flagged as used by a recorded brew give credit, and clearing the flag
                // first means taking the same bottle again, or putting it back and taking it, does
                // not count twice.
                if(brewingHelper != null && brewingHelper.getUsedSlots()[slotClicked]) {
                    brewingHelperManager.removeUsedSlot(brewerLocation, slotClicked);
                    Player player = (Player) event.getView().getPlayer();
                    List<PlayerQuest> playerBrewerQuests = plugin.getPlayersQuestsManager()
                            .getAvailablePlayerQuests(QuestTypeEnum.WIZARD, player, brewingHelper.getIngredient());
                    for(PlayerQuest pq : playerBrewerQuests)
                        plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
                }
            }
        }
    }

    @EventHandler
    public void onCraftItem(CraftItemEvent event){
        if(!(event.getWhoClicked() instanceof  Player)) return;
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getRecipe().getResult();
        Material material = item.getType();
        // One craft adds the recipe's result amount, so a recipe that yields 4 items adds 4.0 to
        // each matching quest.
        int ammount = item.getAmount();
        List<PlayerQuest> playerCrafterQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.CRAFTER, player, material);

        for (PlayerQuest pq : playerCrafterQuests)
            plugin.getPlayersQuestsManager().addProgressToPlayerQuest(ammount, pq);
    }

    /**
     * Pending-feed state shared by all players: only the latest qualifying interaction is kept,
     * and another player's interaction overwrites it.
     */
    private boolean firstSwing = true;
    private EntityType entityType;
    private ItemStack playerHoldingItem;
    private Player feedingPlayer;

    @EventHandler
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event){
        EntityType entityType = event.getRightClicked().getType();
        ItemStack item = event.getPlayer().getInventory().getItemInMainHand();
        Material mainHandItem = item.getType();
        // Clearing first means an interaction with the wrong food or a non-pet entity cancels any
        // pending feed.
        this.entityType = null;
        playerHoldingItem = null;

        if(QuestPet.animalFood().containsKey(entityType) && QuestPet.animalFood().get(entityType).contains(mainHandItem)){
            this.entityType = entityType;
            // A copy is kept so its amount stays at the count before feeding while the live stack
            // shrinks.
            playerHoldingItem = item.clone();
            feedingPlayer = event.getPlayer();
        }
    }

    //el server hace 2 llamadas a esta función por alguna razon
    @EventHandler
    public void onPlayerAnimation(PlayerAnimationEvent event){
        Player player = event.getPlayer();
        ItemStack currentHoldingItem = player.getInventory().getItemInMainHand();

        // Feeding is confirmed when the same player swings and the main-hand stack is gone or
        // smaller than the snapshot: 5 wheat before and 4 after passes, while 5 and 5 does not.
        if(playerHoldingItem != null && player.equals(feedingPlayer) && event.getAnimationType() == PlayerAnimationType.ARM_SWING &&
                (currentHoldingItem.getType() == Material.AIR || currentHoldingItem.getAmount() < playerHoldingItem.getAmount())){

            // The toggle pairs the two animation events of one feed: the first adds 1.0 to each
            // matching pet quest, the second resets the toggle and drops the snapshot, so no
            // further swing counts until a new interaction.
            if(firstSwing){
                // Pet quests are matched on both the animal type and the food type.
                List<PlayerQuest> playerPetQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.PET, player, entityType, playerHoldingItem.getType());
                for (PlayerQuest pq : playerPetQuests)
                    plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
                firstSwing = false;
            }
            else{
                firstSwing = true;
                playerHoldingItem = null;
            }

        }

    }

    @EventHandler
    public void onEntityBreed(EntityBreedEvent event){
        // Breeding not caused by a player gives nothing; the bred entity's type selects the vet
        // quests.
        if(event.getBreeder() instanceof  Player){
            Player player = (Player) event.getBreeder();
            EntityType animal = event.getEntityType();
            List<PlayerQuest> playerVetQuests = plugin.getPlayersQuestsManager().getAvailablePlayerQuests(QuestTypeEnum.VET, player, animal);
            for(PlayerQuest pq : playerVetQuests)
                plugin.getPlayersQuestsManager().addProgressToPlayerQuest(1.0, pq);
        }
    }


}
