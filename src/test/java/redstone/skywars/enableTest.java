/*
 * Checks what enabling the plug-in writes under plugins/SkyWars, and the /sw subcommands that run
 * without an arena, by reading the console output of each line. Player answers carry a bracketed
 * prefix that console answers lack, as the /sw lines compare. The update test serves a fixed body
 * from a local HTTP server and checks the jar file the command writes.
 */
package redstone.skywars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import redstone.skywars.player.getPlayerData;
import redstone.skywars.player.enumerations.Direction;
import redstone.skywars.xml.utils.fileReader;

/** Enabling, and the /sw commands that need no arena. */
public class enableTest extends console {

  @Test
  public void enableWritesTheDefaultFilesAndAnswersSw() {
    YamlConfiguration mess = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/messages.yml"));
    assertEquals("1.0.2", mess.getString("version"));
    assertEquals("Wrong usage! Enter /sw help for help", mess.getString("unknownsubcmd"));
    assertEquals("[mapnamehere]", YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/playlist.yml"))
        .getStringList("playlist").toString());
    assertEquals(15, YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/general.yml")).getInt("general.countdown"));
    // chest.xml holds flat item elements with attributes and no root element, the form
    // XMLReaderElement and NodeElement read.
    String chest = fileReader.read(new File("plugins/SkyWars/chest.xml"));
    has(chest, "<item id=\"5\" amount=\"32\" percentage=\"100\"></item>\n", "<item id=\"323\" amount=\"3\" percentage=\"10\"></item>");
    has(run("/sw"), "console < Redstone SkyWars version 1.0.2");
    // From the console these subcommands only answer with the usage line; run captures System.err
    // too, so a thrown exception would show up as text.
    String out = run("/sw update", "/sw remove x", "/sw new x 1");
    has(out, "console < Wrong usage! Enter /sw help for help");
    hasNo(out, "Exception");
  }

  @Test
  public void playersOnlineWhenEnabledGetADataEntry() {
    // A player put in the online map before onEnable is called again gets a data entry with arena
    // none.
    Bukkit.getServer().online.put("early", new Player("early"));
    ((main) Bukkit.getPluginManager().getPlugin("SkyWars")).onEnable();
    assertEquals("none", yaml.data.getString("early.arena"));
  }

  @Test
  public void swAnswersByPermission() {
    // admin, holding every permission, gets the admin lines; pl with skywars.play only gets the
    // join line; nobody is refused.
    String out = run("admin /sw", "join pl skywars.play", "pl /sw", "join nobody", "nobody /sw");
    has(out, "admin < [➥]: Redstone SkyWars version 1.0.2", "admin < [➥]: /sw help", "pl < /sw join",
        "nobody < You haven't got permissions to do that!");
  }

  @Test
  public void helpGivesTheBook() {
    has(run("admin /sw help"), "admin < [✎]: You got a book!");
    assertEquals(4, ((BookMeta) player("admin").getInventory().getItemInHand().getItemMeta()).getPages().size());
    has(run("join nobody2", "nobody2 /sw help"), "nobody2 < You haven't got permissions");
  }

  @Test
  public void posStoresTheSelection() {
    // Positions are floored to blocks: 9.5 becomes 9 and -0.5 becomes -1, not 0, as the expected
    // string shows.
    has(run("admin tp world 3 70 -4", "admin /sw pos1", "admin tp world 9.5 71 -0.5", "admin /sw pos2"),
        "admin < [✓]: First position set!", "admin < [✓]: Second position set!");
    getPlayerData pd = new getPlayerData(player("admin"));
    assertEquals("3 70 -4 9 71 -1", pd.getSelection(1, Direction.x) + " " + pd.getSelection(1, Direction.y) + " "
        + pd.getSelection(1, Direction.z) + " " + pd.getSelection(2, Direction.x) + " "
        + pd.getSelection(2, Direction.y) + " " + pd.getSelection(2, Direction.z));
  }

  @Test
  public void otherSubcommandsAreUnknown() {
    has(run("admin /sw foo"), "admin < Wrong usage! Enter /sw help for help");
    // new without a size is a wrong usage.
    has(run("admin /sw new x"), "admin < Wrong usage!");
  }

  @Test
  public void updateWritesWhatTheUrlServes() throws Exception {
    byte[] jar = "new plugin build".getBytes(StandardCharsets.UTF_8);
    // Port 0 lets the system pick a free port; the handler sends the exact body length.
    HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    http.createContext("/SkyWars.jar", ex -> {
      ex.sendResponseHeaders(200, jar.length);
      try (OutputStream body = ex.getResponseBody()) {
        body.write(jar);
      }
    });
    http.start();
    try {
      // The update command reads main.updateUrl and writes the body to plugins/SkyWars.jar,
      // replacing a jar already there.
      main.updateUrl = "http://localhost:" + http.getAddress().getPort() + "/SkyWars.jar";
      has(run("admin /sw update"), "admin < [✓]: Plugin successful updated!");
      assertArrayEquals(jar, Files.readAllBytes(new File("plugins/SkyWars.jar").toPath()));
    } finally {
      // Stopped in finally so a failed assertion still frees the port.
      http.stop(0);
    }
    // A url that can't be reached makes the command report the service unavailable and point to a
    // manual download.
    main.updateUrl = "http://localhost:1/SkyWars.jar";
    has(run("admin /sw update"), "admin < [✗]: Update service is not avaiable yet",
        "admin < [➥]: You can download it manually:");
  }

  @Test
  public void uninstallDeletesTheJar() throws Exception {
    File jar = new File("plugins/SkyWars.jar");
    // A one-byte jar so uninstall has a file to delete.
    Files.write(jar.toPath(), new byte[] { 1 });
    has(run("admin /sw uninstall"), "admin < [✓]: Plugin successful uninstalled!");
    assertFalse(jar.exists());
  }
}
