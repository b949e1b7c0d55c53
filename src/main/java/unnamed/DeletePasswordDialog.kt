/*
 * A password confirmation dialog that hands the entered password to a caller's callback once it
 * matches the stored login password. The nested Builder collects the activity and the two
 * callbacks, and create passes itself to the constructor. The constructor's init block inflates
 * the layout, wires both buttons and shows the dialog at once. Submit either shows an error toast
 * or calls onPasswordConfirmed and dismisses the dialog. Cancel dismisses the dialog and then
 * calls onCancelled.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication

class DeletePasswordDialog(builder: Builder) :
    Dialog(builder.activity!!, R.style.ThemeDialog) {


    /**
     * Assigned from the builder in setupContent and read by the show, dismiss, toast and
     * width-sizing code.
     */
    var activity: Activity? = null


    lateinit var editTextPassword: TextInputEditText


    /**
     * Must run before showSafely, because showSafely returns without showing while activity is
     * still null.
     */
    fun setupContent(builder: Builder) {

        activity = builder.activity
        val inflater = LayoutInflater.from(activity)
        val dialogContent = inflater.inflate(R.layout.dialog_delete_account, null, false)
        setContentView(dialogContent)
        editTextPassword = dialogContent.findViewById(R.id.editTextPassword)
        val buttonCancel = dialogContent.findViewById<View>(R.id.buttonCancel)
        val buttonSubmit = dialogContent.findViewById<View>(R.id.buttonSubmit)
        buttonCancel.setOnClickListener { view -> handleCancel(this, builder, view) }
        buttonSubmit.setOnClickListener { view -> handleSubmit(this, builder, view) }
        editTextPassword.requestFocus()
    }


    /**
     * Does nothing when the activity is finishing or destroyed, or the dialog is already visible;
     * an exception from show is printed and swallowed.
     */
    fun showSafely() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            if (!isShowing) {
                try {
                    show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Mirrors showSafely: it dismisses only while the activity is alive and the dialog is showing.
     */
    fun dismissSafely() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            if (isShowing) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showToast(messageId: Int) {
        Toast.makeText(activity, activity?.getString(messageId), Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // Customise dialog width when not running on a TV
        if (activity != null && !CommonMethods.detectTelevision(activity!!)) {
            // The width is 70% of the screen, so a 1080 px wide display gives a 756 px dialog with
            // wrap-content height.
            val percentage = 0.7
            val percentWidth =
                (context.resources.displayMetrics.widthPixels * percentage).toInt()
            if (window != null) {
                window!!.setLayout(percentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Create input dialog builder
     */
    class Builder {
        var onPasswordConfirmed: ((String) -> kotlin.Unit)? = null
        var onCancelled: (() -> Unit)? = null
        var activity: Activity? = null
        /**
         * The returned dialog is already showing. The click handlers read the callbacks from this
         * builder when a button is clicked, so callbacks set after create are still used.
         */
        fun create(activity: Activity): DeletePasswordDialog {
            this.activity = activity
            return DeletePasswordDialog(this)
        }



        fun withOnCancelled(onClickListener: () -> Unit): Builder {
            this.onCancelled = onClickListener
            return this
        }

        fun withOnPasswordConfirmed(onClickListener: (String) -> Unit): Builder {
            this.onPasswordConfirmed = onClickListener
            return this
        }
    }

    /**
     * This block must stay below the activity initializer, because Kotlin runs initializers in
     * declaration order and would otherwise reset activity to null after setupContent.
     */
    init {
        setupContent(builder)
        showSafely()
    }

    companion object {
        private fun handleSubmit(dialog: DeletePasswordDialog, builder: Builder, view: View) {
            // A null field text counts as empty input.
            val editPasswordText = dialog.editTextPassword.text?.toString() ?: ""
            val currentPassword =
                MyApplication.getInstance().prefManager.getLoginUserPassword()
            if (editPasswordText.isEmpty()) {
                dialog.showToast(R.string.please_enter_password)
            } else {
                // An entry is accepted when the stored password is empty or equal to it. With
                // stored "abc", input "abd" gives the incorrect toast, while an empty stored
                // password accepts any non-empty entry.
                if (currentPassword!!.isNotEmpty() && editPasswordText != currentPassword) {
                    dialog.showToast(R.string.incorrect_password)
                } else {
                    builder.onPasswordConfirmed?.invoke(editPasswordText)
                    dialog.dismissSafely()
                }
            }
        }

        /**
         * The dialog is dismissed before onCancelled runs, whereas submit calls its callback
         * before dismissing.
         */
        private fun handleCancel(dialog: DeletePasswordDialog, builder: Builder, view: View) {
            dialog.dismissSafely()
            builder.onCancelled?.invoke()
        }
    }
}
