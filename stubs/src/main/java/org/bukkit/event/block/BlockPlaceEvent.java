// Stand-in for the Spigot 1.16 server API: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {

    public BlockPlaceEvent(Block placedBlock, Player player) {
        super(placedBlock, player);
    }

    public Block getBlockPlaced() {
        return getBlock();
    }
}
