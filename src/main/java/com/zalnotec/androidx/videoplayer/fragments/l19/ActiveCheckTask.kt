/*
 * Decides, for one media type, whether the server settings still allow it and whether stored
 * content exists for this connection, then sends the user to the matching screen. doInBackground
 * sets the shared enabled and active fields, and onPostExecute reads them afterwards, so it relies
 * on doInBackground having run first. If the type is enabled and has content, a
 * CategoryAddFragment dialog opens. If it is enabled but empty, FetchDataActivity starts. If it is
 * disabled, a toast is shown and the dashboard is restarted.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo

import unnamed.BackgroundTask
import unnamed.HomeContentType

/**
 * mediaType is matched against "live", "movie", "series" and "24_7". Any other value leaves
 * enabled true and active false, so onPostExecute starts FetchDataActivity.
 */
class ActiveCheckTask(
    private val mediaType: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionModel: ConnectionInfoModel,
    private val fragment: BrowseRowNewFragment,
    private val category: HomeContentType
) : BackgroundTask<Void, Void>() {
    /**
     * Becomes true only once enabled is true and the repository count for connectionModel.uid is
     * above zero. It is never reset to false.
     */
    var active = false
    /**
     * Starts true, so a media type matched by no branch still counts as enabled.
     */
    var enabled = true

    override fun doInBackground(vararg params: Void?): Void? {
        // Each case is an exact, case-sensitive string comparison, and at most one branch runs.
        when {
            mediaType == "live" -> {
                if (serverInfo.livetv != null) {
                    // The type check ignores case, so "xtream" and "XTREAM" also take this branch;
                    // any other type goes to the m3url check.
                    if (serverInfo.livetv.type.equals("Xtream",true,)) {
                        // For Xtream sections, the section's status flag alone decides enabled.
                        // Because && short-circuits, the channel count is only queried when status
                        // is true.
                        enabled = serverInfo.livetv.status
                        if (enabled && ContentRepository.init(context)
                                .getLiveChannelsCount(
                                    connectionModel.uid
                                ) > 0
                        ) active = true
                    } else {
                        // Non-Xtream sections count as enabled whenever m3url is non-null,
                        // whatever their status flag says.
                        enabled = serverInfo.livetv.m3url != null
                        if (enabled && ContentRepository.init(context)
                                .getLiveChannelsCount(
                                    connectionModel.uid
                                ) > 0
                        ) active = true
                    }
                }
                else {
                    enabled = false
                }
            }

            mediaType == "movie" -> {
                if (serverInfo.movie != null) {
                    // Example: movie.type "xtream", status true and getVodCount returning 0 give
                    // enabled true and active false, which leads to FetchDataActivity with
                    // media_type "movie".
                    if (serverInfo.movie.type.equals("Xtream",true)) {
                        enabled = serverInfo.movie.status
                        if (enabled && ContentRepository.init(context).getVodCount(connectionModel.uid)
                            > 0
                        ) active = true
                    } else {
                        enabled = serverInfo.movie.m3url != null
                        if (enabled && ContentRepository.init(context).getVodCount(connectionModel.uid)
                            > 0
                        ) active = true
                    }
                }
                else {
                    enabled = false
                }
            }

            mediaType == "series" -> {
                if (serverInfo.show != null) {
                    if (serverInfo.show.type.equals("Xtream",true)) {
                        enabled = serverInfo.show.status
                        if (enabled && ContentRepository.init(context).getSeriesCount(connectionModel.uid)
                            > 0
                        ) active = true
                    } else {
                        enabled = serverInfo.show.m3url != null
                        if (enabled && ContentRepository.init(context).getSeriesCount(connectionModel.uid)
                            > 0
                        ) active = true
                    }
                }
                else {
                    enabled = false
                }
            }

            // A missing section disables this media type, as for the other branches.
            mediaType == "24_7" -> {

                // Same rule as the other branches, but the count comes from getLive247Count.
                if (serverInfo.jsonMember247 != null) {
                    if (serverInfo.jsonMember247.type.equals("Xtream",true)) {
                        enabled = serverInfo.jsonMember247.status
                        if (enabled && ContentRepository.init(context).getLive247Count(connectionModel.uid)
                            > 0
                        ) active = true
                    } else {
                        enabled = serverInfo.jsonMember247.m3url != null
                        if (enabled && ContentRepository.init(context).getLive247Count(connectionModel.uid)
                            > 0
                        ) active = true
                    }
                }
                else {
                    enabled = false
                }
            }
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // Three outcomes: enabled and active opens the dialog, enabled only refetches, and not
        // enabled ends this screen.
        if (enabled) {
            if (active) {
                // Nothing is shown if the fragment is detached by the time this runs; the cast
                // requires the host to be DashBoardActivity.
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
                // FetchDataActivity receives the connection model and this mediaType, along with
                // the "isjumptodashboard" and "fromMain" flags set to true.
                val intent = Intent(
                    context, FetchDataActivity::class.java
                )
                intent.putExtra("connectionInfoModel", connectionModel)
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediaType)
                context.startActivity(intent)
            }
        } else {
            // Any disabled case lands here, including a missing server section.
            Toast.makeText(
                context, "This account is no longer Active", Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(
                context, DashBoardActivity::class.java
            )
            intent.putExtra("connectionInfoModel", connectionModel)
            // The following finish call casts context to Activity, so this task must be built with
            // an Activity as its context.
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
