package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * Asks whether to open the system page that lets the app start over other apps (autostart).
 */
fun showAutostartDialog(
    context: Context,
    iconResId: Int,
    title: String,
    description: String,
    openSettingsBtnLabel: String,
    notNowBtnLabel: String,
    onOpenSettingsClick: () -> Unit,
    onNotNowClick: () -> Unit
) {
    AlertDialog.Builder(context)
        .setIcon(iconResId)
        .setTitle(title)
        .setMessage(description)
        .setCancelable(false)
        .setPositiveButton(openSettingsBtnLabel) { _, _ -> onOpenSettingsClick() }
        .setNegativeButton(notNowBtnLabel) { _, _ -> onNotNowClick() }
        .show()
}
