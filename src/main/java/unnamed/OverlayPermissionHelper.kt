/*
 * Runs the overlay-permission prompt. It checks whether the permission is needed, shows a dialog,
 * and on "open settings" launches a system settings screen through a result launcher that is
 * registered when the helper is built. The caller's callback waits in pendingCallback until that
 * screen returns, then gets whether the permission is now present. needsOverlayPermission treats
 * versions below Android 10 as never needing it, and shouldShowPrompt uses it to switch off the
 * stored boot-start flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication

/**
 * Handles the autostart / overlay permission flow.
 */
class OverlayPermissionHelper(
    caller: ActivityResultCaller,
    private val host: () -> Activity?
) {

    fun interface Callback {
        fun onResult(allowed: Boolean)
    }

    private var pendingCallback: Callback? = null

    /**
     * AndroidX requires registerForActivityResult before the caller reaches STARTED, so this
     * helper must be constructed early, for example as a field initializer.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        caller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            val activity = host() ?: return@registerForActivityResult
            // The result code is ignored; the answer comes from checking the permission again. If
            // host() is null here, the pending callback is neither called nor cleared.
            pendingCallback?.onResult(!needsOverlayPermission(activity))
            // Cleared so a later result cannot fire the same callback twice.
            pendingCallback = null
        }

    fun showAutostartPermissionDialog(callback: Callback) {
        val activity = host() ?: return

        // Below Android 10 this is always false, so the callback gets true without any dialog.
        if (!needsOverlayPermission(activity)) {
            // Already granted
            callback.onResult(true)
            return
        }

        showAutostartDialog(
            context = activity,
            iconResId = R.drawable.ic_settings_general_settings,
            title = activity.getString(R.string.autostart_permission_title),
            description = activity.getString(R.string.autostart_permission_desc),
            openSettingsBtnLabel = activity.getString(R.string.autostart_permission_open_settings),
            notNowBtnLabel = activity.getString(R.string.autostart_permission_not_now),
            onOpenSettingsClick = { launchOverlaySettings(activity, callback) },
            onNotNowClick = { callback.onResult(false) }
        )
    }

    private fun launchOverlaySettings(
        activity: Activity,
        callback: Callback
    ) {
        // Stored before launching so the launcher lambda can reach it. Only one slot exists, so a
        // second launch before a result replaces the first callback.
        pendingCallback = callback
        val packageName = activity.packageName
        val overlayUri = Uri.parse("package:$packageName")

        // Tried in order: the overlay screen for this package, the general overlay list, then this
        // app's details page.
        val candidates = listOf(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayUri),
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, overlayUri)
        )

        for (intent in candidates) {
            try {
                // launch throws when no activity handles the intent, for example
                // ActivityNotFoundException, which moves on to the next candidate. Returning on
                // the first success leaves the callback pending for the result.
                settingsLauncher.launch(intent)
                return
            } catch (_: Exception) {
                // Try next fallback intent
            }
        }

        // If no intent could be launched, report the current permission state.
        pendingCallback = null
        // Reached only if every candidate failed, so the callback still gets an answer: on Android
        // 9, false means true is reported.
        callback.onResult(!needsOverlayPermission(activity))
    }

    companion object {

        /**
         * Checks if we *should* prompt the user (based on prefs + current permission).
         */
        @JvmStatic
        fun shouldShowPrompt(context: Context): Boolean {
            val prefManager = MyApplication.getInstance().prefManager

            // Turn the flag off while the overlay permission is still missing.
            if (prefManager.isCanStartOnBootUp && needsOverlayPermission(context)) {
                prefManager.isCanStartOnBootUp = false
            }

            return prefManager.isCanStartOnBootUp
        }

        /**
         * True if overlay permission is missing on Android 10 and above.
         */
        @JvmStatic
        fun needsOverlayPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    !Settings.canDrawOverlays(context)
    }
}
