package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Collects a dialog's title, message and buttons, and builds the dialog only when it is shown on
 * an activity. A button without an action just closes the dialog.
 */
class AlertDialogBuilder {
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var positiveAction: (() -> Unit)? = null
    private var negativeText: String? = null
    private var negativeAction: (() -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String) = apply { this.message = message }

    fun setPositiveButton(text: String, action: (() -> Unit)? = null) = apply {
        positiveText = text
        positiveAction = action
    }

    fun setNegativeButton(text: String, action: (() -> Unit)? = null) = apply {
        negativeText = text
        negativeAction = action
    }

    /** A finishing activity gets no dialog. */
    fun show(activity: Activity) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
        positiveText?.let { builder.setPositiveButton(it) { _, _ -> positiveAction?.invoke() } }
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> negativeAction?.invoke() } }
        builder.show()
    }
}
