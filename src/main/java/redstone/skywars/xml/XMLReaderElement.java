package redstone.skywars.xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import redstone.skywars.api.xml.XMLReader;
import redstone.skywars.api.xml.node.Node;
import redstone.skywars.xml.node.NodeElement;

/**
 * Reads elements written as <name ...>...</name> from a piece of text; the text needs no root
 * element, as chest.xml has none.
 */
public class XMLReaderElement implements XMLReader {

    String xml;

    public XMLReaderElement(String xml) {
        this.xml = xml;
    }

    @Override
    public Node getNode(String nodeName) {
        // The first element of that name, else null. Group 1 is the opening tag, group 2 the
        // contents.
        String name = Pattern.quote(nodeName);
        Matcher m = Pattern.compile("(<" + name + "(?:\\s[^>]*)?>)(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? new NodeElement(xml, m.toMatchResult()) : null;
    }

    @Override
    public boolean hasNode(String nodeName) {
        return getNode(nodeName) != null;
    }

}
