// Stand-in of a scoreboard: the one objective registered on it.
package org.bukkit.scoreboard;

public class Scoreboard {
    private Objective objective;

    public Objective registerNewObjective(String name, String criteria) {
        return objective = new Objective();
    }

    public Objective getObjective() {
        return objective;
    }
}
