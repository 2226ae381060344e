// Stand-in of the server API: who an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
