/*
 * Extension helpers for Android views: dp-to-pixel conversion, margins and ConstraintLayout
 * biases, layout setup for leanback grids and RecyclerViews, Glide loading with center crop and
 * rounded corners, delayed adapter item updates, and click debouncing. Two dp conversions exist:
 * dpToPx and dpToPixels use the view or context display metrics, while dpToPxSystem uses the
 * system metrics. The grid setup chooses plain RecyclerView layout managers when isMobile is true
 * and leanback row or column counts otherwise.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Only non-null arguments change a margin, each converted from dp with the view's density; views
 * whose layout params are not MarginLayoutParams are left as they are.
 */
fun View.setMargins(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        left?.also { params.leftMargin = dpToPx(it) }
        top?.also { params.topMargin = dpToPx(it) }
        right?.also { params.rightMargin = dpToPx(it) }
        bottom?.also { params.bottomMargin = dpToPx(it) }
    }
}

/**
 * Passes the payload so the adapter can bind the item partially; a null adapter is skipped.
 */
private fun notifyItemChangedWithPayload(
    adapter: RecyclerView.Adapter<*>?,
    position: Int,
    payloadFlag: Int
) {
    adapter?.notifyItemChanged(position, payloadFlag)
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPixels(dp)
}

fun Context.getDrawableCompat(drawable: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, drawable, null)
}

/**
 * Truncates toward zero: 10 at density 2.75 gives 27.5, returned as 27.
 */
fun Int.scaleByDensity(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

/**
 * Runs on the main looper after delayMillis, 300 ms by default, whatever thread calls it; the
 * adapter captured now is the one notified later.
 */
fun RecyclerView.Adapter<RecyclerView.ViewHolder>?.notifyItemChangedDelayed(
    index: Int,
    payload: Int,
    delayMillis: Long = 300L
) {
    Handler(Looper.getMainLooper()).postDelayed(
        { notifyItemChangedWithPayload(this, index, payload) },
        delayMillis
    )
}

/**
 * Aligns the middle of the focused item with the middle of the window; WINDOW_ALIGN_NO_EDGE keeps
 * this centering for the first and last items too.
 */
@SuppressLint("RestrictedApi")
fun HorizontalGridView.configureHorizontalGrid() {
    apply {
        windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
        itemAlignmentOffsetPercent = 50f
        windowAlignmentOffsetPercent = 50f
        windowAlignmentOffset = 0
        focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        isFocusDrawingOrderEnabled = true
    }
}

/**
 * On mobile row is ignored and a single horizontal list replaces the layout manager; otherwise the
 * leanback grid gets row rows.
 */
fun HorizontalGridView.configureHorizontalLayout(
    isMobile: Boolean,
    row: Int = 1
) {
    if (isMobile) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    } else {
        setNumRows(row)
    }
}

/**
 * Converts with the context's display metrics and truncates: 3 dp at density 1.5 gives 4.5,
 * returned as 4.
 */
fun Context.dpToPixels(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * The error image runs as its own Glide request with the same crop and corner radius, in pixels,
 * so the fallback matches the main image's shape.
 */
fun ImageView.loadRoundedImage(
    icon: Int?,
    error: Int,
    cornerRadius: Int
) {
    Glide.with(context)
        .load(icon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        .error(
            Glide.with(context)
                .load(error)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        )
        .into(this)
}

fun View.setHorizontalBias(percent: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        horizontalBias = percent
        // Setting the params back makes the view request a layout, so the new bias takes effect.
        this@setHorizontalBias.layoutParams = this
    }
}

fun Int.scaleByDensityAlt(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

/**
 * The corner radius is in pixels and defaults to 1; with no error drawable, a failed load shows no
 * error image.
 */
fun ImageView.loadImage(
    icon: Int?,
    error: Drawable? = null,
    cornerRadius: Int = 1
) {
    Glide.with(context)
        .load(icon)
        .error(error)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        .into(this)
}

/**
 * Side padding lets neighbouring pages show, clipping is turned off so they draw into it, and two
 * pages on each side are kept laid out; dp values use system density.
 */
fun ViewPager2.setupPagerPadding(
    offsetDpLeft: Int,
    offsetDpRight: Int,
    marginBtwItems: Int
) {
    apply {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 2
        setPadding(
            offsetDpLeft.dpToPxSystem,
            0,
            offsetDpRight.dpToPxSystem,
            0
        )

        val marginPx = marginBtwItems.dpToPxSystem
        setPageTransformer(MarginPageTransformer(marginPx))
    }
}

/**
 * Runs block only when the current layout params are of type T; the params are changed in place
 * and not set back.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.withLayoutParams(block: T.() -> Unit) {
    if (layoutParams is T) {
        block(layoutParams as T)
    }
}

/**
 * On mobile one column gives a vertical list and more give a grid with that many spans.
 */
fun VerticalGridView.configureVerticalLayout(
    isMobile: Boolean,
    column: Int = 1
) {
    if (isMobile) {
        if (column == 1) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            layoutManager = GridLayoutManager(context, column, RecyclerView.VERTICAL, false)
        }
    } else {
        setNumColumns(column)
    }
}

fun RecyclerView.setHorizontalLinearLayout() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

/**
 * Each click makes the view unclickable before running action and restores it after 700 ms; if
 * action throws, the re-enable is never posted.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        view.apply {
            isClickable = false
            action(view)
            postDelayed({ enableClick(this) }, 700)
        }
    }
}

/**
 * Uses system density, not the view's: 16 dp at density 2.0 gives 32.
 */
val Int.dpToPxSystem: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun View.setVerticalBias(percent: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        verticalBias = percent
        // Setting the params back makes the view request a layout.
        this@setVerticalBias.layoutParams = this
    }
}

private fun enableClick(view: View) {
    view.isClickable = true
}
