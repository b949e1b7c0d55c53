package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Placeholder view whose size comes only from a measurable layout model; it creates no child
 * widgets of its own.
 */
public class MotionPlaceholderView extends androidx.constraintlayout.widget.u1820u1815u182f {
    public static final String TAG_NAME = "MotionPlaceholder";
    public PlaceholderLayoutWidget layoutModel;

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

    @SuppressLint("WrongCall")
    @Override
    public void onMeasure(int w, int h) {
        ᠸᠤ᠒(layoutModel, w, h);
    }

    @Override
    public void ᠭᠹᠺ(AttributeSet attrs) {
        super.ᠭᠹᠺ(attrs);
        // ᠣᠨᠽ is replaced only after the parent version has run, and before ᠳᠻᠨ is called.
        ᠣᠨᠽ = new PlaceholderLayoutWidget();
        ᠳᠻᠨ();
    }

    @Override
    public void ᠧᠮᠩ(WidgetContainer container, LayoutHelper layoutWidget, SparseArray<LayoutWidget> mapIdToWidget) {
        // Intentionally empty.
    }

    @Override
    public void ᠸᠤ᠒(MeasurableLayoutWidget layoutModel, int w, int h) {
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
