/*
 * Checks in the background whether content of one media type is already stored for a connection,
 * then either opens a category-add dialog or starts the fetch screen. doInBackground sets
 * isAlreadyAdded and onPostExecute reads it afterwards, so that flag is the only state the two
 * methods share. Only connections whose type is "portal" are counted; every other connection goes
 * straight to FetchDataActivity with the connection and media type as extras.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

import unnamed.BackgroundTask
import unnamed.HomeContentType

class NetflixBrowseRowAddTask(
    val connectionInfoModel: ConnectionInfoModel,
    val mediaType: String,
    val context: Context,
    val row: NetflixBrowseRow,
    val category: HomeContentType,
) : BackgroundTask<Void, Void>() {
    /**
     * False unless doInBackground finds a positive count; a non-portal connection or a media type
     * other than live, movie or series keeps it false.
     */
    var isAlreadyAdded = false
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        if (isAlreadyAdded) {
            // Nothing is shown if the row is detached; the cast needs a DashBoardActivity host.
            if (!row.isAdded) return
            // The dialog is built from the host activity's connection and uid, not from the
            // connectionInfoModel given to this task.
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
    }

    override fun doInBackground(vararg params: Void): Void? {
        if (connectionInfoModel.type == "portal") {
            // Example: mediaType "movie" with getVodCount returning 12 sets the flag and leads to
            // the dialog; a count of 0 leads to the fetch screen.
            when (mediaType) {
                "live" -> {
                    if (ContentRepository.init(context)
                            .getLiveChannelsCount(connectionInfoModel.uid) > 0
                    ) isAlreadyAdded = true
                }
                "movie" -> if (ContentRepository.init(
                        context
                    )
                        .getVodCount(connectionInfoModel.uid) > 0
                ) isAlreadyAdded = true
                "series" -> if (ContentRepository.init(
                        context
                    )
                        .getSeriesCount(connectionInfoModel.uid) > 0
                ) isAlreadyAdded = true
            }
        }

        return null
    }
}
