package com.zalnotec.androidx.videoplayer.fragments.l19

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import unnamed.BackgroundTask
import unnamed.HomeContentType

/**
 * Makes the category of the picked item the one its home row shows, stores it on the connection
 * and as the last chosen category, then closes the picker and reloads the rows.
 */
class CategoryAddFragmentTask(
    private val model: BaseModel,
    private val fragment: CategoryAddFragment,
    private val position: Int
) : BackgroundTask<Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        val category = when (model) {
            is LiveChannelWithEpgModel -> model.liveTVModel.category_name
            is LiveChannelModel -> model.category_name
            is VodModel -> model.category_name
            is SeriesModel -> model.category_name
            else -> null
        } ?: return null
        val repository = ContentRepository.init(fragment.mContext)
        val connection = repository.getConnectionByUid(fragment.uid) ?: return null
        val prefs = MyApplication.getInstance().prefManager
        when (fragment.mediaType) {
            HomeContentType.CHANNEL -> connection.defaultLiveCategoryL19 = category.also { prefs.lastLiveCategory = it }
            HomeContentType.VOD -> connection.defaultVodCategoryL19 = category.also { prefs.lastVodCategory = it }
            HomeContentType.SHOW -> connection.defaultSeriesCategoryL19 = category.also { prefs.lastSeriesCategory = it }
            else -> {}
        }
        repository.updateConnection(connection)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        fragment.dismissAllowingStateLoss()
        fragment.mBrowserViewModel.refresh()
    }
}
