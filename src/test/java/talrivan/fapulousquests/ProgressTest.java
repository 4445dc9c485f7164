/*
 * Checks how each kind of player action moves the matching quest's progress, with one quest of
 * every type loaded from PluginRun.EACH_TYPE. Each test fires Bukkit events through the plugin
 * manager and reads progress back from Steve's /fq quests listing with assertProgress. The place
 * and feed helpers wrap the events of placing a block and of feeding an animal. The last test
 * checks what reaching a target sets off: messages, particles, sounds and the ended status.
 */
package talrivan.fapulousquests;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgressTest {
    @TempDir
    Path folder;

    private PluginRun run;

    @BeforeEach
    void start() throws Exception {
        run = new PluginRun(folder, PluginRun.EACH_TYPE);
    }

    private void assertProgress(String quest, int progress) {
        String quests = run.quests();
        // Matching up to the slash ignores the target, and the whole listing is shown if the check
        // fails.
        assertTrue(quests.contains("'" + quest + "' id, ongoing, progress: " + progress + "/"), quests);
    }

    private void place(Material material) {
        run.event(new BlockPlaceEvent(new Block(material), run.steve));
    }

    // Steve gives the animal one of the food, then each swinger's arm swing is reported
    private void feed(EntityType animal, ItemStack food, Player... swingers) {
        // The food sits in slot 0 during the interact event, then one is taken away, as if eaten,
        // before the swings are reported.
        run.steve.getInventory().setItem(0, food);
        run.event(new PlayerInteractAtEntityEvent(run.steve, new Entity(animal)));
        food.setAmount(food.getAmount() - 1);
        for (Player swinger : swingers)
            run.event(new PlayerAnimationEvent(swinger));
    }

    @Test
    void walkingAddsTheBlocksMovedAlongXAndZ() {
        // 3 blocks along x and 4 along z add up to 3 + 4 = 7, not the straight distance of 5.
        run.walk(3, -4);
        assertProgress("Walk", 7);
    }

    @Test
    void killingAListedEntityAddsOne() {
        // Only the zombie Steve killed counts: skeletons are not listed and the last zombie has no
        // killer.
        run.event(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, run.steve)));
        run.event(new EntityDeathEvent(new LivingEntity(EntityType.SKELETON, run.steve)));
        run.event(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, null)));
        assertProgress("Hunt", 1);
    }

    @Test
    void breakingAListedBlockAddsOneButNotWithSilkTouch() {
        run.event(new BlockBreakEvent(new Block(Material.STONE), run.steve));
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Enchantment.SILK_TOUCH, 1);
        run.steve.getInventory().setItem(0, pickaxe);
        // With a silk touch pickaxe in slot 0 the second break is refused with a message, so Dig
        // stays at 1.
        run.event(new BlockBreakEvent(new Block(Material.STONE), run.steve));
        assertProgress("Dig", 1);
        assertTrue(run.steve.getMessages().contains(
                "[FQuests] Broken blocks with silktouch enchantment aren't added to the mission progress"));
    }

    @Test
    void plantingAListedCropAddsOneToFarmerQuests() {
        // Wheat counts for the farmer quest only, not for the builder quest.
        place(Material.WHEAT);
        assertProgress("Farm", 1);
        assertProgress("Build", 0);
    }

    @Test
    void placingAListedRedstonePartAddsOneToEngineerQuests() {
        // A piston counts for the engineer quest only, not for the builder quest.
        place(Material.PISTON);
        assertProgress("Wire", 1);
        assertProgress("Build", 0);
    }

    @Test
    void placingAnyOtherListedBlockAddsOneToBuilderQuests() {
        // Bricks count for Build, stone is not in its list, so the total is 1.
        place(Material.BRICKS);
        place(Material.STONE);
        assertProgress("Build", 1);
    }

    @Test
    void takingEachPotionOfTheLatestBrewOutAddsOneButTheIngredientSlotAndAnEmptiedSlotDoNot() {
        // Slots 0 to 2 hold potions and slot 3 the ingredient. Clicking slot 3 adds nothing, slots
        // 0 and 1 add one each, and clicking slot 0 a second time adds nothing, so Brew reaches 2.
        BrewerInventory stand = new BrewerInventory(new BrewingStand(new Location(run.steve.getWorld(), 5, 64, 5)));
        for (int slot = 0; slot < 3; slot++)
            stand.setItem(slot, new ItemStack(Material.POTION));
        stand.setItem(3, new ItemStack(Material.NETHER_WART));
        run.event(new BrewEvent(stand));
        InventoryView view = new InventoryView(run.steve);
        run.event(new InventoryClickEvent(view, stand, 3));
        assertProgress("Brew", 0);
        run.event(new InventoryClickEvent(view, stand, 0));
        run.event(new InventoryClickEvent(view, stand, 1));
        run.event(new InventoryClickEvent(view, stand, 0));
        assertProgress("Brew", 2);
        // A second brew, with sugar, before the last potion is taken out
        stand.setItem(3, new ItemStack(Material.SUGAR));
        // The latest brew used sugar, which Brew does not list, so taking the potion from slot 2
        // leaves Brew at 2.
        run.event(new BrewEvent(stand));
        run.event(new InventoryClickEvent(view, stand, 2));
        assertProgress("Brew", 2);
    }

    @Test
    void craftingAListedItemAddsTheAmountCrafted() {
        // One craft of 3 bread adds 3, not 1.
        run.event(new CraftItemEvent(new Recipe(new ItemStack(Material.BREAD, 3)), run.steve));
        assertProgress("Craft", 3);
    }

    @Test
    void feedingAListedAnimalItsFoodCountsOnceForBothArmSwingsOfItsFeeder() {
        // Beef fed to a wolf counts once, though two swings follow; bread is not the listed food
        // and a cow is not the listed animal, so neither adds.
        feed(EntityType.WOLF, new ItemStack(Material.BEEF, 5), run.steve, run.steve);
        assertProgress("Feed", 1);
        feed(EntityType.WOLF, new ItemStack(Material.BREAD, 5), run.steve, run.steve);
        feed(EntityType.COW, new ItemStack(Material.BEEF, 5), run.steve, run.steve);
        assertProgress("Feed", 1);
        // Alex swings his empty hand in between, and Steve swings on after the two swings of his feed
        Player alex = run.server.join("Alex");
        // Alex's swing in between neither counts for Steve nor gives Alex progress, and Steve's
        // swings beyond the two of his feed add nothing more, so Feed reaches 2.
        feed(EntityType.WOLF, new ItemStack(Material.BEEF, 5), alex, run.steve, run.steve, run.steve, run.steve);
        assertProgress("Feed", 2);
        assertTrue(run.quests(alex).contains("'Feed' id, ongoing, progress: 0/7"));
    }

    @Test
    void breedingAListedAnimalAddsOne() {
        run.event(new EntityBreedEvent(new LivingEntity(EntityType.COW, null), run.steve));
        run.event(new EntityBreedEvent(new LivingEntity(EntityType.COW, null), new LivingEntity(EntityType.FOX, null)));
        assertProgress("Breed", 1);
    }

    @Test
    void reachingTheTargetCompletesTheQuestWithTheEffectOfItsDifficulty() {
        // The super easy and easy effects fall two blocks from above the head, 0.2 a tick, a ring of 40 points each tick
        run.event(new CraftItemEvent(new Recipe(new ItemStack(Material.BREAD, 5)), run.steve));
        // Craft (difficulty 1) ends at 5 bread: falling 2 blocks at 0.2 a tick takes 10 ticks of
        // 40 points, so at least 10 × 40 × 5 = 2000 lava drops.
        assertTrue(run.steve.getWorld().getParticles().get(Particle.DRIP_LAVA) >= 10 * 40 * 5);
        for (int kill = 0; kill < 2; kill++)
            run.event(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, run.steve)));
        // Two zombie kills end Hunt (difficulty 2), giving at least 10 × 40 × 3 × 10 = 12000 dust
        // particles.
        assertTrue(run.steve.getWorld().getParticles().get(Particle.REDSTONE) >= 10 * 40 * 3 * 10);
        // 6 + 4 = 10 blocks ends Walk, the difficulty 5 quest; three quests ended in all, hence
        // three level-up sounds.
        run.walk(6, 4);
        assertTrue(run.steve.getMessages().containsAll(asList("[FQuests] Quest 'Walk' completed!!",
                "[FQuests] Write '/fq rewards' to get your reward!!")));
        assertTrue(run.steve.getWorld().getParticles().get(Particle.NAUTILUS) > 0);
        assertEquals(nCopies(3, Sound.ENTITY_PLAYER_LEVELUP), run.steve.getSounds());
        assertTrue(run.quests().contains("'Walk' id, ended"));
    }
}
