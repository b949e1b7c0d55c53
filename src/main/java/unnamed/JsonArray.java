/*
 * Renders a JSON array whose element nodes are held in channelTopLayout, either compactly or
 * across indented lines. toFormattedString takes the current indent and a remaining depth, and
 * recurses into each element with the indent grown by INDENT and the depth reduced by one.
 */
package unnamed;

public class JsonArray extends JsonNodeBase {
    public JsonArray(char[] cArr) {
        super(cArr);
    }

    public static JsonValue parse(char[] cArr) {
        return new JsonArray(cArr);
    }

    @Override
    public String toJsonString() {
        StringBuilder sb = new StringBuilder(prefix() + "[");
        boolean z = true;
        // The flag puts ", " before every element but the first; an empty array yields the prefix
        // followed by [].
        for (int i = 0; i < this.channelTopLayout.size(); i++) {
            if (!z) {
                sb.append(", ");
            } else {
                z = false;
            }
            sb.append(this.channelTopLayout.get(i).toJsonString());
        }
        return sb + "]";
    }

    @Override
    public String toFormattedString(int i, int i2) {
        StringBuilder sb = new StringBuilder();
        String jsonString = toJsonString();
        // Short arrays at the innermost level stay on one line.
        if (i2 > 0 || jsonString.length() + i >= JsonValue.MAX_LINE_WIDTH) {
            // In the line-broken form an empty array still prints an opening bracket, a blank line
            // and the indented closing bracket.
            sb.append("[\n");
            boolean z = true;
            for (JsonValue jsonValue : this.channelTopLayout) {
                if (!z) {
                    sb.append(",\n");
                } else {
                    z = false;
                }
                appendIndent(sb, i + JsonValue.INDENT);
                sb.append(jsonValue.toFormattedString(i + JsonValue.INDENT, i2 - 1));
            }
            sb.append("\n");
            appendIndent(sb, i);
            sb.append("]");
        } else {
            sb.append(jsonString);
        }
        return sb.toString();
    }
}
