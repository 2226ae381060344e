// Stand-in of the server API's effect types: the one the plug-in gives.
package org.bukkit.potion;

public final class PotionEffectType {
    public static final PotionEffectType HEAL = new PotionEffectType();

    private PotionEffectType() {
    }
}
