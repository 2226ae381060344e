/*
 * Finds named nodes in an XML document and checks whether they exist.
 */
package redstone.skywars.api.xml;

import redstone.skywars.api.xml.node.Node;

public interface XMLReader {
  Node getNode(String nodeName);
  
  boolean hasNode(String nodeName);
}
