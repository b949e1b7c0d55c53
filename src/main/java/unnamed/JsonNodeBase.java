package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonNodeBase implements JsonValue {
    public final char[] prefixChars;

    public final List<JsonValue> channelTopLayout = new ArrayList<>();

    public JsonNodeBase(char[] prefixChars) {
        this.prefixChars = prefixChars;
    }

    public String prefix() {
        return prefixChars == null ? "" : new String(prefixChars);
    }

    public static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
    }
}
