/*
 * Shows a preview of whichever item the shared BrowserViewModel reports as selected: its name,
 * logo or backdrop, schedule or release details, and after a pause a muted-in video stream. A
 * selection stops the player, clears the views and sets currentItem, then three main-thread
 * Handler debounces do the work: 100 ms to fill the views, 2000 ms to start playback, and 200 ms
 * to look up the remaining programme time of a live channel. For movies and series, playback is
 * scheduled only when MediaInfoLoader reports back through the InfoListener callbacks, and a movie
 * may also get a title logo from a TMDB lookup. PlayerEventListener swaps the still image for the
 * video once the player is ready. The lifecycle methods cancel pending runnables and pause or
 * release the player, and a later preview builds a fresh player through initPlayer.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.ChannelPreviewBinding
import unnamed.CommonMethods
import unnamed.InfoListener
import unnamed.JsonRequestTask
import unnamed.MediaInfoLoader
import unnamed.ExoPlayerFactory
import unnamed.FragmentAnimator
import okhttp3.RequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.DimensionHelper
import androidx.media3.datasource.DataSource
import unnamed.TimeUtils
import unnamed.DetailViewHelper
import unnamed.ViewModelFactory

/**
 * Fragment that is its own InfoListener, so loader results for movies and series land in
 * onMovieInfoLoaded and onSeriesInfoLoaded; its PlayerControlView visibility callback is empty.
 */
@SuppressLint("UnsafeOptInUsageError")
class NetflixChannelPreviewFragment : Fragment(), InfoListener,
    PlayerControlView.VisibilityListener {
    private lateinit var mBrowserViewModel: BrowserViewModel
    private var _binding: ChannelPreviewBinding? = null
    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var mContext: DashBoardActivity
    lateinit var connectionInfoModel: ConnectionInfoModel
    /**
     * Replaced by initPlayer on every preview; lifecycle methods release it but keep the
     * reference, and initPlayer releases it again before creating the next one.
     */
    private var player: ExoPlayer? = null
    private var playerView: PlayerView?=null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Holds the movie being previewed and is reset to null for series and for items named "+";
     * setInfo only reads it for a debug string.
     */
    private var selectedItem: Any? = null
    private lateinit var animator: FragmentAnimator
    private var observerDisposable: Disposable? = null
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var loadDisposable: Disposable? = null
    private var dataDisposable: Disposable? = null
    private var previewRoot: View? = null
    /**
     * Throws if read before onCreateView sets _binding; clearPreview checks _binding directly
     * because onCreate reaches it through setUserVisibleHint before any view exists.
     */
    val binding get() = _binding!!

    private val maxRetryCount = 1
    /**
     * Carries updateRunnable; all three handlers use the main looper, so their runnables may touch
     * views directly.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries previewRunnable, kept apart from mainHandler so cancelling one debounce never drops
     * the other.
     */
    val delayedHandler = Handler(Looper.getMainLooper())
    private lateinit var remoteConfig: RemoteConfigModel

    // Loads and starts the preview stream of the current item (posted with a 2000 ms delay)
    val previewRunnable =
        Runnable { playCurrentPreview() }

    // Updates the preview texts and images of the current item (posted with a 100 ms delay)
    private var updateRunnable =
        Runnable { updatePreviewUi() }
    /**
     * Read by the runnables when they fire, not when they are posted, so the latest selection
     * decides what is shown and played.
     */
    var currentItem: Any? = null

    // Loads the schedule of the pending live channel (posted with a 200 ms delay)
    private var pendingModel: BaseModel? = null
    /**
     * Debounces fetchPendingModel: each scheduleModelUpdate removes the pending run before posting
     * a new one.
     */
    val modelHandler = android.os.Handler(android.os.Looper.getMainLooper())
    val modelRunnable = Runnable { fetchPendingModel() }

    /**
     * Per-minute countdown of the live programme's remaining time; disposed on every new
     * selection, on view destruction and when the countdown reaches zero, so at most one runs at a
     * time.
     */
    var countdownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity reference is stored before super.onCreate so later steps can use it as a
        // context.
        dashBoardActivity = requireActivity() as DashBoardActivity
        mContext = dashBoardActivity
        // Clears the preview when hidden; here it returns at once because no binding exists yet.
        setUserVisibleHint(false)
        remoteConfig = MyApplication.getRemoteConfig()
        animator = FragmentAnimator.create()
        // Registering recursively lets the animator see lifecycle events of nested child fragments
        // as well.
        childFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ChannelPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read before setupObservers runs, since every selection can lead to playCurrentPreview,
        // which builds stream URLs from it.
        connectionInfoModel = dashBoardActivity.connectionInfo
        val activity = requireActivity()
        // Scoped to the activity, so this fragment shares the same BrowserViewModel instance with
        // other fragments of that activity that request it the same way.
        mBrowserViewModel = ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity))
            .get(BrowserViewModel::class.java)
            ?: throw Exception("Invalid Activity")
        // onActivityCreated runs after onViewCreated, so the binding and player already exist when
        // the first selection arrives.
        setupObservers()

    }

    private fun setupObservers() {
        // Shows a placeholder image until the first selection replaces it.
        animator.loadImage(binding.previewImage, R.drawable.dummy_img_test, R.drawable.dummy_img_test)
        
        // Bound to viewLifecycleOwner so callbacks stop with the view; LiveData also replays the
        // last value on subscribe, so a selection made before this view existed is previewed at
        // once. Null values are ignored.
        mBrowserViewModel.selectedItemData.observe(viewLifecycleOwner) {
            com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment.onSelectedItemChanged(
                this,
                it ?: return@observe
            )
        }
        
        // Any emitted value, including false or null, stops and clears the preview, because
        // resetPlayback never reads the Boolean.
        mBrowserViewModel.stopPreview.observe(viewLifecycleOwner) {
            com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment.resetPlayback(
                this,
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // playerView is force-unwrapped below, so the layout must contain player_view.
        playerView = view.findViewById(R.id.player_view)
        initPlayer()
        adjustBannerGuideline()
    }

    /**
     * Builds a fresh ExoPlayer each time and attaches a new PlayerEventListener to it; called once
     * when the view is created and again before every preview stream.
     */
    private fun initPlayer() {
        // Hides the video container first so a new stream starts behind the still image.
        animator.fadeOut(
            arrayOf(
                binding.flExoPlayer
            ),
            600
        )

        val fullPlayer = ExoPlayerFactory()
        // Releases the previous instance so its decoder and network resources are freed before the
        // replacement is created.
        player?.release()
        player = fullPlayer.createPlayer(mContext, playerView, null)
        
        player?.apply {
            addListener(PlayerEventListener(binding.previewImage, playerView!!, animator, binding.flExoPlayer))
            setAudioAttributes(AudioAttributes.DEFAULT, true)
            setPlayWhenReady(true)
        }

        playerView!!.setPlayer(player)
        playerView!!.hideController()
        // Prepared with no media item; playCurrentPreview later sets the item and prepares again.
        player?.prepare()
    }

    /**
     * Entry point for each selection: stops any running stream, clears the views and stops a
     * pending schedule lookup, then debounces the UI update for the new item.
     */
    private fun showPreview(it: Any) {
        if (player != null && player!!.isPlaying()) {
            player?.stop()
        }
        animator.fadeOut(
            arrayOf(
                binding.flExoPlayer
            ),
            600
        )
        clearPreview("updatePreview")
        // A pending remaining-time lookup would belong to the previous channel, so it is dropped
        // here.
        modelHandler.removeCallbacks(modelRunnable)
        currentItem = it
        scheduleUpdate()
    }

    /**
     * Nested rather than inner, so it holds only the views and animator handed to it and no
     * reference to the fragment.
     */
    class PlayerEventListener(
        var preview_image: ImageView,
        var playerView: PlayerView,
        var animator: FragmentAnimator,
        var flExoPlayer: View?
    ) : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            "onPlayerStateChanged playWhenReady: $playWhenReady"
            "onPlayerStateChanged state: ${playbackState == Player.STATE_READY}"
            // Runs on every transition into STATE_READY while playing is wanted, including after a
            // seek or a rebuffer, so the image swap can repeat.
            if ((playbackState == Player.STATE_READY) && playWhenReady) {
                // Clears the still image with an empty drawable and then fades it out while the
                // video container fades in over the same 600 ms.
                animator.loadImage(preview_image, "", R.drawable.empty)
                flExoPlayer?.isVisible = true
                animator.fadeOut(
                    arrayOf(
                        preview_image,
                    ), 600
                )
                animator.fadeIn(
                    arrayOf(
                        flExoPlayer
                    ), 600
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hiding the fragment clears the views but leaves the player and pending runnables
        // untouched.
        if (!isVisibleToUser) clearPreview("setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        // Cancels both pending debounces so nothing updates or starts playback while paused; the
        // player is paused but kept.
        mainHandler.removeCallbacks(updateRunnable)
        delayedHandler.removeCallbacks(previewRunnable)
        
        player?.apply {
            playWhenReady = false
        }
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(updateRunnable)
        delayedHandler.removeCallbacks(previewRunnable)
        // The player is released here; the next preview creates a new one through initPlayer.
        playerView?.onPause()
        player?.release()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(updateRunnable)
        delayedHandler.removeCallbacks(previewRunnable)

        player?.release()
        
        // The countdown writes to binding views every minute, so it must stop with the view.
        countdownDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Debounce for playback: each call cancels the earlier request, so playback starts only if
     * 2000 ms pass without another call. A live channel selected at 0 ms gets its UI update at 100
     * ms and playback at about 2100 ms; selecting another item at 1000 ms moves playback to about
     * 3100 ms.
     */
    private fun scheduleCurrentItem(it: Any?) {
        currentItem = it
        delayedHandler.removeCallbacks(previewRunnable)
        // Start the preview playback after 2 seconds
        delayedHandler.postDelayed(previewRunnable, 2000)
    }

    /**
     * Debounces view updates so fast scrolling through a list only fills the views for the item
     * selected last.
     */
    private fun scheduleUpdate() {
        mainHandler.removeCallbacks(updateRunnable)
        mainHandler.postDelayed(updateRunnable, 100)
    }

    /**
     * Stores the model and debounces the schedule lookup by 200 ms; only the last model stored
     * before the delay is looked up.
     */
    fun scheduleModelUpdate(it: BaseModel) {
        pendingModel = it
        modelHandler.removeCallbacks(modelRunnable)
        modelHandler.postDelayed(modelRunnable, 200)
    }

    private fun fetchPendingModel() {
        // pendingModel is left set after the lookup, so a later run repeats the lookup for the
        // same model.
        val model = pendingModel
        if (model != null) {
            object : BackgroundTask<Void, Long?>() {
                override fun doInBackground(vararg params: Void?): Long? =
                    (model as? LiveChannelWithEpgModel)?.currentEpgEndTime
                        ?.minus(System.currentTimeMillis())

                override fun onPostExecute(result: Long?) {
                    // Null, zero or negative results, meaning no end time or a programme already
                    // over, show the no-schedule text instead.
                    if (result != null && result > 0) {
                        showRemainingTime(result)
                    } else {
                        animator.animateText(
                            listOf(binding.previewInfo) zip listOf(NO_SCHEDULE_TEXT)
                        )
                    }
                }
            }.execute()
        }
    }

    /**
     * Resolves a stream URL for the current item and starts it on a newly built player; items of
     * any other type, or with no stream id or episodes, leave videoUrl empty and play nothing.
     */
    private fun playCurrentPreview() {
        if (currentItem == null) return

        var videoUrl = ""
        val isLive = currentItem is LiveChannelWithEpgModel

        if (currentItem is LiveChannelWithEpgModel) {
            val item = currentItem as LiveChannelWithEpgModel
            if (item.liveTVModel.stream_id != null) {
                // An id that already starts with "http" is used as the full URL; otherwise
                // CommonMethods builds one from the connection info with the "live" type and "ts"
                // extension.
                videoUrl = (if (item.liveTVModel.stream_id?.startsWith("http") == true) {
                    item.liveTVModel.stream_id
                } else {
                    CommonMethods.buildStreamUrl(
                        mContext,
                        connectionInfoModel,
                        "live",
                        item.liveTVModel?.stream_id,
                        "ts",
                        item.liveTVModel?.linkTS,
                        item.liveTVModel?.linkM3u8
                    )
                })!!
            }
        } else if (currentItem is SeriesInfoModel) {
            val seriesInfo = currentItem as SeriesInfoModel
            if (!seriesInfo.episodesList.isNullOrEmpty()) {
                // Series preview plays the first episode only; its series_id is treated as a URL
                // when it starts with "http", otherwise the URL is built from that episode's id
                // and container extension.
                val seriesUrl = seriesInfo.episodesList.get(0).series_id!!
                videoUrl = if (seriesUrl.startsWith("http")) seriesUrl.toString() else {
                    CommonMethods.buildStreamUrl(
                        mContext,
                        connectionInfoModel,
                        "series",
                        seriesInfo.episodesList.get(0).id,
                        seriesInfo.episodesList.get(0).container_extension,
                        "",
                        ""
                    )!!
                }
            }
        } else if (currentItem is VodModel) {
            val vod = currentItem as VodModel
            if (!vod.stream_id.isNullOrEmpty()) {
                videoUrl = vod.stream_id!!
                if (!videoUrl.startsWith("http")) {
                    videoUrl = CommonMethods.buildStreamUrl(
                        mContext,
                        connectionInfoModel,
                        "movie",
                        vod.stream_id,
                        vod.container_extension,
                        "",
                        ""
                    )
                }
            }
        }

        if (videoUrl.isEmpty()) return

        // A new player is built for each stream, so listeners and state from the previous preview
        // never carry over.
        initPlayer()
        player!!.setPlayWhenReady(true)
        val uri = Uri.parse(videoUrl)
        // The MIME type is inferred from the URI, for example a path ending in .m3u8 maps to the
        // HLS type, while a .ts or .mp4 path maps to no adaptive type, giving null and leaving
        // format detection to the player.
        val type = Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForUriAndMimeType(uri, null))
        val mediaItem = MediaItem.Builder()
            .setUri(uri).setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
            .setMimeType(type)
            .build()

        // Passing true resets the position to the start, so the random seek below is the only
        // offset applied.
        player!!.setMediaItem(mediaItem, true)
        player!!.prepare()

        if (!isLive) {
            // Start non-live streams at a random point between 5 and 15 minutes
            player?.seekTo((300000..900000).random().toLong())
        }

        playerView!!.hideController()
    }

    /**
     * Fills the preview views according to the type of currentItem and decides how playback gets
     * scheduled: live items schedule playback and a schedule lookup directly, while movies and
     * series wait for their info loaders.
     */
    private fun updatePreviewUi() {
        val binding = this.binding
        val currentItem = this.currentItem
        if (currentItem != null) {
            animator.fadeIn(arrayOf(binding.previewImage), 400)
            if (currentItem is LiveChannelWithEpgModel) {
                val item = currentItem as LiveChannelWithEpgModel
                // An item named exactly "+" gets no text, image or playback and clears
                // selectedItem.
                if (item.liveTVModel.name!="+") {
                    val logo = item.liveTVModel.stream_icon
                    animator.animateText(
                        listOf(binding.previewName) zip listOf(
                            item.liveTVModel.name
                        )
                    )
                    "setupObservers: called  preview_image url=$logo"

                    animator.loadImage(binding.previewImage, logo, R.drawable.ic_smart_tv_new_logo)
                    // The same logo goes into both the main image and the title image, with the
                    // app's TV logo as fallback when loading fails.
                    animator.loadImage(binding.previewTitle, logo, R.drawable.ic_smart_tv_new_logo)

                    scheduleCurrentItem(currentItem)
                    // Queues the remaining-time lookup; for a LiveChannelWithEpgModel this can
                    // start the countdown.
                    scheduleModelUpdate(currentItem as BaseModel)
                } else {
                    selectedItem = null
                }
            } else if (currentItem is LiveChannelModel) {
                val item = currentItem as LiveChannelModel?
                if (item!!.name!="+") {
                    val logo = item.stream_icon
                    animator.animateText(
                        listOf(binding.previewName) zip listOf(
                            item.name
                        )
                    )
                    "setupObservers: called  preview_image url=$logo"

                    animator.loadImage(binding.previewImage, logo, R.drawable.ic_smart_tv_new_logo)
                    animator.loadImage(binding.previewTitle, logo, R.drawable.ic_smart_tv_new_logo)
                    scheduleCurrentItem(currentItem)
                    // A plain LiveChannelModel also queues a lookup, but fetchPendingModel yields
                    // null for it, so it always shows the no-schedule text.
                    scheduleModelUpdate(currentItem as BaseModel)
                } else {
                    selectedItem = null
                }

            } else if (currentItem is VodModel) {
                val item = currentItem as VodModel?
                if (item!!.name!="+") {
                    // Recorded so setInfo can refer to the movie; playback is scheduled later from
                    // onMovieInfoLoaded.
                    selectedItem = item
                    animator.animateText(
                        listOf(binding.previewName) zip listOf(
                            item.name
                        )
                    )
                    val url: String =
                        FetchDataActivity.buildPlayerApiUrl(true, connectionInfoModel)
                    // The fragment itself is the listener, so the result arrives in
                    // onMovieInfoLoaded, which schedules playback of whatever currentItem is at
                    // that moment.
                    MediaInfoLoader().loadVodInfo(
                        mContext,
                        connectionInfoModel,
                        this@NetflixChannelPreviewFragment,
                        null,
                        item.stream_id,
                        SeriesInfoModel(),
                        item as BaseModel,
                        url
                    )
                } else {
                    selectedItem = null
                }
            } else if (currentItem is SeriesModel) {
                selectedItem = null
                val item = currentItem as SeriesModel?
                if (item!!.name!="+") {
                    animator.animateText(
                        listOf(binding.previewName) zip listOf(
                            item.name
                        )
                    )
                    val url: String =
                        FetchDataActivity.buildPlayerApiUrl(false, connectionInfoModel)
                    // Series info comes back through onSeriesInfoLoaded, which sets currentItem and
                    // schedules playback, only while this series is still currentItem.
                    MediaInfoLoader().loadSeriesInfo(
                        mContext,
                        connectionInfoModel,
                        object : InfoListener by this@NetflixChannelPreviewFragment {
                            override fun onSeriesInfoLoaded(mediaInfo: Any?, info: Any?) {
                                // Compares by reference, so only the exact SeriesModel object
                                // still being previewed passes; a stale response is dropped
                                // silently.
                                if (this@NetflixChannelPreviewFragment.currentItem === item) this@NetflixChannelPreviewFragment.onSeriesInfoLoaded(mediaInfo, info)
                            }
                        },
                        null,
                        item.series_id,
                        SeriesInfoModel(),
                        item as BaseModel,
                        url
                    )
                }
            } else if (currentItem is MenuModel) {
                val item = currentItem as MenuModel?
                val icon: Int? = when (item!!.menuConstant) {
                    // Maps each menu constant to its preview artwork; 6 and any unlisted value
                    // give null, which leaves the previously cleared image empty.
                    1 -> R.drawable.l19_preview_search
                    2 -> R.drawable.l19_preview_live_tv
                    3 -> R.drawable.l19_preview_epg
                    4 -> R.drawable.l19_preview_vod
                    5 -> R.drawable.l19_preview_series
                    7 -> R.drawable.l19_preview_vpn
                    8 -> R.drawable.l19_preview_recent
                    9 -> R.drawable.l19_preview_fav
                    10 -> R.drawable.l19_preview_settings
                    11 -> R.drawable.l19_preview_catchup
                    12 -> R.drawable.l19_preview_recording
                    13 -> R.drawable.l19_preview_multiscreen
                    else -> null
                }
                if (icon != null) {
                    animator.loadImage(binding.previewImage, "", icon)
                }
            } else {
                // Any unrecognised item type gets the default movie background and no text or
                // playback.
                animator.loadImage(binding.previewImage, "", R.drawable.ic_default_movie_bg_new)
            }

        }
    }

    override fun onTextLoaded(s: String?) {
    }

    /**
     * Only a MediaInfoModel result counts; other results are ignored and playback is never
     * scheduled for them.
     */
    override fun onMovieInfoLoaded(item: Any?) {
        if (item is MediaInfoModel) {
            setInfo("movie", item as MediaInfoModel?)
            fetchTmdbInfo(item)
            // Playback of the movie starts 2000 ms after its info arrives, not 2000 ms after it
            // was selected.
            scheduleCurrentItem(currentItem)
        }

    }

    /**
     * Runs only when the info carries a tmdb_id; the response is scanned for a title logo that
     * goes into previewTitle.
     */
    fun fetchTmdbInfo(mediaInfoData: MediaInfoModel) {
        mediaInfoData.tmdb_id?.let { tmdb_id ->
            val fullUrl =
                "https://api.themoviedb.org/3/movie/" + tmdb_id + "?api_key=YOUR_TMDB_API_KEY&append_to_response=images,release_dates"
            JsonRequestTask(
                    mContext,
                    JsonRequestTask.GET,
                    fullUrl,
                    null,object : ApiCallback {
                        // Filled by onResponse and read by onSuccess; while it stays empty,
                        // onSuccess clears the title image.
                        var imageUrl: String = ""
                        override fun onError(error: String, errorCode: Int) {
                        }

                        override fun onSuccess() {
                            if (imageUrl.isNotEmpty()) {
                                Glide.with(mContext).load(imageUrl).into(binding.previewTitle)

                            } else {
                                Glide.with(mContext).clear(binding.previewTitle)
                            }
                        }

                        override fun onResponse(responseString: String?) {
                            if (responseString != null && responseString.isNotEmpty()) {
                                val jsonObject = JSONObject(responseString)
                                jsonObject.has("vote_average")
                                if (jsonObject.has("images")) {
                                    val obj = jsonObject.getJSONObject("images")
                                    if (obj.getJSONArray("logos") != null) {
                                        val array = obj.getJSONArray("logos")
                                        if (array.length() > 0) {
                                            val length = array.length()
                                            // Takes the first logo tagged "en" that has a
                                            // file_path and stops there; without one, imageUrl
                                            // stays empty.
                                            for (i in 0 until length) {
                                                val logo = array.getJSONObject(i)
                                                if (logo.has("iso_639_1")) {
                                                    val isocode = logo.getString("iso_639_1")
                                                    UtilMethods.log(TAG, "getTMDBInfo:  $isocode")

                                                    if (isocode?.toString() == "en" && logo.has("file_path")) {
                                                        imageUrl =
                                                            "https://image.tmdb.org/t/p/original" + logo.getString(
                                                                "file_path"
                                                            )
                                                        break
                                                    }

                                                }
                                            }
                                        } else {
                                            UtilMethods.log(TAG, "getTMDBInfo array length..: ${array.length()}")

                                        }
                                    }
                                }
                            }
                        }

                        override fun onStream(stream: InputStream?) {
                        }

                        fun onFinish() {

                        }

                        override fun getHeaders(): HashMap<String, String>? {
                            return null
                        }

                        override fun getRequestBody(): RequestBody? {
                            return null
                }
            }
            ).execute()

        }
    }

    // Shows release date, genre and plot, and the backdrop image when there is one
    private fun setInfo(mediaTypeSeries: String, mediaInfoData: MediaInfoModel?) {
        // The banner is the backdrop image of the info, or null when no info is given.
        val bannerUrl =
            if (mediaInfoData != null && mContext != null) mediaInfoData.back_image else null
        // The first line joins release date and genre with " | ", or shows the release date alone
        // when genre is null or empty; an empty or null plot gives an empty description.
        animator.animateText(
            listOf(binding.previewInfo, binding.previewDescription) zip listOf(
                ((mediaInfoData!!.release_date) + (if (mediaInfoData.genre==null||mediaInfoData.genre!!.isEmpty()) "" else " | " + mediaInfoData.genre)),
                (if (mediaInfoData.plot==null||mediaInfoData.plot!!.isEmpty()) "" else mediaInfoData.plot)
            )
        )

        if (bannerUrl != null) {
            animator.loadImage(binding.previewImage, bannerUrl, R.drawable.vod_bg)
        }
        if (selectedItem != null) {
            "setInfo: called ${selectedItem!!.javaClass}"
        }
    }

    override fun onVisibilityChange(visibility: Int) {

    }

    override fun onStreamLoaded(strm: InputStream?) {}

    override fun onLoadError(error: String?, errorCode: Int, istrywithgetmethod: Boolean) {
        // Only the main image is cleared; texts already shown for the item stay.
        clearPreviewImage()
    }

    /**
     * Replaces currentItem with the loader's second argument, so playCurrentPreview later sees
     * that object, for example a SeriesInfoModel whose first episode becomes the stream.
     */
    override fun onSeriesInfoLoaded(item: Any?, currentItem: Any?) {
        if (item is MediaInfoModel) {
            this.currentItem = currentItem
            setInfo("series", item)
            scheduleCurrentItem(this.currentItem)
            // Fetches a title logo for the series by name into previewTitle.
            DetailViewHelper().loadSeriesTitleLogo(
                item.name,
                mContext,
                binding.previewTitle, null,
                item.name
            )
        }
    }

    override fun onLoadStarted() {
    }

    private fun clearPreviewImage() {
        // Resource id 0 removes the current drawable.
        binding.previewImage?.setImageResource(0)
    }

    // Clears the preview images and texts
    private fun clearPreview(remark: String) {
        // Returns early when there is no binding, which lets it run safely from onCreate before
        // the view exists.
        if (_binding == null) return
        val binding = this.binding
        binding.previewImage?.setImageResource(0)
        binding.previewLogo?.setImageResource(0)
        binding.previewTitle?.setImageResource(0)
        binding.previewName?.text = ""
        binding.previewInfo?.text = ""
        binding.previewDescription?.text = ""
        "clear: called $remark"
    }

    /**
     * Appends "'s" to the noun above one: a count of 1 with "item" gives "1 item", a count of 3
     * gives "3 item's".
     */
    private fun formatCount(count: Int, noun: String) =
        if (count > 1) "$count $noun's" else "$count $noun"

    // Positions the banner guideline from the screen width and the banner aspect ratio
    private fun adjustBannerGuideline() {
        val context = context ?: return
        // Height follows the banner's width-to-height ratio using integer arithmetic; for example
        // a screen width of 1920 with height and width integers of 9 and 16 gives 1080, which is
        // then passed through dpToPx.
        val idealChannelBannerHeight =
            UtilMethods.getScreenWidth(context) * context.resources.getInteger(R.integer.channel_banner_height) /
                    context.resources.getInteger(R.integer.channel_banner_width)

        val constraintSet = ConstraintSet()
        // The constraint set must be cloned from the live layout first, otherwise applyTo would
        // drop every other constraint in the container.
        constraintSet.clone(binding.previewContainer)
        constraintSet.setGuidelineBegin(
            R.id.channel_preview_banner_guideline,
            DimensionHelper.dpToPx(context, idealChannelBannerHeight)
        )
        constraintSet.applyTo(binding.previewContainer)
    }


    companion object {
        var enabled: Boolean = true
        const val TAG = "NFChannelPreviewFrag"
        const val NO_SCHEDULE_TEXT = "No schedule data available."

        /**
         * Counts the start value down by one minute per tick: Observable.interval emits tick 0
         * after one minute, so tick n means n plus one minutes have passed. With 180000 ms, tick 0
         * shows 120000, tick 1 shows 60000 and tick 2 reaches 0, which disposes the countdown and
         * shows the no-schedule text.
         */
        private fun updateCountdownText(epgNow: Long, fragment: NetflixChannelPreviewFragment, tick: Long) {
            val remaining = epgNow - (if (tick != 0L) 60000 * (tick + 1) else 60000L)
            if (remaining <= 0) {
                fragment.countdownDisposable?.dispose()
                fragment.animator.animateText(
                    listOf(fragment.binding.previewInfo) zip listOf(NO_SCHEDULE_TEXT)
                )
                return
            }
            val remainingString =
                String.format("~ %s", TimeUtils.formatDuration(remaining))
            fragment.animator.animateText(
                listOf(fragment.binding.previewInfo) zip listOf(
                    remainingString
                )
            )
        }

        private fun onSelectedItemChanged(fragment: NetflixChannelPreviewFragment, data: Any) {
            val tag = data.javaClass
            "setupObservers:selectedItem-> $tag "
            // Stops the old channel's countdown so it cannot overwrite the new item's info line.
            fragment.countdownDisposable?.dispose()
            fragment.showPreview(data)
        }

        /**
         * Stops playback, pauses the player without releasing it, fades the video out and clears
         * all preview views; the Boolean argument is not read.
         */
        private fun resetPlayback(fragment: NetflixChannelPreviewFragment, r: Boolean?) {
            val player = fragment.player
            if (player != null && player.isPlaying) {
                fragment.player?.stop()
            }
            fragment.player?.setPlayWhenReady(false)
            fragment.animator.fadeOut(
                arrayOf(
                    fragment.binding.flExoPlayer
                ), 600
            )
            fragment.clearPreview("")
        }
    }

    /**
     * Shows the remaining time at once and then hands updates to the per-minute countdown, which
     * recomputes from this starting value rather than from the clock.
     */
    fun showRemainingTime(remainingTime: Long) {
        val remaining =
            String.format("~ %s", TimeUtils.formatDuration(remainingTime))
        animator.animateText(
            listOf(binding.previewInfo) zip listOf(
                remaining
            )
        )


        // Disposing first ensures only one countdown writes to previewInfo.
        countdownDisposable?.dispose()

        // Count the remaining time down once a minute
        countdownDisposable = Observable.interval(1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long -> updateCountdownText(remainingTime, this@NetflixChannelPreviewFragment, tick) }
    }
}
