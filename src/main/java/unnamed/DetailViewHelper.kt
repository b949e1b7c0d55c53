package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel

/**
 * Shows and hides a detail screen's panels with a short fade, and puts the title in place of a
 * title logo.
 */
class DetailViewHelper {

    fun showView(view: View?) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_MS).start()
    }

    fun hideView(view: View?) {
        view ?: return
        view.animate().alpha(0f).setDuration(FADE_MS).withEndAction { view.visibility = View.GONE }.start()
    }

    /**
     * Without a logo picture the title logo view stays hidden and the name is shown as text.
     */
    fun loadTitleLogo(mediaInfo: MediaInfoModel, activity: Activity, logoView: ImageView?, titleView: TextView?, fallback: String?) {
        showTitle(mediaInfo.name ?: fallback, activity, logoView, titleView)
    }

    fun loadSeriesTitleLogo(name: String?, activity: Activity, logoView: ImageView?, titleView: TextView?, fallback: String?) {
        showTitle(name ?: fallback, activity, logoView, titleView)
    }

    private fun showTitle(name: String?, activity: Activity, logoView: ImageView?, titleView: TextView?) {
        if (activity.isDestroyed) return
        logoView?.visibility = View.GONE
        titleView?.visibility = View.VISIBLE
        titleView?.text = name ?: ""
    }

    companion object {
        private const val FADE_MS = 300L
    }
}
