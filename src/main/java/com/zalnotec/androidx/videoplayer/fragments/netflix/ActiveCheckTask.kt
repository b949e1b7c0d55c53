/*
 * Decides what opening a media category does for one connection. doInBackground reads the server's
 * entry for the media type and sets whether that service counts as active. If it is active, it
 * also checks whether the local repository already holds content for the connection's uid.
 * onPostExecute acts on the two flags: active with stored content opens a category dialog over the
 * row's activity, active without content starts FetchDataActivity, and inactive shows a toast,
 * opens the dashboard and finishes the current activity. The two fields are the only state passed
 * between the steps, so onPostExecute relies on doInBackground having finished first.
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

/**
 * mediatype selects which ServerInfo entry and which repository count are checked; only "live",
 * "movie", "series" and "24_7" are matched.
 */
class ActiveCheckTask(
    private val mediatype: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionInfo: ConnectionInfoModel,
    private val row: NetflixEpisodeRow,
    private val category: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Set only when the service is active and the repository count for connectionInfo.uid is above
     * zero; otherwise it stays false.
     */
    var alreadyAdded = false
    /**
     * Starts true, so an unmatched media type counts as active.
     */
    var active = true
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // For example, mediatype "movie" with an active movie entry and a VOD count of 12 gives
        // active true and alreadyAdded true, so the dialog opens.
        if (active) {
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
                // The dialog is shown through the fragment manager of the row's activity under the
                // tag "CategoryAddFragment". The isAdded check above keeps requireActivity from
                // being called on a detached row.
                categoryAddFragment.show(
                    row.requireActivity().supportFragmentManager,
                    "CategoryAddFragment"
                )
            } else {
                // With no stored content yet, FetchDataActivity is started with the connection and
                // the media type, and both "isjumptodashboard" and "fromMain" are set to true.
                val intent = Intent(context, FetchDataActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfo)
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediatype)
                context.startActivity(intent)
            }
        } else {
            // Reached when the entry is missing, an Xtream entry has status false, or any other
            // entry has a null m3url.
            Toast.makeText(context, "This account is no longer Active", Toast.LENGTH_SHORT).show()
            val dashboard = Intent(context, DashBoardActivity::class.java)
            dashboard.putExtra("connectionInfoModel", connectionInfo)
            // The finish below requires context to be an Activity, because it is cast to one.
            context.startActivity(dashboard)
            (context as Activity).finish()
        }
    }

    // Checks whether the service for the media type is still active and whether its content is already stored.
    override fun doInBackground(vararg params: Void?): Void? {
        // An unmatched mediatype runs no branch, which leaves active true and alreadyAdded false,
        // so onPostExecute starts FetchDataActivity.
        when (mediatype) {
            "live" -> if (serverInfo.livetv != null) {
                // The type is compared ignoring case, so "XTREAM" also takes the status path; any
                // other type goes to the m3url check.
                if (serverInfo.livetv!!.type.equals("Xtream", ignoreCase = true)) {
                    active = serverInfo.livetv!!.status
                    if (active) {
                        // The repository is queried only while active is true, so an inactive
                        // service is never counted as already added.
                        if (ContentRepository.init(context).getLiveChannelsCount(
                                connectionInfo.uid
                            ) > 0
                        ) {
                            alreadyAdded = true
                        }
                    }
                } else {
                    // For entries that are not Xtream, being active means only that m3url is
                    // non-null.
                    active = serverInfo.livetv!!.m3url != null
                    if (active) {
                        if (ContentRepository.init(context).getLiveChannelsCount(
                                connectionInfo.uid
                            ) > 0
                        ) {
                            alreadyAdded = true
                        }
                    }
                }
            } else {
                // A missing livetv entry marks the service inactive, which leads to the toast and
                // the dashboard.
                active = false
            }

            "movie" -> if (serverInfo.movie != null) {
                // Same pattern as live, using the movie entry and the VOD count.
                if (serverInfo.movie!!.type.equals("Xtream", ignoreCase = true)) {
                    active = serverInfo.movie!!.status
                    if (active) {
                        if (ContentRepository.init(context).getVodCount(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                } else {
                    active = serverInfo.movie!!.m3url != null
                    if (active) {
                        if (ContentRepository.init(context).getVodCount(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                }
            } else {
                active = false
            }

            "series" -> if (serverInfo.show != null) {
                // Same pattern, using the show entry and the series count.
                if (serverInfo.show!!.type.equals("Xtream", ignoreCase = true)) {
                    active = serverInfo.show!!.status
                    if (active) {
                        if (ContentRepository.init(context).getSeriesCount(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                } else {
                    active = serverInfo.show!!.m3url != null
                    if (active) {
                        if (ContentRepository.init(context).getSeriesCount(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                }
            } else {
                active = false
            }

            "24_7" -> if (serverInfo.jsonMember247 != null) {
                if (serverInfo.jsonMember247!!.type.equals("Xtream", ignoreCase = true)) {
                    active = serverInfo.jsonMember247!!.status
                    if (active) {
                        if (ContentRepository.init(context).getLive247Count(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                } else {
                    active = serverInfo.jsonMember247!!.m3url != null
                    if (active) {
                        if (ContentRepository.init(context).getLive247Count(connectionInfo.uid) > 0) {
                            alreadyAdded = true
                        }
                    }
                }
            } else {
                active = false
            }
        }
        // Results travel only through the two fields; the returned value is always null.
        return null
    }
}
