/*
 * Drives AutoScrollHelper auto-scrolling for a ListView. It reports whether the list can still
 * move up or down, refuses horizontal scrolling, and applies vertical deltas through
 * ListView.scrollListBy, ignoring dx.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.core.widget.AutoScrollHelper;

/**
 * A helper for ListView scrolling.
 */
public class ListViewScroller extends AutoScrollHelper {
  public final ListView listView;

  public ListViewScroller(@NonNull ListView listView) {
    super(listView);
    this.listView = listView;
  }

  @Override
  public boolean canTargetScrollVertically(int direction) {
    final ListView list = listView;
    final int itemCount = list.getCount();
    if (itemCount == 0) return false;

    final int numVisibleChildren = list.getChildCount();
    final int firstVisibleItemIndex = list.getFirstVisiblePosition();
    // One past the last visible adapter position: with 10 items, first position 6 and 4 children
    // it is 10, which means the final item is on screen.
    final int lastVisibleItemIndex = firstVisibleItemIndex + numVisibleChildren;
    final int listHeight = list.getHeight();
    if (direction > 0) {
      if (lastVisibleItemIndex >= itemCount) {
        final View lastVisibleItem = list.getChildAt(numVisibleChildren - 1);
        // Scrolling down stops only when the final item is attached and its bottom edge fits
        // within the list height.
        if (lastVisibleItem.getBottom() <= listHeight) {
          return false;
        }
      }
    }
    else {
      // A zero direction never reports a scroll.
      if (direction >= 0) {
        return false;
      }
      // Scrolling up stops only when position 0 is shown and its top edge is not above the list's
      // top.
      if (firstVisibleItemIndex <= 0) {
        final View firstVisibleItem = list.getChildAt(0);
        if (firstVisibleItem.getTop() >= 0) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public boolean canTargetScrollHorizontally(int direction) {
    return false;
  }

  @Override
  public void scrollTargetBy(int dx, int dy) {
    listView.scrollListBy(dy);
  }
}
