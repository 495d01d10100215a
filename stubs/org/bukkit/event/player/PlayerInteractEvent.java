// Stand-in for Bukkit's interact event: a player right-clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {

    private Block block;

    public PlayerInteractEvent(Player player, Block block) {
        super(player);
        this.block = block;
    }

    public Block getClickedBlock() {
        return block;
    }

    public void setCancelled(boolean cancel) {
        // the stand-in server does nothing with a clicked block, so there is nothing to cancel
    }
}
