/*
 * Stores a FullyDrawnReporterOwner as a view tag and finds it on the view or its ancestors.
 */
package unnamed

import android.view.View
import androidx.activity.FullyDrawnReporterOwner
import androidx.activity.R

/**
 * Starts at this view and walks up parent by parent until a parent is not a View, returning the
 * first owner stored under R.id.report_drawn, or null.
 */
@JvmName("get")
public fun View.findFullyDrawnReporterOwner(): FullyDrawnReporterOwner? =
    generateSequence(this) { if (it.parent is View) (it.parent as View?) else null }
        .mapNotNull { it.getTag(R.id.report_drawn) as? FullyDrawnReporterOwner }
        .firstOrNull()

@JvmName("set")
public fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    // Overwrites any owner already tagged on this view.
    this.setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
