/*
 * Starts the login, playlist, unlock and connection-editing screens from an Activity by building
 * explicit intents. The target screen learns its mode from the "tag_login_type" extra. isClearTop
 * works in one of two ways depending on the function. Some functions replace all flags with
 * NEW_TASK plus CLEAR_TOP, while others only add CLEAR_TOP. LoginNavigator repeats each function
 * as a static method that takes the activity as its first parameter.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.activities.NewTVLoginOptionActivity
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginOptionActivity
import com.zalnotec.androidx.videoplayer.activities.PurpleLoginActivity
import com.zalnotec.androidx.videoplayer.activities.UnlockMethodActivity
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/**
 * The login type is fixed at 1 here, and openPurpleLoginWithType lets the caller choose it.
 */
fun Activity.openPurpleLogin(isClearTop: Boolean) {
	val intent = Intent(this, PurpleLoginActivity::class.java)
	intent.putExtra("tag_login_type", 1)
	if (isClearTop) {
		// Assigning flags replaces any flags already on the intent, whereas addFlags elsewhere ORs
		// them in.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
	}
	startActivity(intent)
}

fun Activity.openPlaylistLoginOption(isClearTop: Boolean = false) {
	val intent = Intent(this, PlaylistLoginOptionActivity::class.java)
	if (isClearTop) {
		// Only CLEAR_TOP is added, without NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	}
	startActivity(intent)
}

fun Activity.openNewTVLoginOption(isClearTop: Boolean = false) {
	val intent = Intent(this, NewTVLoginOptionActivity::class.java)
	if (isClearTop) {
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	}
	startActivity(intent)
	// finishAffinity runs after the start, and only when clearing top. It closes this activity and
	// those below it in the task that share its affinity.
	if (isClearTop) {
		finishAffinity()
	}
}

fun Activity.openCustomLogin(isFromPlaylist: Boolean, isClearTop: Boolean, loginType: Int, openFrom: String) {
	val intent = Intent(this, CustomLoginActivity::class.java)
	intent.putExtra("tag_login_type", loginType)
	// Clear-top also starts a new task here, matching openPurpleLogin.
	if (isClearTop)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
	startActivity(intent)
}

fun Activity.openEditConnection(connection: ConnectionInfoModel) {
	// Maps the connection type string to a login type by case-sensitive match. "playlist" gives 3
	// and "onestream" gives 5. "Xtream" gives 4, and so does any other value, including "xtream".
	val loginType = when (connection.type) {
		"Xtream" -> 4
		"playlist" -> 3
		"onestream" -> 5
		else -> 4
	}
	val intent = Intent(this, CustomLoginActivity::class.java)
	intent.putExtra("tag_login_type", loginType)
	intent.putExtra("edit_connection_uid", connection.uid)
	intent.putExtra("edit_playlist_id", connection.playlistId)
	// The whole connection travels with the intent alongside its uid and playlist id, so the edit
	// screen gets both the identifiers and the model.
	intent.putExtra("edit_connection", connection)
	startActivity(intent)
}

fun Activity.openUserPlaylist(isFromPlaylist: Boolean) {
	val intent = Intent(this, UserPlaylistActivity::class.java)
	// Both flags are set on every call, whatever the argument.
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	startActivity(intent)
}

fun Activity.openPurpleLoginWithType(isClearTop: Boolean, loginType: Int) {
	val intent = Intent(this, PurpleLoginActivity::class.java)
	intent.putExtra("tag_login_type", loginType)
	if (isClearTop)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
	startActivity(intent)
}

fun Activity.openUnlockMethod(isClearTop: Boolean = false) {
	val intent = Intent(this, UnlockMethodActivity::class.java)
	if (isClearTop)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	startActivity(intent)
}

/** The same navigation for callers that pass the activity (Java, and Kotlin outside an activity). */
object LoginNavigator {
	/**
	 * JvmOverloads generates Java overloads that drop trailing defaults, so Java can call
	 * openPurpleLogin(activity) with isClearTop false.
	 */
	@JvmStatic
	@JvmOverloads
	fun openPurpleLogin(activity: Activity, isClearTop: Boolean = false) = activity.openPurpleLogin(isClearTop)

	@JvmStatic
	@JvmOverloads
	fun openPurpleLoginWithType(activity: Activity, isClearTop: Boolean = false, loginType: Int = 1) =
		activity.openPurpleLoginWithType(isClearTop, loginType)

	/**
	 * This has no defaults, so Java callers must always pass isClearTop.
	 */
	@JvmStatic
	fun openNewTVLoginOption(activity: Activity, isClearTop: Boolean) = activity.openNewTVLoginOption(isClearTop)

	/**
	 * Arguments are forwarded by position. startProcess becomes isFromPlaylist, isloadingShow
	 * becomes isClearTop, and source becomes openFrom.
	 */
	@JvmStatic
	fun openCustomLogin(activity: Activity, startProcess: Boolean, isloadingShow: Boolean, loginType: Int, source: String) =
		activity.openCustomLogin(startProcess, isloadingShow, loginType, source)

	@JvmStatic
	fun openEditConnection(activity: Activity, connection: ConnectionInfoModel) = activity.openEditConnection(connection)

	@JvmStatic
	@JvmOverloads
	fun openUserPlaylist(activity: Activity, isFromPlaylist: Boolean = false) = activity.openUserPlaylist(isFromPlaylist)

	@JvmStatic
	@JvmOverloads
	fun openUnlockMethod(activity: Activity, isClearTop: Boolean = false) = activity.openUnlockMethod(isClearTop)
}
