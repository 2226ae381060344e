/*
 * Checks the XML element reader and the chest loot. A reader's Node gives an element's attributes,
 * its opening tag, its whole text and its contents, and push gives the text after the element,
 * which a new reader takes to reach the next element. chest.put is then run 500 times on a chest,
 * after a chest.xml is written under plugins/SkyWars in the working directory.
 */
package redstone.skywars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import redstone.skywars.api.xml.node.Node;
import redstone.skywars.inventory.chest;
import redstone.skywars.xml.XMLReaderElement;

/** chest.xml: the reader that walks its items, and the loot chances chest.put draws with. */
public class xmlTest {

  @Test
  public void readerGivesTheFirstItemThenTheNextAfterPush() {
    String xml = "<item id=\"5\" amount=\"32\" percentage=\"100\"></item>\n<item id=\"264\" amount=\"1\">gem</item>";
    Node first = new XMLReaderElement(xml).getNode("item");
    assertEquals("5 32 100", first.getValue("id") + " " + first.getValue("amount") + " " + first.getValue("percentage"));
    assertEquals("<item id=\"5\" amount=\"32\" percentage=\"100\">", first.header());
    assertEquals("<item id=\"5\" amount=\"32\" percentage=\"100\"></item>", first.string());
    // push keeps the newline after the first closing tag, and a new reader on that text finds the
    // second item.
    assertEquals("\n<item id=\"264\" amount=\"1\">gem</item>", first.push());
    Node second = new XMLReaderElement(first.push()).getNode("item");
    assertEquals("264 gem", second.getValue("id") + " " + second.getContents());
    assertFalse(new XMLReaderElement(second.push()).hasNode("item"));
    assertFalse(new XMLReaderElement(xml).hasNode("loot"));
  }

  @Test
  public void chestPutTakesAnItemAsOftenAsItsPercentage() throws Exception {
    new File("plugins/SkyWars").mkdirs();
    Files.write(new File("plugins/SkyWars/chest.xml").toPath(), ("<item id=\"1\" amount=\"2\" percentage=\"100\"></item>\n"
        + "<item id=\"2\" amount=\"1\" percentage=\"0\"></item>").getBytes(StandardCharsets.UTF_8));
    Block block = new World("loot").getBlockAt(0, 0, 0);
    block.setType(Material.CHEST);
    Chest state = (Chest) block.getState();
    // Each round must show this one stack alone, so put leaves no items from earlier rounds, and
    // across 500 rounds the 0 percent item never shows up.
    for (int i = 0; i < 500; i++) {
      chest.put(state);
      String items = "";
      Inventory inv = state.getBlockInventory();
      for (int slot = 0; slot < inv.getSize(); slot++)
        items += inv.getItem(slot) == null ? "" : inv.getItem(slot) + ";";
      assertEquals("id 1 x2;", items);
    }
  }
}
