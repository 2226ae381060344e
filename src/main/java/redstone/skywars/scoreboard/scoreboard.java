package redstone.skywars.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import redstone.skywars.api.game.Arena;
import redstone.skywars.arena.arena;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class scoreboard {

    // A new sidebar for the player's arena: its name, then the players online out of teams times
    // team size, counted as the join message counts them.
    public static void invoke(Player player) {
        Arena a = new arena(new getPlayerData(player).getArenaName());
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = board.registerNewObjective("skywars", "dummy");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        obj.setDisplayName(yaml.mess.getString("scoreboard.title"));
        obj.getScore(yaml.mess.getString("scoreboard.map") + ": " + a.getName()).setScore(2);
        obj.getScore(yaml.mess.getString("scoreboard.online") + ": " + a.getOnline() + "/"
                + a.getTeamsAmount() * a.getTeamSize()).setScore(1);
        player.setScoreboard(board);
    }

}
