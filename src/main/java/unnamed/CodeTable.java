package unnamed;

public class CodeTable {
    public final int symbolSize;
    public final int[] data;

    public CodeTable(int symbolSize, int[] data) {
        this.symbolSize = symbolSize;
        this.data = data;
    }
}
