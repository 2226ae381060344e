/*
 * Fills a chest with random loot described in plugins/SkyWars/chest.xml. Each "item" node gives an
 * item id, an amount and a percentage chance. The XML text is re-parsed on each pass and replaced
 * with the result of push, and the next pass reads the following item from that text.
 */
package redstone.skywars.inventory;

import java.io.File;
import java.util.Random;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import redstone.skywars.api.xml.node.Node;
import redstone.skywars.xml.XMLReaderElement;
import redstone.skywars.xml.utils.fileReader;

public class chest {
	
	@SuppressWarnings("deprecation")
	public static void put(Chest chestBlock) {
			Inventory inv=chestBlock.getBlockInventory();
			File f=new File("plugins/SkyWars/chest.xml");
			String xmls=fileReader.read(f);
			Random random=new Random();
			inv.clear();
			// Caps the pass count at 1024 item entries; passes after the last item find no node
			// and do nothing.
			for(int i=0;i<1024;i++) {
				if(new XMLReaderElement(xmls).hasNode("item")) {
					Node nd=new XMLReaderElement(xmls).getNode("item");
					// nextInt(100) gives 0 to 99 and the test uses <, so percentage 30 succeeds
					// 30 times in 100.
					if(random.nextInt(100)<Integer.parseInt(nd.getValue("percentage"))) {
						// The slot is drawn from 0 to 25, so a later item can overwrite an earlier
						// one in the same slot.
						inv.setItem(random.nextInt(26), new ItemStack(Integer.parseInt(nd.getValue("id")), 
									Integer.parseInt(nd.getValue("amount"))));
					}
					
					
					xmls=new XMLReaderElement(xmls).getNode("item").push();
				}
				
			}
	}
	

}
