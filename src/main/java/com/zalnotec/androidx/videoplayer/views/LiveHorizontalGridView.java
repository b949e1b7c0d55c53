package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

/**
 * A horizontal row for D-pad screens. With looping on, moving right from the last item goes back to
 * the first and moving left from the first goes to the last.
 */
public class LiveHorizontalGridView extends HorizontalGridView {
    private boolean loop;

    public LiveHorizontalGridView(Context context) {
        super(context);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (loop && getAdapter() != null && getAdapter().getItemCount() > 1) {
            int position = getSelectedPosition();
            int last = getAdapter().getItemCount() - 1;
            if (direction == View.FOCUS_RIGHT && position == last && (next == null || !isDescendant(next))) {
                setSelectedPosition(0);
                return focused;
            }
            if (direction == View.FOCUS_LEFT && position == 0 && (next == null || !isDescendant(next))) {
                setSelectedPosition(last);
                return focused;
            }
        }
        return next;
    }

    private boolean isDescendant(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == this) {
                return true;
            }
        }
        return false;
    }
}
