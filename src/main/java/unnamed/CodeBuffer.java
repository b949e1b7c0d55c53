package unnamed;

public class CodeBuffer {
    public final CodeTable table;
    public int offset;

    public CodeBuffer(CodeTable table) {
        this.table = table;
    }

    public int getSymbolSize() {
        return table.symbolSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
