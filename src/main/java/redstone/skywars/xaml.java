/*
 * Writes a default chest.xml under plugins/SkyWars the first time the plugin is enabled. Each line
 * is an item element with id, amount and percentage attributes; an existing file is never
 * overwritten, so server edits survive restarts.
 */
package redstone.skywars;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class xaml {
    
    /**
     * Called from main.onEnable right after yaml.setup().
     */
    static public void setup() {
        // The path is relative to the server's working directory.
        File file = new File("plugins/SkyWars/chest.xml");
        
        // The content is only written when the file is absent, so deleting the file restores these
        // defaults on the next enable.
        if(!file.exists()) {
            // The same id may appear more than once with different amount and percentage values,
            // each as its own entry.
            String xmls =
"<item id=\"5\" amount=\"32\" percentage=\"100\"></item>\n" +
"<item id=\"264\" amount=\"1\" percentage=\"5\"></item>\n" +
"<item id=\"354\" amount=\"1\" percentage=\"60\"></item>\n" +
"<item id=\"459\" amount=\"1\" percentage=\"20\"></item>\n" +
"<item id=\"357\" amount=\"16\" percentage=\"40\"></item>\n" +
"<item id=\"18\" amount=\"16\" percentage=\"20\"></item>\n" +
"<item id=\"262\" amount=\"8\" percentage=\"90\"></item>\n" +
"<item id=\"262\" amount=\"2\" percentage=\"100\"></item>\n" +
"<item id=\"352\" amount=\"1\" percentage=\"100\"></item>\n" +
"<item id=\"352\" amount=\"2\" percentage=\"60\"></item>\n" +
"<item id=\"58\" amount=\"1\" percentage=\"30\"></item>\n" +
"<item id=\"294\" amount=\"1\" percentage=\"10\"></item>\n" +
"<item id=\"293\" amount=\"1\" percentage=\"6\"></item>\n" +
"<item id=\"351\" amount=\"1\" percentage=\"1\"></item>\n" +
"<item id=\"272\" amount=\"1\" percentage=\"30\"></item>\n" +
"<item id=\"283\" amount=\"1\" percentage=\"60\"></item>\n" +
"<item id=\"267\" amount=\"1\" percentage=\"10\"></item>\n" +
"<item id=\"276\" amount=\"1\" percentage=\"5\"></item>\n" +
"<item id=\"274\" amount=\"1\" percentage=\"25\"></item>\n" +
"<item id=\"257\" amount=\"1\" percentage=\"10\"></item>\n" +
"<item id=\"269\" amount=\"1\" percentage=\"50\"></item>\n" +
"<item id=\"258\" amount=\"1\" percentage=\"20\"></item>\n" +
"<item id=\"298\" amount=\"1\" percentage=\"45\"></item>\n" +
"<item id=\"299\" amount=\"1\" percentage=\"38\"></item>\n" +
"<item id=\"300\" amount=\"1\" percentage=\"36\"></item>\n" +
"<item id=\"301\" amount=\"1\" percentage=\"42\"></item>\n" +
"<item id=\"302\" amount=\"1\" percentage=\"30\"></item>\n" +
"<item id=\"303\" amount=\"1\" percentage=\"26\"></item>\n" +
"<item id=\"304\" amount=\"1\" percentage=\"28\"></item>\n" +
"<item id=\"305\" amount=\"1\" percentage=\"35\"></item>\n" +
"<item id=\"306\" amount=\"1\" percentage=\"20\"></item>\n" +
"<item id=\"307\" amount=\"1\" percentage=\"15\"></item>\n" +
"<item id=\"308\" amount=\"1\" percentage=\"18\"></item>\n" +
"<item id=\"309\" amount=\"1\" percentage=\"25\"></item>\n" +
"<item id=\"315\" amount=\"1\" percentage=\"30\"></item>\n" +
"<item id=\"310\" amount=\"1\" percentage=\"10\"></item>\n" +
"<item id=\"311\" amount=\"1\" percentage=\"6\"></item>\n" +
"<item id=\"312\" amount=\"1\" percentage=\"8\"></item>\n" +
"<item id=\"313\" amount=\"1\" percentage=\"12\"></item>\n" +
"<item id=\"261\" amount=\"1\" percentage=\"20\"></item>\n" +
"<item id=\"321\" amount=\"2\" percentage=\"16\"></item>\n" +
"<item id=\"323\" amount=\"3\" percentage=\"10\"></item>";
            
            // try-with-resources closes and flushes the writer; an IOException, such as a missing
            // plugins/SkyWars directory, is swallowed and leaves no file behind.
            try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
                // println adds a line separator after the last element.
                writer.println(xmls);
            } catch (IOException ex) {}
        }
        
    }
}
