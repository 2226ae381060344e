package redstone.skywars.xml.node;

import java.util.regex.Matcher;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import redstone.skywars.api.xml.node.Node;

/**
 * One element found by XMLReaderElement, kept as its place in the source text.
 */
public class NodeElement implements Node {

    String source;
    MatchResult match;

    public NodeElement(String source, MatchResult match) {
        this.source = source;
        this.match = match;
    }

    @Override
    public String getContents() {
        return match.group(2);
    }

    @Override
    public String getValue(String key) {
        // The attribute's value in the opening tag, else null.
        Matcher m = Pattern.compile("\\s" + Pattern.quote(key) + "=\"([^\"]*)\"").matcher(header());
        return m.find() ? m.group(1) : null;
    }

    @Override
    public String string() {
        return match.group();
    }

    @Override
    public String header() {
        return match.group(1);
    }

    @Override
    public String push() {
        // The source with this element taken out, so the next one of the same name comes first.
        return source.substring(0, match.start()) + source.substring(match.end());
    }

}
