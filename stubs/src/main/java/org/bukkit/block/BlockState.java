// Stand-in of a block's state; a chest's is a Chest.
package org.bukkit.block;

public class BlockState {
}
