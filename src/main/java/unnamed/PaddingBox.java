/*
 * Holds four immutable edge values plus one derived value fixed at construction.
 */
package unnamed;

public final class PaddingBox {

    public final int left;
    public final int bottom;
    public final int top;
    public final int right;
    public final int extent;

    public PaddingBox(int left, int top, int right, int bottom) {
        this.left = left;
        this.bottom = bottom;
        this.top = top;
        this.right = right;
        // Computed once from top and right, so top 4 and right 6 give 10. Large inputs can
        // overflow int.
        extent = top + right;
    }

    // Accessor methods
    public int getLeft() { return left; }

    public int getRight() { return right; }

    public int getExtent() { return extent; }

    public int getTop() { return top; }

    public int getBottom() { return bottom; }
}
