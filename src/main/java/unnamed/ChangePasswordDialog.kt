package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.loottvpurple.main.purple.R

/**
 * Asks for the current password and the new one twice; the new one must be at least 6 characters
 * and typed the same both times. create() shows the dialog.
 */
class ChangePasswordDialog(builder: Builder) : Dialog(builder.activity!!, R.style.ThemeDialog) {

    lateinit var editCurrentPassword: TextInputEditText
    lateinit var editNewPassword: TextInputEditText
    lateinit var editConfirmPassword: TextInputEditText

    init {
        val content: View = LayoutInflater.from(builder.activity).inflate(R.layout.dialog_change_password, null, false)
        setContentView(content)
        editCurrentPassword = content.findViewById<TextInputEditText>(R.id.editTextCurrentPassword)!!
        editNewPassword = content.findViewById<TextInputEditText>(R.id.editTextNewPassword)!!
        editConfirmPassword = content.findViewById<TextInputEditText>(R.id.editTextConfirmPassword)!!
        content.findViewById<View>(R.id.buttonCancel)!!.setOnClickListener { dismiss() }
        content.findViewById<View>(R.id.buttonSubmit)!!.setOnClickListener { submit(builder) }
        show()
    }

    private fun submit(builder: Builder) {
        val current = editCurrentPassword.text?.toString() ?: ""
        val newPassword = editNewPassword.text?.toString() ?: ""
        val confirm = editConfirmPassword.text?.toString() ?: ""
        val error = when {
            current.isEmpty() || newPassword.isEmpty() -> R.string.password_can_t_be_empty
            newPassword.length < 6 -> R.string.password_min_6_character
            newPassword != confirm -> R.string.password_not_matched
            else -> null
        }
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            return
        }
        builder.onPasswordConfirmed?.invoke(current, newPassword)
        dismiss()
    }

    class Builder {
        var onPasswordConfirmed: ((String, String) -> Unit)? = null
        var activity: Activity? = null

        fun create(activity: Activity): ChangePasswordDialog {
            this.activity = activity
            return ChangePasswordDialog(this)
        }

        fun withOnPasswordConfirmed(onClickListener: (String, String) -> Unit): Builder {
            this.onPasswordConfirmed = onClickListener
            return this
        }
    }
}
