/*
 * Decides what happens when a browse row is opened for one media type, based on the server entry
 * for that type and on what is already stored locally. doInBackground writes two flags:
 * isAccountActive, and isAlreadyAdded, which becomes true only when the account is active and the
 * repository count for the connection uid is above zero. onPostExecute then reads them in that
 * order. An inactive account shows a toast, starts DashBoardActivity and finishes the calling
 * activity. An active one with stored content opens CategoryAddFragment, and an active one with
 * nothing stored starts FetchDataActivity with the connection and media type.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo

import unnamed.BackgroundTask
import unnamed.HomeContentType

class NetflixBrowseRowOpenTask(
    val mediaType: String,
    val serverInfo: ServerInfo,
    val context: Context,
    val connectionInfoModel: ConnectionInfoModel,
    val row: NetflixBrowseRow,
    val category: HomeContentType,
) : BackgroundTask<Void, Void>() {
    /**
     * Starts true, so a mediaType that matches no branch counts as active and ends on the fetch
     * screen.
     */
    var isAccountActive = true
    /**
     * Written only in doInBackground and only after isAccountActive is known to be true, so it
     * stays false on the inactive path.
     */
    var isAlreadyAdded = false
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        if (isAccountActive) {
            if (isAlreadyAdded) {
                if (!row.isAdded) return
                // Nothing is shown if the row is detached, and the cast fails unless the
                // host is DashBoardActivity. The dialog uses that activity's connection, not the
                // one passed in.
                CategoryAddFragment(
                    (row.requireActivity() as DashBoardActivity).connectionInfo.uid,
                    category,
                    (row.requireActivity() as DashBoardActivity).connectionInfo
                ).apply {
                    setStyle(
                        DialogFragment.STYLE_NO_FRAME,
                        R.style.You_Dialog
                    )
                }
                    .show(row.requireActivity().supportFragmentManager, "CategoryAddFragment")
            } else {
                // launch fetch data
                val intent = Intent(context, FetchDataActivity::class.java)
                intent.putExtra(
                    "connectionInfoModel",
                    connectionInfoModel
                )
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediaType)
                context.startActivity(intent)
            }
        } else {
            // The final cast means this path needs context to be an Activity; any other Context
            // throws ClassCastException after the dashboard has already been started.
            Toast.makeText(context, "This account is no longer Active", Toast.LENGTH_SHORT).show()
            val intent = Intent(context, DashBoardActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun doInBackground(vararg params: Void): Void? {
        // Each branch follows one pattern: a missing server entry marks the account inactive, an
        // Xtream entry takes its status flag, and any other entry type counts as active when m3url
        // is present.
        when (mediaType) {
            "live" -> {
                val live = serverInfo.getLivetv()
                if (live != null) {
                    // equals with ignoreCase matches "Xtream", "xtream" or "XTREAM" alike.
                    // Example: an Xtream entry with status false leaves isAccountActive false, so
                    // the repository is not queried and the toast path runs.
                    if (live.getType().equals("Xtream", ignoreCase = true)) {
                        isAccountActive = live.status
                        // The && short-circuits, so the count query runs only for an active
                        // account; with 5 stored channels isAlreadyAdded becomes true and the
                        // dialog opens.
                        if (isAccountActive && ContentRepository.init(context)
                                .getLiveChannelsCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    } else {
                        isAccountActive = live.m3url != null
                        if (isAccountActive && ContentRepository.init(context)
                                .getLiveChannelsCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    }
                } else {
                    isAccountActive = false
                }
            }
            "movie" -> {
                val movies = serverInfo.getMovie()
                if (movies != null) {
                    if (movies.getType().equals("Xtream", ignoreCase = true)) {
                        isAccountActive = movies.status
                        if (isAccountActive && ContentRepository.init(context)
                                .getVodCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    } else {
                        // A non-Xtream movie entry with a non-null m3url counts as active whatever
                        // its status holds, since status is not read here.
                        isAccountActive = movies.m3url != null

                        if (isAccountActive && ContentRepository.init(context)
                                .getVodCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    }
                } else {
                    isAccountActive = false
                }


            }
            "series" -> {
                //  check series count
                val series = serverInfo.getShow()
                if (serverInfo.getShow() != null) {
                    if (series.getType().equals("Xtream", ignoreCase = true)) {
                        isAccountActive = series.status
                        if (isAccountActive && ContentRepository.init(context)
                                .getSeriesCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    } else {
                        isAccountActive = series.m3url != null

                        if (isAccountActive && ContentRepository.init(context)
                                .getSeriesCount(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    }
                } else {
                    // A null show entry sends the user back to the dashboard with the
                    // inactive-account toast.
                    isAccountActive = false
                }


            }
            "24_7" -> {
                // check for the 247
                val member24_7 = serverInfo.getJsonMember247()
                // A missing entry takes the inactive-account path, as for the other types.
                if (member24_7 != null) {
                    if (member24_7.getType().equals("Xtream", ignoreCase = true)) {
                        isAccountActive = member24_7.status
                        // 24_7 uses getLive247Count rather than getLiveChannelsCount, so stored
                        // live channels alone do not mark 24_7 as added.
                        if (isAccountActive && ContentRepository.init(context)
                                .getLive247Count(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    } else {
                        isAccountActive = member24_7.m3url != null
                        if (isAccountActive && ContentRepository.init(context)
                                .getLive247Count(connectionInfoModel.uid) > 0
                        ) isAlreadyAdded = true
                    }
                } else {
                    isAccountActive = false
                }
            }
        }
        // Nothing is returned; results reach onPostExecute only through the two flags.
        return null
    }
}
