/*
 * Shows a preview of whatever item the activity-scoped BrowserViewModel marks as selected: artwork
 * and texts first, then a stream in an embedded ExoPlayer. A new selection goes from the observer
 * into updateSelectedItem, which clears the view and posts updatePreviewRunnable 100 ms later.
 * That runnable draws artwork and either schedules loadStreamRunnable at once (live channels) or
 * asks MediaInfoLoader for VOD or series info, whose callbacks add details and then schedule the
 * stream. loadStreamRunnable runs 2 s after its latest scheduling, turns selectedItem into a URL
 * and plays it, and PlayerEventListener crossfades from artwork to video once playback is ready.
 * Both runnables read the shared selectedItem field only when they run, and lifecycle callbacks
 * cancel pending posts while onResume schedules the stream again.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.media3.ui.PlayerControlView

import com.bumptech.glide.Glide
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.fragments.l21.PreviewFragmentL21
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel

import java.io.InputStream

import unnamed.FragmentAnimator
import unnamed.BrowserViewModel
import unnamed.ChannelPreviewBinding
import unnamed.CommonMethods
import unnamed.DimensionHelper
import unnamed.MediaInfoLoader
import unnamed.InfoListener
import unnamed.ExoPlayerFactory
import unnamed.StringChecks
import unnamed.ViewModelFactory

/**
 * Implements InfoListener so MediaInfoLoader can report VOD and series info back here; the
 * controller visibility callback is left empty.
 */
class ChannelPreviewFragment : Fragment(), InfoListener, PlayerControlView.VisibilityListener {
    private var playerView: PlayerView? = null
    /**
     * Rebuilt by every initializePlayer call, which releases the previous instance first.
     */
    private var player: ExoPlayer? = null
    private var currentItem: Any? = null

    private var dataSourceFactory: DataSource.Factory? = null
    private var upstreamFactory: DataSource.Factory? = null
    private var mediaSource: MediaSource? = null
    private lateinit var animator: FragmentAnimator
    /**
     * Set in onCreateView; clearPreview checks this field directly because the binding getter
     * throws while it is null.
     */
    private var _binding: ChannelPreviewBinding? = null
    private lateinit var mBrowserViewModel: BrowserViewModel
    private var trackSelector: DefaultTrackSelector? = null
    private lateinit var remoteConfigModel: RemoteConfigModel
    /**
     * Both this and mContext hold the host activity cast in onCreate, so the fragment must be
     * attached to a DashBoardActivity or onCreate throws.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var mContext: DashBoardActivity
    private var rootView: View? = null
    lateinit var connectionInfoModel: ConnectionInfoModel
    /**
     * The item both runnables work from, read when they run rather than when posted;
     * scheduleStreamLoad overwrites it, and onSeriesInfoLoaded replaces a series with its fetched
     * info.
     */
    var selectedItem: Any? = null

    private var httpDataSourceFactory: DataSource.Factory? = null
    private val uiHandlerDelay = 1
    /**
     * Both handlers post to the main thread, so the runnables can touch views and the player
     * directly.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val previewHandler = Handler(Looper.getMainLooper())

    /**
     * Throws a NullPointerException before onCreateView, so code reached earlier must go through
     * _binding instead.
     */
    val binding: ChannelPreviewBinding
        get() = _binding!!

    // Resolves the stream URL of the selected item and starts its playback
    val loadStreamRunnable =
        Runnable {
            // Because the field is read here, a load scheduled for one item plays whatever is
            // selected when the delay ends; with no selection nothing is played.
            val selectedItem1: Any = selectedItem ?: return@Runnable
            var url = ""

            if (selectedItem1 is LiveChannelWithEpgModel) {
                // A stream id that already starts with "http" is used as the full URL; otherwise
                // the live URL is built from the connection with "ts" as the extension plus the
                // item's TS and m3u8 links.
                if (selectedItem1.liveTVModel.getStream_id() != null) {
                    url =
                        if (selectedItem1.liveTVModel.getStream_id()?.startsWith("http") == true) {
                            selectedItem1.liveTVModel.getStream_id()!!
                        } else {
                            CommonMethods.buildStreamUrl(
                                mContext,
                                connectionInfoModel,
                                "live",
                                selectedItem1.liveTVModel?.getStream_id(),
                                "ts",
                                selectedItem1.liveTVModel?.getLinkTS(),
                                selectedItem1.liveTVModel?.getLinkM3u8()
                            )

                        }
                }

            } else if (selectedItem1 is SeriesInfoModel) {
                // Only the first episode is played; a series with no episodes leaves url empty and
                // the runnable stops below.
                if (selectedItem1.getEpisodesList().isNullOrEmpty().not()) {
                    url = if ((selectedItem1.getEpisodesList().get(0) as SeriesInfoModel.Episodes).getSeries_id().startsWith(("http"))) "${(selectedItem1.getEpisodesList().get(0) as SeriesInfoModel.Episodes).getSeries_id()}"
                    else {
                        CommonMethods.buildStreamUrl(
                            mContext,
                            connectionInfoModel,
                            "series",
                            (selectedItem1.getEpisodesList().get(0) as SeriesInfoModel.Episodes).getId(),
                            (selectedItem1.getEpisodesList().get(0) as SeriesInfoModel.Episodes).getContainer_extension(),
                            "",
                            ""
                        )

                    }


                }
            } else if (selectedItem1 is VodModel) {

                // Same rule as live channels: a full http id is used as is, any other id is built
                // into a "movie" URL with the item's container extension.
                if (!selectedItem1.getStream_id().isNullOrEmpty()) {
                    url = selectedItem1.getStream_id()!!
                    if (url.startsWith("http").not()) url = CommonMethods.buildStreamUrl(
                        mContext,
                        connectionInfoModel,
                        "movie",
                        selectedItem1.getStream_id(),
                        selectedItem1.getContainer_extension(),
                        "",
                        ""
                    )
                }


            }
            // Menu items, series not yet replaced by their info, and items without an id end here
            // without touching the player.
            if (url.isEmpty()) return@Runnable


            // A fresh player is built for every load, so the previous stream and its listener are
            // released before the new item is set.
            initializePlayer()
            player!!.playWhenReady = true

            // Build the media item.

            val uri = Uri.parse(url)
            // The content type is inferred from the URI, so a path ending in .m3u8 gets the HLS
            // MIME type, while a plain .ts path yields null and the player detects the format
            // itself.
            val type = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null))
            val mediaItem = MediaItem.Builder().setUri(uri).setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build()).setMimeType(
                type
            )
            // Passing true resets the position, so nothing carries over from the previous item.
            player!!.setMediaItem(mediaItem.build(), true)
            player!!.prepare()
            // Non-live content starts at a random position between 5 and 15 minutes
            if (selectedItem1 !is LiveChannelWithEpgModel)
                // The range is inclusive in milliseconds, and the seek is issued right after
                // prepare, before the player reports ready.
                player?.seekTo((300000..900000).random().toLong())
            // Keeps the playback controls hidden so the preview shows only video.
            playerView!!.hideController()
        }

    // Shows the artwork and texts of the selected item
    private var updatePreviewRunnable: Runnable =
        Runnable {

            // Taking the binding here throws if the view is gone, which is why every lifecycle
            // exit removes this runnable from uiHandler.
            val fw = binding
            val selectedItem1: Any = selectedItem ?: return@Runnable
            // The artwork fades in again on each update because updateSelectedItem cleared it just
            // before.
            animator.fadeIn(arrayOf(fw.previewImage), 400)
            Log.d(TAG, "hello..........: ${selectedItem1}")
            if (selectedItem1 is LiveChannelWithEpgModel) {
                if (isInPreviewFragment()) {
                    // A name of "+" marks a placeholder entry: it gets no artwork and no stream,
                    // and currentItem is cleared.
                    if (selectedItem1.liveTVModel.getName() != "+") {
                        // A missing stream icon becomes an empty string, so loadImage shows the
                        // new_ic_tv fallback instead.
                        val poster = if (selectedItem1.liveTVModel?.getStream_icon() != null) selectedItem1.liveTVModel?.getStream_icon() ?: "" else ""
                        animator.loadImage(fw.previewImage, poster, R.drawable.new_ic_tv)
                        // Inside PreviewFragmentL21 only the artwork is shown, with no title or
                        // number texts.
                        scheduleStreamLoad(selectedItem1)
                    } else {
                        currentItem = null
                    }
                } else {

                    if (selectedItem1.liveTVModel.getName() != "+") {
                        val poster = if (selectedItem1.liveTVModel?.getStream_icon() != null) selectedItem1.liveTVModel?.getStream_icon() ?: "" else ""

                        // zip pairs each view with its text in order, so the title gets the
                        // channel name and the subtitle its number.
                        animator.animateText(
                            listOf(fw.titleText, fw.previewSubtitle).zip(
                                listOf(selectedItem1.liveTVModel.getName(), selectedItem1.liveTVModel.getNum().toString())
                            )
                        )
                        Log.d(TAG, "setupObservers: called  preview_image url=$poster")
                        animator.loadImage(fw.previewImage, poster, R.drawable.new_ic_tv)
                        fw.previewStationLogo.setVisibility(View.VISIBLE)
                        // The station logo reuses the channel icon and is made visible only
                        // outside the PreviewFragmentL21 layout.
                        animator.loadImage(fw.previewStationLogo, poster, R.drawable.new_ic_tv)
                        scheduleStreamLoad(selectedItem1)

                    } else {
                        currentItem = null
                    }
                }

            } else if (selectedItem1 is VodModel) {
                if (isInPreviewFragment()) {
                    if (selectedItem1.getName() != "+") {
                        currentItem = selectedItem1
                        // The true flag is used for VOD here, while the series branches below pass
                        // false.
                        val url = FetchDataActivity.buildPlayerApiUrl(
                            true,
                            connectionInfoModel
                        )
                        // This fragment is the listener, so onMovieInfoLoaded later schedules
                        // whatever selectedItem is current when the info arrives.
                        MediaInfoLoader().loadVodInfo(
                            mContext,
                            connectionInfoModel,
                            this,
                            null,
                            (selectedItem1).getStream_id(),
                            SeriesInfoModel(),
                            selectedItem1,
                            url
                        )

                    } else {
                        currentItem = null

                    }
                } else {

                    if (selectedItem1.getName() != "+") {
                        // VOD and series hide the station logo that a previous live channel may
                        // have shown.
                        fw.previewStationLogo.setVisibility(View.GONE)
                        currentItem = selectedItem1

                        animator.animateText(
                            listOf(fw.titleText, fw.previewSubtitle).zip(
                                listOf(selectedItem1.getName(), selectedItem1.getCategory_name())
                            )
                        )

                        val url = FetchDataActivity.buildPlayerApiUrl(
                            true,
                            connectionInfoModel
                        )
                        MediaInfoLoader().loadVodInfo(
                            mContext,
                            connectionInfoModel,
                            this,
                            null,
                            (selectedItem1).getStream_id(),
                            SeriesInfoModel(),
                            selectedItem1,
                            url
                        )

                    } else {
                        currentItem = null

                    }
                }
            } else if (selectedItem1 is SeriesModel) {
                // No stream is scheduled yet: a SeriesModel has no playable URL until
                // onSeriesInfoLoaded replaces it with its info.
                currentItem = null
                // The fetched info is taken only while this series is still the selection.
                val seriesListener = object : InfoListener by this@ChannelPreviewFragment {
                    override fun onSeriesInfoLoaded(mediaInfo: Any?, item: Any?) {
                        // The check is by identity, so an equal but newly emitted object counts as
                        // a different selection and its stale result is dropped.
                        if (selectedItem === selectedItem1) this@ChannelPreviewFragment.onSeriesInfoLoaded(mediaInfo, item)
                    }
                }
                if (isInPreviewFragment()) {
                    if (selectedItem1.getName() != "+") {
                        val url = FetchDataActivity.buildPlayerApiUrl(
                            false,
                            connectionInfoModel
                        )

                        MediaInfoLoader().loadSeriesInfo(
                            mContext,
                            connectionInfoModel,
                            seriesListener,
                            null,
                            (selectedItem1).getSeries_id(),
                            SeriesInfoModel(),
                            selectedItem1,
                            url
                        )
                    }
                } else {
                    if (selectedItem1.getName() != "+") {
                        fw.previewStationLogo.setVisibility(View.GONE)
                        animator.animateText(
                            listOf(fw.titleText, fw.previewSubtitle).zip(
                                listOf(selectedItem1.getName(), selectedItem1.getCategory_name())
                            )
                        )

                        val url = FetchDataActivity.buildPlayerApiUrl(
                            false,
                            connectionInfoModel
                        )

                        MediaInfoLoader().loadSeriesInfo(
                            mContext,
                            connectionInfoModel,
                            seriesListener,
                            null,
                            (selectedItem1).getSeries_id(),
                            SeriesInfoModel(),
                            selectedItem1,
                            url
                        )
                    }
                }
            } else if (selectedItem1 is MenuModel) {
                // Each menu constant maps to its own preview drawable; constants without a branch,
                // such as 6, leave the image as clearPreview left it, blank.
                when (selectedItem1.getMenuConstant()) {
                    1 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_search)
                    }

                    2 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_live_tv)
                    }

                    3 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_epg)
                    }

                    4 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_vod)
                    }

                    5 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_series)
                    }

                    7 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_vpn)
                    }

                    8 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_recent)
                    }

                    9 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_fav)
                    }

                    10 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_settings)
                    }

                    11 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_catchup)
                    }

                    12 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_recording)
                    }

                    13 -> {
                        animator.loadImage(fw.previewImage, "", R.drawable.l19_preview_multiscreen)
                    }
                }
            } else {
                // Any other item type gets the default movie background.
                animator.loadImage(fw.previewImage, "", R.drawable.ic_default_movie_bg_new)
            }



        }

    companion object {
        /**
         * Kept in the companion, so the value is shared by all instances of this fragment in the
         * process.
         */
        private var visibleHint = true

        fun getVisibleHint(): Boolean {
            return visibleHint
        }

        fun setVisibleHint(value: Boolean) {
            visibleHint = value
        }

        const val NO_SCHEDULE_DATA_MESSAGE = "No schedule data available."
        /**
         * Also used by the nested PlayerEventListener, which has no fragment instance of its own.
         */
        const val TAG = "ChannelPreviewFragment"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before the observer exists, so both runnables, which only run after a selection
        // arrives, can rely on this lateinit field.
        connectionInfoModel = dashBoardActivity.getConnectionInfo()
        val currentActivity = activity ?: throw Exception("Invalid Activity")
        val factory =
            ViewModelFactory.getInstance(currentActivity)
        // Scoped to the activity, so the selection is shared with anything else that uses the
        // activity's BrowserViewModel.
        val viewModel = ViewModelProviders.of(currentActivity, factory).get(
            BrowserViewModel::class.java
        ) ?: throw Exception("Invalid Activity")
        this.mBrowserViewModel = viewModel
        // Registered here because observeViewModel needs viewLifecycleOwner, which exists once the
        // view has been created.
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity references are set before super.onCreate because the overridden
        // setUserVisibleHint, triggered on the next line, runs clearPreview.
        dashBoardActivity = activity as DashBoardActivity
        mContext = dashBoardActivity
        // Setting false calls the overridden setUserVisibleHint, whose clearPreview returns at
        // once because no binding exists yet.
        userVisibleHint = false
        remoteConfigModel = MyApplication.getRemoteConfig()
        animator = FragmentAnimator.create()
        // Registered recursively, so the animator receives lifecycle events of nested child
        // fragments too.
        childFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ChannelPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both pending posts are removed so neither runs against a destroyed view.
        uiHandler.removeCallbacks(updatePreviewRunnable)
        previewHandler.removeCallbacks(loadStreamRunnable)
        player?.release()
    }

    override fun onPause() {
        super.onPause()

        // Pausing cancels a pending stream load and the next preview update; onResume schedules
        // the stream again.
        uiHandler.removeCallbacks(updatePreviewRunnable)
        previewHandler.removeCallbacks(loadStreamRunnable)
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // onStop released the player and onPause cancelled pending loads, so playback restarts
        // here after the usual 2 s delay.
        selectedItem?.let { scheduleStreamLoad(it) }

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

        uiHandler.removeCallbacks(updatePreviewRunnable)
        previewHandler.removeCallbacks(loadStreamRunnable)
        // The view is paused and the player released but the field is kept; the next
        // initializePlayer releases it again and builds a new one.
        playerView?.onPause()
        player?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = view.findViewById(R.id.player_view)
        // The announcement QR panel belongs only to the PreviewFragmentL21 layout and is hidden
        // elsewhere.
        if (isInPreviewFragment()) loadQrPoster()
        else binding.clQrPoster.setVisibility(View.GONE)
        // A player exists from the start so the view is bound before any selection arrives.
        initializePlayer()
        updateBannerLayout()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hiding the fragment wipes its texts and images; becoming visible again changes nothing
        // until the next selection.
        if (!isVisibleToUser) clearPreview("setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Replaces selectedItem, the series the fetch was made for and still selected, with its fetched
     * info, so the stream load plays its first episode.
     */
    override fun onSeriesInfoLoaded(mediaInfo: Any?, item: Any?) {
        if (mediaInfo is MediaInfoModel) {
            // The series placeholder is swapped for the fetched item, so loadStreamRunnable can
            // find its episodes list and play the first one.
            selectedItem = item
            showMediaInfo("series", mediaInfo)
            // The stream is only scheduled while resumed; a result arriving while paused still
            // updates the texts, and onResume schedules it later.
            if (isResumed) scheduleStreamLoad(selectedItem)
        }

    }

    /**
     * Keeps the current selectedItem and, while resumed, schedules its stream after showing the info.
     */
    override fun onMovieInfoLoaded(mediaInfo: Any?) {
        if (mediaInfo is MediaInfoModel) {
            showMediaInfo("movie", mediaInfo)
            // Unlike the series path, selectedItem is kept, since the VodModel already carries the
            // stream id.
            if (isResumed) scheduleStreamLoad(selectedItem)
        }
    }

    override fun onStreamLoaded(i: InputStream?) {

    }

    override fun onLoadError(errorMessage: String?, isError: Int, isTryWithGetMethod: Boolean) {
        // On a failed info fetch only the preview image is cleared; texts already drawn stay.
        clearPreviewImage()
    }

    override fun onLoadStarted() {
    }

    override fun onTextLoaded(result: String?) {
    }

    fun loadQrPoster() {
        val fw= binding
        // An empty or missing announcement list hides the whole QR panel.
        if (remoteConfigModel.getApp_announcement().isNullOrEmpty()) {
            binding.clQrPoster.setVisibility(View.GONE)
        } else {
            binding.clQrPoster.setVisibility(View.VISIBLE)
            // Only the first announcement is shown, with missing title or description shown as
            // empty text.
            val data = remoteConfigModel.getApp_announcement().get(0)
            fw.qrTitle.text = data.getTitle() ?: ""
            fw.qrDescription.text = data.getShortDescription() ?: ""
            // Glide fetches a 500x500 QR code encoding support_web from a public QR generation
            // service.
            Glide.with(mContext)
                .load("https://api.qrserver.com/v1/create-qr-code/?size=500x500&data=" + remoteConfigModel.support_web)
                .into(fw.qrImage)

        }
    }

    private fun initializePlayer() {
        // The player frame fades out while a new player starts; PlayerEventListener fades it back
        // in once ready.
        animator.fadeOut(arrayOf(binding.flExoPlayer), 600)
        val playerBuilder = ExoPlayerFactory()
        player?.release()
        player = playerBuilder.createPlayer(mContext, playerView, null)


        // trackSelector is taken from the builder that produced the first player.
        trackSelector = playerBuilder.trackSelector
        player?.release()
        player = ExoPlayerFactory().createPlayer(
            mContext, playerView!!, null
        )

        // The listener swaps artwork for video when playback becomes ready, so each new player
        // needs its own.
        player?.let { exoPlayer ->
            exoPlayer.addListener(
                PlayerEventListener(
                    binding.previewImage,
                    playerView!!,
                    animator,
                    binding.flExoPlayer
                )
            )
        }
        // With true, the player requests and responds to audio focus itself.
        player?.setAudioAttributes(
            AudioAttributes.DEFAULT,
            /* handleAudioFocus= */ true
        )
        player?.playWhenReady = true
        // Binding the view here connects the fresh player to the on-screen surface; the old one
        // was released above.
        playerView!!.setPlayer(player)

        playerView!!.hideController()


        player?.prepare()


    }

    override fun onVisibilityChange(visibility: Int) {

    }

    fun updateSelectedItem(it: Any) {
        // Only a playing player is stopped; a pending stream load keeps its post and will read the
        // new selectedItem when it fires.
        if (player?.isPlaying == true) {
            player?.stop()
        }

        // Artwork replaces video at once, so a stale frame never sits beside the new item's texts.
        animator.fadeOut(arrayOf(binding.flExoPlayer), 600)
        clearPreview("updatePreview")
        selectedItem = it
        // Repeated selections within 100 ms collapse into one preview update for the last item.
        schedulePreviewUpdate()
    }

    fun updateBannerLayout() {
        // Returns early when the fragment is detached, since the screen width needs a context.
        val context = context ?: return

        val currentDisplaySize =
            UtilMethods.getScreenWidth(context)
        // Multiplying before dividing keeps integer precision; for example a width of 1000 with a
        // height-to-width ratio of 1 to 4 gives 1000 * 1 / 4 = 250, which is then passed to dpToPx
        // as dp.
        val bannerHeight =
            currentDisplaySize * context.resources.getInteger(R.integer.channel_banner_height) /
                    context.resources.getInteger(R.integer.channel_banner_width)

        // The constraints are cloned from the live layout, changed for the guideline only, then
        // applied back.
        val set = ConstraintSet()
        set.clone(binding.previewContainer)
        set.setGuidelineBegin(
            R.id.channel_preview_banner_guideline,
            DimensionHelper.dpToPx(context, bannerHeight)
        )
        set.applyTo(binding.previewContainer)
    }

    /**
     * mediaInfo must not be null: the release-date line dereferences it with !!, and both callers
     * pass a MediaInfoModel only.
     */
    fun showMediaInfo(mediaType: String, mediaInfo: MediaInfoModel?) {
        var backImage: String? = null
        if (mediaInfo != null) {
            if (mContext != null) backImage = (mediaInfo.getBack_image())
        }
        // Release date and genre joined by " | ", or only the genre when there is no release date
        val releaseDate =
            if (StringChecks.isEmpty(mediaInfo!!.getRelease_date())) {
                // For example release R and genre G give "R | G", an empty release with genre G
                // gives "G", and both empty give "".
                if (mediaInfo.getGenre().isNullOrEmpty()) "" else mediaInfo.getGenre()
            } else mediaInfo.getRelease_date() + if (mediaInfo.getGenre()
                    .isNullOrEmpty()
            ) "" else " | ${mediaInfo.getGenre()}"

        // Description texts are shown only outside PreviewFragmentL21; inside it only the back
        // image changes.
        if (!isInPreviewFragment()) {
            animator.animateText(
                listOf(
                    binding.descriptionText,
                    binding.secondaryDescriptionText
                ).zip(
                    listOf(
                        releaseDate,
                        if (mediaInfo.getPlot()
                                .isNullOrEmpty()
                        ) "" else mediaInfo.getPlot()
                    )
                )
            )

        }



        // Without a back image the artwork already drawn for the item stays; otherwise vod_bg is
        // the fallback while loading or on failure.
        if (backImage != null) {
            animator.loadImage(
                binding.previewImage, backImage, R.drawable.vod_bg
            )

        }

    }


    /**
     * Holds the views it animates, so it must be built against the binding of the current view.
     */
    class PlayerEventListener(
        var preview_image: ImageView,
        var playerView: PlayerView,
        var animator: FragmentAnimator,
        var flExoPlayer: View?,
    ) : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // 3 is the ready state
            val isReady: Boolean = playbackState == 3
            Log.d(TAG, "onPlayerStateChanged playWhenReady: $playWhenReady")
            Log.d(TAG, "onPlayerStateChanged state: $isReady")

            // Artwork gives way to video only when the player is ready and meant to play, so a
            // paused but ready player keeps the artwork.
            if (playbackState == 3 && playWhenReady) {
                // The artwork is replaced by an empty drawable before fading, so it cannot show
                // through later.
                animator.loadImage(preview_image, "", R.drawable.empty)
                flExoPlayer?.setVisibility(View.VISIBLE)
                animator.fadeOut(arrayOf(preview_image), 600)
                animator.fadeIn(arrayOf(flExoPlayer), 600)
            }
        }

    }

    /**
     * True only when the grandparent fragment is a PreviewFragmentL21; that decides the compact
     * layout throughout.
     */
    fun isInPreviewFragment(): Boolean {
        val parentFragment = this.parentFragment
        if (parentFragment?.parentFragment is PreviewFragmentL21) return true
        else return false
    }

    /**
     * For example (3, "episode") gives "3 episode's", while 1 and 0 both give the bare noun.
     */
    fun pluralize(count: Int, noun: String): String {
        return if (count > 1) "${count.toString()} ${noun}'s"
        else "${count.toString()} $noun"
    }

    fun clearPreviewImage() {
        var fw = binding
        fw.previewImage?.setImageResource(0)
    }

    fun clearPreview(string: String) {
        // Called from setUserVisibleHint before onCreateView, so without this check the binding
        // getter would throw.
        if (_binding == null) return // Avoid operation if binding is null
        val fw = binding

        // Clear main preview image
        fw.previewImage?.setImageResource(0)

        // Reset all TextViews
        Log.d(TAG, "clear: called $string")
        // The no-data view is made visible but emptied, so it takes space without showing a
        // message.
        fw.noDataView?.visibility = View.VISIBLE
        fw.previewSubtitle?.text = ""
        fw.titleText?.text = ""
        fw.genreText?.text = ""
        fw.noDataView?.text = ""
        fw.logoImage?.setImageResource(0)
        fw.previewStationLogo?.setImageResource(0)


        // Reset image references (do not reset previewImage here)
        fw.backgroundImage?.setImageResource(0)
        fw.bannerImage?.setImageResource(0)

        // Reset text-based metadata fields
        fw.castText?.text = ""
        fw.durationText?.text = ""
        fw.ratingText?.text = ""
        fw.yearText?.text = ""
        fw.directorText?.text = ""
        fw.descriptionText?.text = ""
        fw.secondaryDescriptionText?.text = ""
        fw.plotText?.text = ""
        fw.extraInfoText?.text = ""

        // Reset text styling
        fw.plotText?.setTypeface(null, Typeface.BOLD)
        fw.plotText?.maxLines = 1
        fw.plotText?.isSingleLine = true
    }


    fun observeViewModel() {
        // A placeholder image is shown until the first selection arrives.
        animator.loadImage(binding.previewImage, R.drawable.dummy_img_test, R.drawable.dummy_img_test)
        // Tied to viewLifecycleOwner, so the observer stops with the view and a new one is added
        // when the view is recreated.
        mBrowserViewModel.selectedItemData.observe(viewLifecycleOwner) { response ->
            Log.d(TAG, "setupObservers:selectedItem-> ${response?.javaClass} ")
            // Null emissions are ignored, so clearing the selection leaves the last preview in
            // place.
            response?.let { updateSelectedItem(it) }
        }




    }

    fun scheduleStreamLoad(it: Any?) {
        // Besides scheduling, this overwrites selectedItem, and loadStreamRunnable plays whatever
        // that field holds when it fires.
        this.selectedItem = it

        // Remove any existing callbacks
        previewHandler.removeCallbacks(loadStreamRunnable)

        // Post a new delayed callback
        previewHandler.postDelayed(
            loadStreamRunnable,
            2000L // Delay in milliseconds
        )
    }

    fun schedulePreviewUpdate() {
        // Same debounce for artwork updates, at 100 ms, so only the latest selection is drawn.
        uiHandler.removeCallbacks(updatePreviewRunnable)
        uiHandler.postDelayed(updatePreviewRunnable, 100)

    }

}
