// Stand-in of a player's inventory: 36 slots, the four armour pieces and the held hotbar slot.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getHelmet() {
        return armor[0];
    }

    public void setHelmet(ItemStack item) {
        armor[0] = item;
    }

    public ItemStack getChestplate() {
        return armor[1];
    }

    public void setChestplate(ItemStack item) {
        armor[1] = item;
    }

    public ItemStack getLeggings() {
        return armor[2];
    }

    public void setLeggings(ItemStack item) {
        armor[2] = item;
    }

    public ItemStack getBoots() {
        return armor[3];
    }

    public void setBoots(ItemStack item) {
        armor[3] = item;
    }

    /**
     * Any number is taken here, while Bukkit rejects slots outside the hotbar's 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        return getItem(heldSlot);
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    /** Empties the armour too. */
    @Override
    public void clear() {
        super.clear();
        Arrays.fill(armor, null);
    }
}
