/*
 * Handles the /sw command: it dispatches on the argument count and the first argument, checks the
 * skywars.admin or skywars.play permission, and drives arenas, spawn, selections and player data
 * through GameManager, Arena and PlayerData objects built fresh on each call. Most state changes
 * are followed by yaml.save() so that edits to the shared yaml sections are written out. Each
 * recognised subcommand sets a success flag, even when it only answers with a permission error,
 * and an unknown-subcommand message is sent when nothing matched. After the switch the call is
 * always handed on to the plugin's own onCommand, whose result is returned.
 */
package redstone.skywars;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.arena.arena;
import redstone.skywars.arena.enumerations.State;
import redstone.skywars.game.manager;
import redstone.skywars.inventory.inventory;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.update.download;

/**
 * Registered as the executor for "sw" in main.onEnable, so it only receives that command in
 * practice.
 */
public class command implements CommandExecutor {

    /**
     * Kept only so the final return can delegate to the plugin's onCommand.
     */
    private final main plugin;
    
    public command(final main main) {
        plugin = main;
    }
    
    /**
     * Reply texts come from yaml.mess by key, so a missing key yields whatever getString returns
     * for an absent path.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        // Any other command name goes straight to the default branch and then to the plugin's
        // onCommand.
        switch (cmd.getName()) {
            case "sw":
                // Becomes true once a known subcommand is matched; the three argument-count blocks
                // below are mutually exclusive, so at most one of them runs.
                boolean success = false;
                // A bare /sw is the only form a console sender can use; with arguments every block
                // below requires a Player, so a console gets the unknown-subcommand message.
                if(args.length == 0) {
                    success = true;
                    // Admins are checked first, so a player holding both permissions sees the
                    // admin hint rather than "/sw join".
                    if(sender instanceof Player) {
                        Player player = (Player)sender;
                        if(player.hasPermission("skywars.admin")) {
                            sender.sendMessage(main.info_char + yaml.mess.getString("about"));
                            sender.sendMessage(main.info_char + "/sw help");
                        } else if(player.hasPermission("skywars.play")) {
                            sender.sendMessage("/sw join");
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    } else {
                        sender.sendMessage(yaml.mess.getString("about"));
                    }
                }
                
                /* COMANDS WITH LENGTH 1 */
                if(args.length == 1 && sender instanceof Player) {
                    
                    Player player = (Player)sender;
                    // A new PlayerData view is built per command; it is read for in-game state and
                    // arena name and written for selections.
                    PlayerData pd = new getPlayerData(player);
                    
                    if(args[0].equalsIgnoreCase("help")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            // The book is only handed to admins; other players get the
                            // no-permission message, and success is still true.
                            inventory.giveBook(player);
                            sender.sendMessage(main.note_char + yaml.mess.getString("book"));
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("pos1")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            // The argument 1 or 2 marks which corner of the selection is being
                            // set.
                            pd.setSelection(1);
                            player.sendMessage(main.success_char + yaml.mess.getString("pos1"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("pos2")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            pd.setSelection(2);
                            player.sendMessage(main.success_char + yaml.mess.getString("pos2"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("setspawn")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            GameManager gm = new manager();
                            Location loc = player.getLocation();
                            // The spawn is taken from the player's current location, including
                            // world and facing.
                            gm.getSpawn().setLocation(loc);
                            player.sendMessage(main.success_char + yaml.mess.getString("setspawn"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("leave")) {
                        success = true;
                        GameManager gm = new manager();
                        // The arena is looked up before the in-game check, so pd.getArenaName() is
                        // queried even for players not in a game; it is only used when inGame() is
                        // true.
                        Arena game = gm.getArena(pd.getArenaName());
                        if(pd.inGame()) {
                            // The second argument is passed as false here; its meaning lies in the
                            // Arena implementation.
                            game.remove(player, false);
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noplaying"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("update")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            boolean updateService = true;
                            try {
                                // The downloaded jar is written over plugins/SkyWars.jar; any
                                // IOException, including a malformed URL, switches to the
                                // manual-download messages.
                                download.url(new URL(main.updateUrl), "plugins/SkyWars.jar");
                            } catch (IOException ex) {
                                updateService = false;
                            }
                            // Success is reported only when download.url returned without
                            // throwing.
                            if(updateService) sender.sendMessage(main.success_char + yaml.mess.getString("update.success"));
                            else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("update.unavaiable"));
                                sender.sendMessage(main.info_char + "You can download it manually:");
                                sender.sendMessage(main.info_char + "§9§ohttps://plugins.example/skywars/");
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("uninstall")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            File file = new File("plugins/SkyWars.jar");
                            // File.delete returns false instead of throwing, for example when the
                            // file is missing or locked, which leads to the error line.
                            if(file.delete()) sender.sendMessage(main.success_char + 
                                    yaml.mess.getString("uninstall"));
                            else sender.sendMessage(main.error_char + "plugins/SkyWars.jar could not be deleted");
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("start")) {
                        GameManager gm = new manager();
                        Arena game = gm.getArena(pd.getArenaName());
                        // Unlike most subcommands, success is set only when the player is in a
                        // game; "/sw start" outside a game therefore ends with the
                        // unknown-subcommand message.
                        if(pd.inGame()) {
                            success = true;
                            if(player.hasPermission("skywars.admin")) {
                                // Only an arena in State.Waiting can be started; any other state
                                // produces the "started" reply.
                                if(game.getState() == State.Waiting) {
                                    game.start();
                                    sender.sendMessage(main.success_char + yaml.mess.getString("start"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(main.error_char + yaml.mess.getString("started"));
                                }
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("notexists"));
                            }
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("stop")) {
                        GameManager gm = new manager();
                        Arena game = gm.getArena(pd.getArenaName());
                        if(pd.inGame()) {
                            success = true;
                            if(player.hasPermission("skywars.admin")) {
                                // Stopping is allowed only from State.Started, mirroring the
                                // Waiting check for start.
                                if(game.getState() == State.Started) {
                                    game.stop();
                                    sender.sendMessage(main.success_char + yaml.mess.getString("stop"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(main.error_char + yaml.mess.getString("stopped"));
                                }
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("notexists"));
                            }
                        }
                    }
                    
                    if(args[0].equalsIgnoreCase("play")) {
                        success = true;
                        if(player.hasPermission("skywars.play")) {
                            GameManager gm = new manager();
                            // The playlist order decides which arena a player is sent to.
                            List<String> lst = yaml.pl.getStringList("playlist");
                            boolean selected = false;
                            Arena game;
                            // The first listed arena that exists, is Waiting or Starting, and
                            // finds the player outside a game is joined; the selected flag then
                            // skips the rest. Example: playlist [a, b, c] with a Started and b
                            // Waiting joins b and never touches c. If nothing qualifies no message
                            // is sent.
                            for(String mapname : lst) {
                                if(!selected && gm.hasArena(mapname)) {
                                    game = new arena(mapname);
                                    if(game.getState() == State.Waiting || game.getState() == State.Starting) {
                                        if(!pd.inGame()) {
                                            selected = true;
                                            game.add(player);
                                            yaml.save();
                                        }
                                    }
                                }
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }
                
                 /* COMANDS WITH LENGTH 2 */
                if(args.length == 2 && sender instanceof Player) {
                    // Same per-call player and data setup as the one-argument block, with args[1]
                    // naming the arena.
                    Player player = (Player)sender;
                    PlayerData pd = new getPlayerData(player);
                    if(args[0].equalsIgnoreCase("remove")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            GameManager gm = new manager();
                            if(gm.hasArena(args[1])) {
                                // In Bukkit configuration, setting a path to null removes it, so
                                // the whole map entry is deleted before saving.
                                yaml.maps.set(args[1], null);
                                sender.sendMessage(main.success_char + yaml.mess.getString("removed"));
                                yaml.save();
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if(args[0].equalsIgnoreCase("start")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            GameManager gm = new manager();
                            // Here the arena is named explicitly, so the player need not be in it,
                            // unlike the one-argument start and stop.
                            if(gm.hasArena(args[1])) {
                                Arena game = gm.getArena(args[1]);
                                if(game.getState() == State.Waiting) {
                                    game.start();
                                    sender.sendMessage(main.success_char + yaml.mess.getString("start"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(main.error_char + yaml.mess.getString("started"));
                                }
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if(args[0].equalsIgnoreCase("stop")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            GameManager gm = new manager();
                            if(gm.hasArena(args[1])) {
                                Arena game = gm.getArena(args[1]);
                                if(game.getState() == State.Started) {
                                    game.stop();
                                    sender.sendMessage(main.success_char + yaml.mess.getString("stop"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(main.error_char+ yaml.mess.getString("stopped"));
                                }
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if(args[0].equalsIgnoreCase("join")) {
                        success = true;
                        if(player.hasPermission("skywars.play")) {
                            GameManager gm = new manager();
                            if(gm.hasArena(args[1])) {
                                // Checks run in order existence, then Waiting or Starting state,
                                // then the player not already being in a game, each with its own
                                // reply.
                                Arena game = new arena(args[1]);
                                if(game.getState() == State.Waiting || game.getState() == State.Starting) {
                                    if(!pd.inGame()) {
                                        game.add(player);
                                        yaml.save();
                                    } else {
                                        sender.sendMessage(ChatColor.RED + yaml.mess.getString("playing"));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.RED + yaml.mess.getString("started"));
                                }
                            } else {
                                sender.sendMessage(ChatColor.RED + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }
                
                 /* COMANDS WITH LENGTH 3 */
                if(args.length == 3 && sender instanceof Player && args[2].matches("[0-9]{1,9}")) {
                    Player player = (Player)sender;
                    if(args[0].equalsIgnoreCase("new")) {
                        success = true;
                        if(player.hasPermission("skywars.admin")) {
                            GameManager gm = new manager();
                            // A new arena is created only under an unused name; an existing name
                            // gets the "exists" reply and is left untouched.
                            if(!gm.hasArena(args[1])) {
                                Arena game = new arena(args[1]);
                                // The parsed number and the creating player are passed to
                                // Arena.create; how they are used is up to the arena.
                                game.create(player, Integer.parseInt(args[2]));
                                sender.sendMessage(main.success_char + yaml.mess.getString("created"));
                                yaml.save();
                            } else {
                                sender.sendMessage(main.error_char + yaml.mess.getString("exists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }
                
                // Sent for any argument count or first argument that no block recognised,
                // including valid words with the wrong number of arguments.
                if(!success) sender.sendMessage(ChatColor.RED + yaml.mess.getString("unknownsubcmd"));
                
            // The "sw" case has no break and falls through here, which just leaves the switch.
            default:
                break;
        }
        
        //Now, we pass the command on to the plugin's "onCommand"
        return plugin.onCommand(sender, cmd, label, args);
    }
}
