// Stand-in of a player: the state the plug-in reads and sets; what the player is shown goes to the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity, CommandSender {
    public static final double MAX_HEALTH = 20;
    private final String name;
    /** Given by the console's join line. */
    public final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = MAX_HEALTH;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private boolean allowFlight;
    private boolean flying;
    private Inventory openInventory;
    private Scoreboard scoreboard;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only names in the set count here, while Bukkit also grants permissions through operator
     * status and permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(name + " < " + message);
    }

    public void sendTitle(String title, String subtitle) {
        Bukkit.getServer().print(name + " title: " + title + " | " + subtitle);
    }

    /** Sounds are not played by the stand-in. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    /**
     * This is null until the first teleport, where Bukkit always has a location.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * The stub moves the player at once, fires no event and always returns true, while Bukkit's
     * teleport can be cancelled or fail and then returns false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Reaching 0 here only stores the value, while in Bukkit it kills the player.
     */
    public void setHealth(double health) {
        if (health < 0 || health > MAX_HEALTH) {
            throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH);
        }
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    /** Only HEAL does anything in the stand-in: it gives full health at once. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effect.getType() == PotionEffectType.HEAL) {
            health = MAX_HEALTH;
        }
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The inventory the player has open besides their own, else null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
