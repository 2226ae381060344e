// Stand-in of the server API's plug-in base class, and the server's loading of a plug-in from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    /** Null for a command that plugin.yml does not declare. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /**
     * Reads plugin.yml through the loader: makes the main class, gives it the declared commands
     * (each run by the plug-in until it sets an executor), adds it under its name, and enables it.
     */
    public static JavaPlugin load(ClassLoader loader) throws Exception {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands != null) {
            for (Object name : commands.keySet()) {
                plugin.commands.put((String) name, new Command((String) name, plugin));
            }
        }
        Bukkit.getPluginManager().addPlugin((String) description.get("name"), plugin);
        plugin.onEnable();
        return plugin;
    }
}
