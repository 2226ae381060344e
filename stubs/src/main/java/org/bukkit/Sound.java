// Stand-in of the server API's sounds: the one the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_PAINTING_PLACE
}
