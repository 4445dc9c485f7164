/*
 * Five ordered difficulty levels, each with a lowercase display name and a particle animation
 * played at a player. playEffect dispatches to one private effect method, and each of those starts
 * a BukkitRunnable on the main plugin's scheduler that runs from the first tick and then every
 * tick. Each runnable cancels itself after a fixed number of runs or once a counter passes a
 * bound. getLevel turns a number from 1 to 5 into a level.
 */
package talrivan.fapulousquests.Quests;

import talrivan.fapulousquests.TalrivanQuests;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public enum QuestDifficultyLevelEnum
{
    SUPER_EASY,
    EASY,
    MEDIUM,
    HARD,
    SUPER_HARD;

    @Override
    public String toString()
    {
        switch(this)
        {
            case SUPER_EASY:
            {
                return "super easy";
            }
            case EASY:
            {
                return "easy";
            }
            case MEDIUM:
            {
                return "medium";
            }
            case HARD:
            {
                return "hard";
            }
            case SUPER_HARD:
            {
                return "super hard";
            }
            default:
            {
                return null;
            }
        }
    }
    /**
     * Draws a ring of lava drips that sinks from two blocks above the player down to where they
     * stood.
     */
    private void playSuperEasyEffect(Player player)
    {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        Location loc = player.getLocation();
        // Raising loc before the runnable is built matters: the runnable's field y is set from
        // this raised height minus 2, which is the player's original height and serves as the stop
        // point.
        loc.setY(loc.getY() + 2);
        World world = player.getWorld();
        new BukkitRunnable()
        {
            double y = loc.getY() - 2;
            double x, z;
            @Override
            public void run()
            {
                // Steps of PI/20 place about 40 drip spawns on a ring of radius 0.5 around the
                // fixed centre.
                for(double theta = 0; theta <= (Math.PI * 2); theta += Math.PI / 20)
                {
                    x = Math.cos(theta) / 2;
                    z = Math.sin(theta) / 2;
                    world.spawnParticle(Particle.DRIP_LAVA, loc.getX() + x, loc.getY(), loc.getZ() + z, 5, 0.5, 0.5, 0.5, 0);
                }
                // loc is kept across runs, so the ring drops 0.2 blocks each tick; falling 2
                // blocks ends the task after about ten ticks.
                loc.subtract(0, 0.2, 0);
                if(loc.getY() <= y)
                {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    };
    /**
     * Draws the same sinking ring as the super easy effect, but each point spawns three dust
     * bursts in lime, green and orange at different sizes.
     */
    private void playEasyEffect(Player player)
    {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        Location loc = player.getLocation();
        loc.setY(loc.getY() + 2);
        World world = player.getWorld();
        new BukkitRunnable()
        {
            double y = loc.getY() - 2;
            double x, z;
            @Override
            public void run()
            {
                for(double theta = 0; theta <= (Math.PI * 2); theta += Math.PI / 20)
                {
                    x = Math.cos(theta) / 2;
                    z = Math.sin(theta) / 2;
                    Particle.DustOptions c1 = new Particle.DustOptions(Color.LIME, 1f);
                    Particle.DustOptions c2 = new Particle.DustOptions(Color.GREEN, 0.5f);
                    Particle.DustOptions c3 = new Particle.DustOptions(Color.ORANGE, 0.8f);
                    world.spawnParticle(Particle.REDSTONE, loc.getX() + x, loc.getY(), loc.getZ() + z, 10, 0.5, 0.5, 0.5, 150, c1, true);
                    world.spawnParticle(Particle.REDSTONE, loc.getX() + x, loc.getY(), loc.getZ() + z, 10, 0.5, 0.5, 0.5, 150, c2, true);
                    world.spawnParticle(Particle.REDSTONE, loc.getX() + x, loc.getY(), loc.getZ() + z, 10, 0.5, 0.5, 0.5, 150, c3, true);
                }
                loc.subtract(0, 0.2, 0);
                if(loc.getY() <= y)
                {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }
    /**
     * Draws a two-armed spiral cone around the player and redraws it each tick for 50 ticks; the
     * location is read again on every run, so the cone follows the player as they move.
     */
    private void playMediumEffect(Player player)
    {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        World world = player.getWorld();
        new BukkitRunnable()
        {
            int count1 = 0;
            @Override
            public void run()
            {
                Location loc1 = player.getLocation();
                double r = 1.5; int color = 0;
                double y = 0;
                // Over about 20 steps the radius shrinks by 0.075 from 1.5 toward 0, the height
                // rises from -0.5 to about 2.6, and the green channel grows by 6, shading red
                // toward orange; the first point has r 1.425 and green 6, and sits 1.425 blocks
                // along x at height -0.5.
                for(double theta = 0; theta <= Math.PI * 2; theta += Math.PI / 10)
                {
                    r -= 0.075; color += 6;
                    if(color < 0)
                    {
                        color = 0;
                    }
                    if(r < 0)
                    {
                        r = 0;
                    }
                    double x = r * Math.cos(theta);
                    y = theta/2 - 0.5;
                    double z = r * Math.sin(theta);
                    // Each offset is added and then subtracted, so loc1 returns to the player's
                    // position before the next point is placed.
                    loc1.add(x, y, z);
                    Particle.DustOptions options1 = new Particle.DustOptions(Color.fromRGB(255, color , 0 ), 1);
                    world.spawnParticle(Particle.REDSTONE, loc1, 1, options1);
                    loc1.subtract(x, y, z);
                    // Shifting the angle by PI puts the second arm on the opposite side of the
                    // centre.
                    x = r * Math.cos(theta - Math.PI);
                    z = r * Math.sin(theta - Math.PI);
                    loc1.add(x, y, z);
                    world.spawnParticle(Particle.REDSTONE, loc1, 1, options1);
                    loc1.subtract(x, y, z);
                }
                // After the loop y holds the last height, so the smoke puff appears at the top of
                // the spiral.
                loc1.add(0, y, 0);
                world.spawnParticle(Particle.SMOKE_LARGE, loc1, 1, 0, 0, 0, 0.1);
                loc1.add(0, y, 0);
                count1++;
                // count1 is incremented before the check, so the task cancels on its 50th run.
                if(count1 == 50)
                {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    };
    /**
     * Two points circle the player at radius 1 while climbing t blocks, leaving rising red dust
     * and lava; t grows by 0.075 per tick, and the task ends when t passes 8, on about the 107th
     * run.
     */
    private void playHardEffect(Player player)
    {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        World world = player.getWorld();
        new BukkitRunnable()
        {
            double t = 0;
            int min = 80, max = 230;
            @Override
            public void run()
            {
                Location loc1 = player.getLocation();
                Location loc2 = player.getLocation();
                t+=0.075;
                double x1 = Math.cos(t*5), z1 = Math.sin(t*5);
                // Swapping sine and cosine mirrors the first point across the line where x equals
                // z, so the two points trace opposite twists.
                double x2 = z1, z2 = x1;
                // The red shade runs from min to max with the cosine's size; at t 0.075 the angle
                // is 0.375 and cos is about 0.93, so col1 is 139 and the red value is 219.
                int col1 = (int) ((max - min) * Math.abs(x1));
                int col2 = (int) ((max - min) * Math.abs(z1));
                loc1.add(x1, t, z1);
                Particle.DustOptions options1 = new Particle.DustOptions(Color.fromRGB(min + col1, 0, 0), 2);
                world.spawnParticle(Particle.REDSTONE, loc1, 3, options1);
                world.spawnParticle(Particle.LAVA, loc1, 1);
                loc1.subtract(x1, t, z1);
                loc2.add(x2, t, z2);
                Particle.DustOptions options2 = new Particle.DustOptions(Color.fromRGB(min + col2, 0, 0), 2);
                world.spawnParticle(Particle.REDSTONE, loc2, 3, options2);
                world.spawnParticle(Particle.LAVA, loc2, 1);
                loc2.subtract(x2, t, z2);
                if(t > 8)
                {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }
    /**
     * Draws a spiral of points rising t blocks above the player with a pulsing radius of 0.5 +
     * sin(r); t grows by 0.09 per tick, and the task stops once t reaches 20, on about the 223rd
     * run.
     */
    private void playSuperHardEffect(Player player)
    {
        TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
        World world = player.getWorld();
        new BukkitRunnable()
        {
            double t = 0, r = 2 * Math.PI;
            int min = 80, max = 230;
            @Override
            public void run()
            {
                Location loc1 = player.getLocation();
                t += 0.09d;
                // Steps of PI/4 give up to nine points, and adding t rotates them a little further
                // on each tick.
                for(double theta = 0; theta <= 2*Math.PI; theta += Math.PI/4)
                {
                    double x = ((0.5d + Math.sin(r)) * Math.cos(t + theta));
                    double y = (Math.exp(t) * Math.sin(t));
                    double z = ((0.5d + Math.sin(r)) * Math.sin(t + theta));
                    // The radius can reach 1.5, so an |x| of 1.5 gives col 225 and color 305, and
                    // the clamp cuts that to 255, the top of the range fromRGB accepts.
                    int col = (int) ((max - min) * Math.abs(x));
                    int color = min + col;
                    if(color > 255)
                    {
                        color = 255;
                    }
                    loc1.add(x, t, z);
                    Particle.DustOptions options1 = new Particle.DustOptions(Color.fromRGB(36, 255, color), 2);
                    world.spawnParticle(Particle.REDSTONE, loc1, 3, options1);
                    world.spawnParticle(Particle.NAUTILUS, loc1, 1, 0, 0, 0, 1);
                    loc1.subtract(x, t, z);
                }
                // Lowering r each tick makes sin(r) swing the radius between -0.5 and 1.5; a
                // negative radius draws the points on the opposite side.
                r -= 0.2991993003418851d;
                if(t >= 20)
                {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }
    /**
     * Returns as soon as the task is scheduled, and the animation then runs over the following
     * ticks.
     */
    public void playEffect(Player player)
    {
        switch(this)
        {
            case SUPER_EASY:
            {
                playSuperEasyEffect(player);break;
            }
            case EASY:
            {
                playEasyEffect(player);break;
            }
            case MEDIUM:
            {
                playMediumEffect(player);break;
            }
            case HARD:
            {
                playHardEffect(player);break;
            }
            case SUPER_HARD:
            {
                playSuperHardEffect(player);break;
            }
        }
    }
    /**
     * Follows the declaration order, so 1 gives super easy and 5 gives super hard; any other
     * number yields null, so callers must check the result before using it.
     */
    public static QuestDifficultyLevelEnum getLevel(int lvl)
    {
        switch(lvl)
        {
            case 1:
            {
                return SUPER_EASY;
            }
            case 2:
            {
                return EASY;
            }
            case 3:
            {
                return MEDIUM;
            }
            case 4:
            {
                return HARD;
            }
            case 5:
            {
                return SUPER_HARD;
            }
            default:
            {
                return null;
            }
        }
    }
}
