/*
 * Sizes and places child views into one of six preset tile arrangements chosen by layoutType.
 * onMeasure first writes each visible child's LayoutParams width and height from the arrangement,
 * with row counts from getCountForLine or, for type four, column counts from getCountForColumn. It
 * then measures the child and replays the placement to work out its own height. onLayout repeats
 * the same wrapping walk with the measured sizes to position the children, so both methods must
 * keep the same wrap rules. Spacing comes from dimension resources at construction, and
 * setCurrentLayoutType starts a new measure and layout pass.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.loottvpurple.main.purple.R;

public class FlowLayout extends ViewGroup {
    public static int LAYOUT_TYPE_FIVE = 5;
    public static int LAYOUT_TYPE_FOUR = 4;
    public static int LAYOUT_TYPE_ONE = 1;
    public static int LAYOUT_TYPE_SIX = 6;
    public static int LAYOUT_TYPE_THREE = 3;
    public static int LAYOUT_TYPE_TWO = 2;
    public static int DEFAULT_LAYOUT = LAYOUT_TYPE_FOUR;
    public int childCount;
    public int horizontalSpacing;
    /**
     * Stays 0 until setCurrentLayoutType is called. 0 matches none of the six types, so both row
     * counts are 0 and every child keeps its width and gets the full height.
     */
    public int layoutType;
    public int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
        loadSpacingDimensions();
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        loadSpacingDimensions();
    }

    /**
     * Positions with the sizes already measured in onMeasure, so it depends on that pass having
     * run first.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (this.layoutType != LAYOUT_TYPE_FOUR) {
            int width = right - left;
            int index = 0;
            int lineHeight = 0;
            while (index < getChildCount()) {
                View childAt = getChildAt(index);
                // Visibility 8 is View.GONE, and such children take no space, although they still
                // use an index slot in onMeasure.
                if (childAt.getVisibility() != 8) {
                    int measuredWidth = childAt.getMeasuredWidth();
                    int measuredHeight = childAt.getMeasuredHeight();
                    lineHeight = Math.max(measuredHeight, lineHeight);
                    // A child that would overrun the right padding starts a new row at the left
                    // padding. Because the max is taken first, the drop includes this child's
                    // height. Example: width 1000, padding 10, spacing 20 and children 600 wide
                    // give the first child x=10 and a next x of 630; 630+600+10 > 1000, so the
                    // second child wraps.
                    if (((paddingLeft + measuredWidth) + getPaddingRight()) > width) {
                        paddingLeft = getPaddingLeft();
                        paddingTop += this.verticalSpacing + lineHeight;
                        lineHeight = measuredHeight;
                    }
                    childAt.layout(paddingLeft, paddingTop, paddingLeft + measuredWidth, paddingTop + measuredHeight);
                    paddingLeft += measuredWidth + this.horizontalSpacing;
                }
                index++;
            }
            return;
        }
        // Type four lays out columns. Example: width 700, no padding or spacing, so the child
        // widths are 400 and 300 and the heights are 400 and 200. Child 1 goes at x=0 and child 2
        // at x=400, since 400+300 is not over 700. Child 3 would start at 700, so it wraps to
        // x=0+400 (the widest so far) and y=400/2=200, which puts it under child 2.
        int width = right - left;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt2 = getChildAt(index);
            if (childAt2.getVisibility() != 8) {
                int measuredWidth2 = childAt2.getMeasuredWidth();
                int measuredHeight2 = childAt2.getMeasuredHeight();
                lineHeight = Math.max(measuredHeight2, lineHeight);
                maxWidth = Math.max(measuredWidth2, maxWidth);
                if (((paddingLeft + measuredWidth2) + getPaddingRight()) > width) {
                    paddingLeft = getPaddingLeft() + maxWidth + this.horizontalSpacing;
                    paddingTop += this.verticalSpacing + (lineHeight / 2);
                    lineHeight = measuredHeight2;
                }
                childAt2.layout(paddingLeft, paddingTop, paddingLeft + measuredWidth2, paddingTop + measuredHeight2);
                paddingLeft += measuredWidth2 + this.horizontalSpacing;
            }
        }
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // resolveSize returns the exact size under EXACTLY, at most 100 under AT_MOST and 100
        // under UNSPECIFIED, so wrap_content tiles are sized from at most 100px.
        int totalWidth = resolveSize(100, widthMeasureSpec);
        int totalHeight = resolveSize(100, heightMeasureSpec);
        if (this.layoutType == LAYOUT_TYPE_FOUR) {
            int countForColumn = getCountForColumn(1, getChildCount());
            int countForColumn2 = getCountForColumn(2, getChildCount());
            int firstColumnWidth = 0;
            int lineHeight = 0;
            int maxWidth = 0;
            for (int index = 0; index < getChildCount(); index++) {
                View childAt = getChildAt(index);
                if (childAt.getVisibility() != 8) {
                    // index counts every child, gone ones included, so a gone child still uses up
                    // a first-column slot.
                    if (index < countForColumn) {
                        if (countForColumn == 1) {
                            // The first column takes 2/3.5 of the width, about 57%. For a 700px
                            // width, 1400 / 3.5 = 400.
                            double columnWidth = totalWidth * 2 / 3.5d;
                            childAt.getLayoutParams().width = (int) (columnWidth - getPaddingLeft() - getPaddingRight() - this.horizontalSpacing);
                            // Subtracts the top padding twice and two vertical spacings. The
                            // bottom padding is not used.
                            childAt.getLayoutParams().height = (totalHeight - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                            firstColumnWidth = (int) columnWidth;
                        } else {
                            double columnWidth = totalWidth * 2 / 3.5d;
                            childAt.getLayoutParams().width = (int) (columnWidth - getPaddingLeft() - getPaddingRight() - this.horizontalSpacing);
                            childAt.getLayoutParams().height = ((totalHeight / 2) - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                            firstColumnWidth = (int) columnWidth;
                        }
                    } else if (countForColumn2 == 1) {
                        childAt.getLayoutParams().width = ((totalWidth - firstColumnWidth) - getPaddingLeft()) - getPaddingRight() - this.horizontalSpacing;
                        childAt.getLayoutParams().height = (totalHeight - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                    } else {
                        childAt.getLayoutParams().width = ((totalWidth - firstColumnWidth) - getPaddingLeft()) - getPaddingRight() - this.horizontalSpacing;
                        childAt.getLayoutParams().height = ((totalHeight / 2) - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                    }
                    // A written size of 0 or more becomes an EXACTLY spec. A computed value of
                    // exactly -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
                    childAt.measure(getChildMeasureSpec(widthMeasureSpec, 0, childAt.getLayoutParams().width), getChildMeasureSpec(heightMeasureSpec, 0, childAt.getLayoutParams().height));
                    int measuredWidth = childAt.getMeasuredWidth();
                    int measuredHeight = childAt.getMeasuredHeight();
                    lineHeight = Math.max(measuredHeight, lineHeight);
                    maxWidth = Math.max(measuredWidth, maxWidth);
                    if (((measuredWidth + paddingLeft) + getPaddingRight()) > totalWidth) {
                        paddingLeft = getPaddingLeft() + maxWidth;
                        paddingTop += this.verticalSpacing + (lineHeight / 2);
                        lineHeight = measuredHeight;
                    }
                    paddingLeft += measuredWidth + this.horizontalSpacing;
                }
            }
            // The width is always totalWidth. The height is the last row's top plus its tallest
            // child plus the bottom padding, limited by the height spec.
            setMeasuredDimension(totalWidth, resolveSize(paddingTop + lineHeight + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        // Row counts (first, second) are: one (2,0), two (2,2), three (1,3), five (1,2), six
        // (3,3), and (0,0) for any other value.
        int countForLine = getCountForLine(1, getChildCount());
        int countForLine2 = getCountForLine(2, getChildCount());
        int lineHeight = 0;
        int firstLineHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt2 = getChildAt(index);
            if (childAt2.getVisibility() != 8) {
                if (index < countForLine) {
                    if (countForLine == 1) {
                        childAt2.getLayoutParams().width = (totalWidth - getPaddingLeft()) - getPaddingRight() - this.horizontalSpacing;
                        // A lone first-row child gets the full width and about 57% of the height;
                        // a 700px height gives rowHeight 400, and the second row gets the
                        // remaining 300.
                        double rowHeight = totalHeight * 2 / 3.5d;
                        childAt2.getLayoutParams().height = (int) (rowHeight - (getPaddingTop() * 2) - (this.verticalSpacing * 2));
                        firstLineHeight = (int) rowHeight;
                    } else {
                        // First-row children share the width equally, and each loses the paddings
                        // and one spacing.
                        childAt2.getLayoutParams().width = (totalWidth / countForLine) - getPaddingLeft() - getPaddingRight() - this.horizontalSpacing;
                        if (countForLine2 == 0) {
                            childAt2.getLayoutParams().height = (totalHeight - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                            firstLineHeight = totalHeight;
                        } else {
                            firstLineHeight = totalHeight / 2;
                            childAt2.getLayoutParams().height = (firstLineHeight - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                        }
                    }
                } else if (countForLine2 == 0) {
                    childAt2.getLayoutParams().height = (totalHeight - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                } else if (countForLine2 == 1) {
                    childAt2.getLayoutParams().width = (totalWidth - getPaddingLeft()) - getPaddingRight() - this.horizontalSpacing;
                    childAt2.getLayoutParams().height = ((totalHeight - firstLineHeight) - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                } else {
                    childAt2.getLayoutParams().width = (totalWidth / countForLine2) - getPaddingLeft() - getPaddingRight() - this.horizontalSpacing;
                    childAt2.getLayoutParams().height = ((totalHeight - firstLineHeight) - (getPaddingTop() * 2)) - (this.verticalSpacing * 2);
                }
                childAt2.measure(getChildMeasureSpec(widthMeasureSpec, 0, childAt2.getLayoutParams().width), getChildMeasureSpec(heightMeasureSpec, 0, childAt2.getLayoutParams().height));
                int measuredWidth2 = childAt2.getMeasuredWidth();
                int measuredHeight2 = childAt2.getMeasuredHeight();
                lineHeight = Math.max(measuredHeight2, lineHeight);
                // Same wrap rule as onLayout. For type two with width 800 and no padding, each
                // child is 400 wide, and the third would start at 800, so it opens a new row.
                if (((measuredWidth2 + paddingLeft) + getPaddingRight()) > totalWidth) {
                    paddingLeft = getPaddingLeft();
                    paddingTop += this.verticalSpacing + lineHeight;
                    lineHeight = measuredHeight2;
                }
                paddingLeft += measuredWidth2 + this.horizontalSpacing;
            }
        }
        setMeasuredDimension(totalWidth, resolveSize(paddingTop + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Asks for a new measure and layout pass, in which the new type changes the child sizes.
     */
    public void setCurrentLayoutType(int currentLayoutType) {
        this.layoutType = currentLayoutType;
        requestLayout();
        invalidate();
    }

    public void setChildCount(int totalChild) {
        this.childCount = totalChild;
    }

    /**
     * Runs from both constructors, since the two-argument one delegates, so the spacing is set
     * before the first measure.
     */
    public final void loadSpacingDimensions() {
        Resources resources = getResources();
        this.horizontalSpacing = resources.getDimensionPixelSize(R.dimen.flowlayout_horizontal_padding);
        this.verticalSpacing = resources.getDimensionPixelSize(R.dimen.flowlayout_vertical_padding);
    }

    /**
     * totalChild does not affect the result, and the counts depend only on layoutType.
     */
    public final int getCountForLine(int lineNumber, int totalChild) {
        int secondLine = 2;
        int firstLine = 0;
        int type = this.layoutType;
        if (type == LAYOUT_TYPE_ONE) {
            secondLine = 0;
            firstLine = 2;
        } else if (type != LAYOUT_TYPE_TWO) {
            if (type == LAYOUT_TYPE_THREE) {
                secondLine = 3;
                firstLine = 1;
            } else if (type != LAYOUT_TYPE_FIVE) {
                if (type == LAYOUT_TYPE_SIX) {
                    secondLine = 3;
                    firstLine = 3;
                } else {
                    secondLine = 0;
                }
            } else {
                firstLine = 1;
            }
        } else {
            firstLine = 2;
        }
        return lineNumber == 1 ? firstLine : secondLine;
    }

    /**
     * Only type four has columns, with 1 child in the first column and 2 in the second; every
     * other type gets 0.
     */
    public final int getCountForColumn(int columnNumber, int totalChild) {
        int firstColumn;
        int secondColumn;
        if (this.layoutType == LAYOUT_TYPE_FOUR) {
            secondColumn = 2;
            firstColumn = 1;
        } else {
            secondColumn = 0;
            firstColumn = 0;
        }
        return columnNumber == 1 ? firstColumn : secondColumn;
    }
}
