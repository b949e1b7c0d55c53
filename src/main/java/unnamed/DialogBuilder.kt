package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A titled message with up to two buttons; a button's action runs after the dialog closes.
 */
class DialogBuilder {

    class Builder {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var positiveAction: (() -> Unit)? = null
        private var negativeText: String? = null
        private var negativeAction: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        @JvmOverloads
        fun setPositiveButton(text: String, action: (() -> Unit)? = null) = apply {
            positiveText = text
            positiveAction = action
        }

        @JvmOverloads
        fun setNegativeButton(text: String, action: (() -> Unit)? = null) = apply {
            negativeText = text
            negativeAction = action
        }

        /**
         * Nothing is shown for a finishing activity.
         */
        fun show(activity: Activity): AlertDialog? {
            if (activity.isFinishing) return null
            val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
            positiveText?.let { builder.setPositiveButton(it) { _, _ -> positiveAction?.invoke() } }
            negativeText?.let { builder.setNegativeButton(it) { _, _ -> negativeAction?.invoke() } }
            return builder.show()
        }
    }
}
