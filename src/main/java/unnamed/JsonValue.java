package unnamed;

public interface JsonValue {
    int MAX_LINE_WIDTH = 80;

    int INDENT = 2;

    String toJsonString();

    String toFormattedString(int indent, int depth);
}
