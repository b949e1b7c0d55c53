/*
 * Shows a centered modal dialog with an email address and two buttons. Each button dismisses the
 * dialog and then runs the callback the caller supplied for it. The view and its bindings are
 * built in onCreate, so they exist only once the dialog has been created.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.loottvpurple.main.purple.R

class LoginConfirmationDialog(
    context: Context,
    val email: String,
    val onContinueClick: () -> Unit,
    val onLogoutClick: () -> Unit,
) : Dialog(context, R.style.ThemeDialog) {
    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    private lateinit var binding: LoginConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginConfirmationBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }

        // Back presses and outside taps cannot close it, so it ends only through one of the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.emailText.text = email

        binding.continueButton.setOnClickListener(this::handleContinueClick)
        binding.logoutButton.setOnClickListener(this::handleLogoutClick)
    }

    private fun handleContinueClick(view: View) {
        dismiss()
        onContinueClick()
    }

    private fun handleLogoutClick(view: View) {
        dismiss()
        onLogoutClick()
    }
}
