/*
 * Makes the same choice as ActiveCheckTask but without any server status check. doInBackground
 * sets alreadyAdded only for "portal" connections that already hold stored content of the media
 * type. onPostExecute then either opens the category dialog over the row's activity or starts
 * FetchDataActivity to load the content. The field is the only state passed between the steps, so
 * onPostExecute relies on doInBackground having run first.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

import unnamed.BackgroundTask
import unnamed.HomeContentType

class PortalCheckTask(
    private val connectionInfo: ConnectionInfoModel, private val mediatype: String,
    private val context: Context, private val row: NetflixEpisodeRow, private val category: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Stays false for connections that are not portal, for media types other than "live", "movie"
     * and "series", and when the count is zero; each of these cases leads to FetchDataActivity.
     */
    var alreadyAdded = false
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        if (alreadyAdded) {
            // Nothing is shown if the row is detached. The dialog uses the constructor's
            // connectionInfo, since the row's host is not the dashboard.
            if (!row.isAdded) return
            val categoryAddFragment: DialogFragment =
                CategoryAddFragment(
                    connectionInfo.uid,
                    category,
                    connectionInfo
                )
            categoryAddFragment.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.You_Dialog
            )
            // Shown through the fragment manager of the row's activity. The isAdded check above
            // keeps requireActivity from being called on a detached row.
            categoryAddFragment.show(
                row.requireActivity().supportFragmentManager,
                "CategoryAddFragment"
            )
        } else {
            // These are the same extras as the fetch path in ActiveCheckTask, so FetchDataActivity
            // receives the same inputs from either task.
            val intent = Intent(context, FetchDataActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfo)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediatype)
            context.startActivity(intent)
        }
    }

    // Only portal connections are checked for already stored content.
    override fun doInBackground(vararg params: Void?): Void? {
        // The type is compared exactly, so a value such as "Portal" skips the check, unlike the
        // ignoreCase comparison in ActiveCheckTask.
        if (connectionInfo.type == "portal") {
            // For example, a "movie" request on a portal connection whose VOD count is 0 leaves
            // alreadyAdded false and starts the fetch.
            if (mediatype == "live") {
                if (ContentRepository.init(context).getLiveChannelsCount(
                        connectionInfo.uid
                    ) > 0
                ) {
                    alreadyAdded = true
                }
            } else if (mediatype == "movie") {
                if (ContentRepository.init(context).getVodCount(connectionInfo.uid) > 0) {
                    alreadyAdded = true
                }
            } else if (mediatype == "series") {
                if (ContentRepository.init(context).getSeriesCount(connectionInfo.uid) > 0) {
                    alreadyAdded = true
                }
            }
        }
        return null
    }
}
