// Stand-in of a scoreboard objective: where it shows, its title, and a score a line.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;
    private String displayName;

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, key -> new Score());
    }

    /** The lines as shown, the highest score first. */
    public List<String> getLines() {
        List<String> lines = new ArrayList<>(scores.keySet());
        lines.sort((a, b) -> scores.get(b).getScore() - scores.get(a).getScore());
        return lines;
    }
}
