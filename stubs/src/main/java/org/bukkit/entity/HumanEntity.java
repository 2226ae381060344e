// Stand-in of the server API: an entity with an inventory, who clicks in one.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
