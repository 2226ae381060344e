/*
 * One XML node, giving its contents, its values by key and its string forms.
 */
package redstone.skywars.api.xml.node;

public interface Node {
  String getContents();
  
  String getValue(String key);
  
  String string();
  
  String header();
  
  String push();
}
