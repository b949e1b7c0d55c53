/*
 * Shows a dialog with an editable email field prefilled from a Builder, and passes the typed text
 * to a confirm callback or signals a cancel callback. The Builder collects the callbacks and the
 * starting email. build() stores the activity and constructs the dialog, whose init inflates the
 * views and shows it at once. Showing and dismissing are both skipped when the owning activity is
 * finishing or destroyed.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

class EmailDialog(builder: Builder) : Dialog(builder.activity!!, R.style.WrapContentDialog) {
    private val tag = EmailDialog::class.java.simpleName
    private lateinit var binding: EmailDialogBinding
    private var activity: Activity? = null
    private var shown = false

    /**
     * setupViews must run first because it assigns activity; showDialog checks that field and does
     * nothing while it is still null.
     */
    init {
        setupViews(builder)
        showDialog()
    }

    override fun onStart() {
        super.onStart()
        // On non-television devices the window is 60% of the screen width, e.g. 1080 px gives 648
        // px. On a television the width set by the style is kept.
        if (!CommonMethods.detectTelevision(context)) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun showDialog() {
        if (activity != null && !activity!!.isFinishing) {
            if (!activity!!.isDestroyed) {
                if (!isShowing) {
                    try {
                        show()
                        shown = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun setupViews(builder: Builder) {
        activity = builder.activity

        binding = EmailDialogBinding.inflate(LayoutInflater.from(activity))

        setContentView(binding.root)

        // Cancel dismisses before calling its listener, while confirm reads the text and calls its
        // listener before dismissing.
        binding.cancelButton.setOnClickListener {
            dismissDialog()
            builder.cancelListener?.invoke()
        }

        binding.confirmButton.setOnClickListener {
            builder.confirmListener?.invoke(binding.emailInput.text.toString())
            dismissDialog()
        }

        binding.emailInput.setText(builder.email)
    }

    private fun dismissDialog() {
        if (activity != null && !activity!!.isFinishing) {
            if (!activity!!.isDestroyed) {
                if (isShowing) {
                    try {
                        shown = false
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    class Builder {

        var activity: Activity? = null
        var confirmListener: ((email: String) -> Unit)? = null
        var cancelListener: (() -> Unit)? = null
        var email: String? = null

        /**
         * The email must be set before build, because the dialog copies it into the field during
         * construction. The listeners are read from the builder only when a button is clicked.
         */
        fun build(activity: Activity): EmailDialog {
            this.activity = activity
            UtilMethods.log("TAG", "check activity instance builder=$activity")
            return EmailDialog(this)
        }

        fun onConfirm(onClickListener: (email: String) -> Unit): Builder {
            this.confirmListener = onClickListener
            return this
        }

        fun onCancel(onClickListener: () -> Unit): Builder {
            this.cancelListener = onClickListener
            return this
        }

        fun withEmail(email: String): Builder {
            this.email = email
            return this
        }
    }


}
