/*
 * Routes the user for one media type using only stored content and a connection check, without
 * looking at server settings. doInBackground sets active when UtilMethods.isConnectionValid
 * accepts the connection and the repository holds content of that type. onPostExecute then reads
 * active: true opens a CategoryAddFragment dialog, and false starts FetchDataActivity. No path
 * shows a toast or finishes an activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import unnamed.BackgroundTask
import unnamed.HomeContentType

class CategoryLaunchTask(
    private val connectionModel: ConnectionInfoModel,
    private val mediaType: String,
    private val context: Context,
    private val fragment: BrowseRowNewFragment,
    private val category: HomeContentType
) : BackgroundTask<Void, Void>() {
    /**
     * Written by doInBackground and read by onPostExecute; it stays false unless both the
     * connection check and the count succeed.
     */
    var active = false

    override fun doInBackground(vararg params: Void?): Void? {
        // An invalid connection skips all counts, so active stays false and the user is sent to
        // FetchDataActivity.
        if (UtilMethods.isConnectionValid(connectionModel)) {
            // Only "live", "movie" and "series" are counted. Any other mediaType, including
            // "24_7", always leads to FetchDataActivity.
            when {
                mediaType == "live" -> {
                    if (ContentRepository.init(context)
                            .getLiveChannelsCount(connectionModel.uid) > 0
                    ) active = true
                }

                mediaType == "movie" -> {
                    if (ContentRepository.init(context).getVodCount(connectionModel.uid) > 0
                    ) active = true
                }

                mediaType == "series" -> {
                    if (ContentRepository.init(context).getSeriesCount(connectionModel.uid) > 0
                    ) active = true
                }
            }
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // Example: a valid connection with getSeriesCount returning 12 for "series" sets active,
        // so the dialog opens.
        if (active) {
            // Nothing is shown if the fragment is detached by then; the cast requires a
            // DashBoardActivity host.
            if (!fragment.isAdded) return
            val dialogFragment = CategoryAddFragment(
                (fragment.requireActivity() as DashBoardActivity).connectionInfo.uid,
                category,
                (fragment.requireActivity() as DashBoardActivity).connectionInfo
            )
            dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
            dialogFragment.show(
                fragment.requireActivity().supportFragmentManager, "CategoryAddFragment"
            )
        } else {
            // The extras match those ActiveCheckTask sends, so FetchDataActivity receives the same
            // inputs from both tasks.
            val intent = Intent(
                context, FetchDataActivity::class.java
            )
            intent.putExtra("connectionInfoModel", connectionModel)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediaType)
            context.startActivity(intent)
        }
    }
}
