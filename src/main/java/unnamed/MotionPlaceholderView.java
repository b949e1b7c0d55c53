/*
 * A constraint-layout helper view whose size comes from a core layout model instead of its own
 * content. init replaces the inherited helper widget with a fresh Placeholder before validating
 * params. onMeasure(int, int) passes the public layoutModel field to the model-based overload.
 * That overload splits each Android measure spec into mode and size, measures the model, and
 * copies its measured width and height.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.Placeholder;
import androidx.constraintlayout.core.widgets.VirtualLayout;

public class MotionPlaceholderView extends androidx.constraintlayout.widget.VirtualLayout {
    public static final String TAG_NAME = "MotionPlaceholder";
    public Placeholder layoutModel;

    public MotionPlaceholderView(Context context) {
        super(context);
    }

    public MotionPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The style resource is not passed on to the parent.
    public MotionPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The call resolves to the overload that takes a model, not the framework's onMeasure, so the
     * lint check against calling onMeasure directly is suppressed.
     */
    @SuppressLint("WrongCall")
    @Override
    public void onMeasure(int w, int h) {
        onMeasure(layoutModel, w, h);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // mHelperWidget is replaced only after the parent version has run, and before validateParams is called.
        mHelperWidget = new Placeholder();
        validateParams();
    }

    @Override
    public void updatePreLayout(ConstraintWidgetContainer container, Helper layoutWidget, SparseArray<ConstraintWidget> mapIdToWidget) {
        // Intentionally empty.
    }

    /**
     * With a null model the view measures 0 by 0 whatever the specs say; otherwise a spec of
     * EXACTLY 200 becomes mode EXACTLY and size 200 for the model.
     */
    @Override
    public void onMeasure(VirtualLayout layoutModel, int w, int h) {
        int sw = View.MeasureSpec.getMode(w);
        int sw_size = View.MeasureSpec.getSize(w);
        int sh = View.MeasureSpec.getMode(h);
        int sh_size = View.MeasureSpec.getSize(h);
        if (layoutModel != null) {
            layoutModel.measure(sw, sw_size, sh, sh_size);
            setMeasuredDimension(layoutModel.getMeasuredWidth(), layoutModel.getMeasuredHeight());
        } else {
            setMeasuredDimension(0,0);
        }
    }

}
