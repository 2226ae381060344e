// Stand-in of a dropped item: the stack it carries.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item implements Entity {
    private final ItemStack stack;

    public Item(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
