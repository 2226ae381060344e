// Stand-in of the server API: a slot is clicked; cancelled, its item stays.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final ItemStack current;

    public InventoryClickEvent(HumanEntity who, ItemStack current) {
        this.who = who;
        this.current = current;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public ItemStack getCurrentItem() {
        return current;
    }
}
