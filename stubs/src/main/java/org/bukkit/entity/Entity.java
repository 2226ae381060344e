// Stand-in of the server API: anything in a world that takes damage or can be dropped.
package org.bukkit.entity;

public interface Entity {
}
