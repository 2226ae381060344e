// Stand-in of a block: its type, and for a CHEST the chest state that keeps its inventory.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type = Material.AIR;
    private Chest chest;

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        chest = type != Material.CHEST ? null : chest != null ? chest : new Chest();
    }

    public BlockState getState() {
        return chest != null ? chest : new BlockState();
    }
}
