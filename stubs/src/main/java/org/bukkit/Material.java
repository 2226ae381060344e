// Stand-in of the server API's materials: those the plug-in names, and STONE for building islands.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS, CHEST, GRASS, BED, IRON_SWORD, WRITTEN_BOOK
}
