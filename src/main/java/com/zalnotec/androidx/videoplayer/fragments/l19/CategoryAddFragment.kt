/*
 * Shows a side-panel dialog that lists the content categories for one account and media type, and
 * passes the one the user picks to a background task. The uid, media type and connection are
 * stored in the fragment arguments, and the getters read them again on each access. onCreate
 * captures the context. onViewCreated gets the activity's BrowserViewModel, loads categories off
 * the main thread from ContentRepository and binds them to a one-column grid. onStart sizes and
 * places the window. updateMenu depends on both mContext and mBrowserViewModel, so it must not be
 * called before onViewCreated has run.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProviders
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.NetflixCategoryAdapter
import unnamed.HomeContentType
import unnamed.ViewModelFactory

@SuppressLint("RestrictedApi")
class CategoryAddFragment() : DialogFragment() {
    // Kept in the arguments, so the system can rebuild the fragment with the no-argument constructor.
    constructor(uid: Long, mediaType: HomeContentType, connectionInfoModel: ConnectionInfoModel) : this() {
        arguments = Bundle().apply {
            putLong(ARG_UID, uid)
            putSerializable(ARG_MEDIA_TYPE, mediaType)
            putParcelable(ARG_CONNECTION, connectionInfoModel)
        }
    }

    /**
     * requireArguments() throws IllegalStateException if the fragment was built with the
     * no-argument constructor and never given a bundle.
     */
    val uid: Long get() = requireArguments().getLong(ARG_UID)
    /**
     * If the key is missing, the cast of null to a non-null type throws rather than returning a
     * default.
     */
    val mediaType: HomeContentType get() = requireArguments().getSerializable(ARG_MEDIA_TYPE) as HomeContentType
    /**
     * The !! throws if the connection was not stored, so the three-argument constructor is the
     * expected way to build this fragment.
     */
    private val connectionInfoModel: ConnectionInfoModel get() = requireArguments().getParcelable(ARG_CONNECTION)!!
    private var param1: String? = null
    lateinit var mContext: Context

    private var param2: String? = null
    /**
     * Stays null until the category load finishes and onPostExecute creates it.
     */
    var adapter: NetflixCategoryAdapter? = null
    /**
     * Assigned in onViewCreated; the safe calls keep the grid setup from failing if the view
     * lookup returns null.
     */
    var gridView: VerticalGridView?=null
    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        const val ARG_UID = "uid"
        const val ARG_MEDIA_TYPE = "mediaType"
        const val ARG_CONNECTION = "connectionInfoModel"
        /**
         * The style values are read back from ARG_UI_STYLE by uiStyle; with no such argument,
         * STYLE_NONE applies.
         */
        const val STYLE_ZERO = 0
        const val STYLE_DEFAULT = 1
        const val STYLE_NONE = 2
        const val ARG_UI_STYLE = "uiStyle"

        const val TAG = "CategoryAddFragment"


    }

    private var themeWrapper: ContextThemeWrapper? = null
    lateinit var mBrowserViewModel: BrowserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured here because onViewCreated, its background task and updateMenu all use
        // mContext, and onCreate runs before them.
        mContext = requireContext()
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)

        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires window features to be requested before content is added, so this call
        // belongs in onCreateDialog rather than later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        // The same animation style is applied again in onStart through setWindowAnimations.
        wlp.windowAnimations = R.style.WindowsAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_menu_add_remove, container, false)
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // Worked example: a screen width of 1920 gives (1920 * 35) / 100 = 672 px; integer
            // division drops any fraction.
            val screenWidth = UtilMethods.getScreenWidth(getContext())
            // Panel docked bottom-right, 35% of the screen wide
            val lWidth: Int = (screenWidth * 35) / 100

            val lHeight = ViewGroup.LayoutParams.MATCH_PARENT
            val window: Window = dialog.window!!
            window.setLayout(lWidth, lHeight)
            // Combined with the full-height layout, this docks the panel against the bottom and
            // end edges.
            window.setGravity(Gravity.BOTTOM or Gravity.END)
            val windowLayoutParams = window.getAttributes()
            // Dims whatever is behind the panel to half strength.
            windowLayoutParams.dimAmount = 0.5f
            window.setAttributes(windowLayoutParams)
            window.setWindowAnimations(R.style.WindowsAnimation)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached, because the view model must be scoped to the
        // activity.
        val activity:FragmentActivity = this.activity ?: throw Exception("Invalid Activity")
        val f = ViewModelFactory.getInstance(activity)
        // Scoping to the activity means the activity and any other fragment asking the same way
        // get this same BrowserViewModel instance.
        mBrowserViewModel = ViewModelProviders.of(activity, f).get(BrowserViewModel::class.java)
        if(mBrowserViewModel==null){
            throw Exception("Invalid Activity")
        }

        val contentView =
            view.findViewById<TextView>(R.id.txtTitleLabel)
        contentView.text = mContext.resources.getString(R.string.select_category)


        gridView =
            view.findViewById<VerticalGridView>(R.id.recycler_sf)
        gridView?.setNumColumns(1)
        gridView?.setHorizontalSpacing(10)
        gridView?.setVerticalSpacing(10)
        // doInBackground fills this list, and both the adapter and the click handler read from it
        // afterwards.
        val models = ArrayList<Any>()
        object :BackgroundTask<Void, Void>(){


            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                // The adapter is created only after the load has finished, so the grid is given a
                // fully populated list.
                adapter = NetflixCategoryAdapter(mContext, models.filterIsInstance<BaseModel>(), false, object : NetflixCategoryAdapter.OnCategoryClickListener {
                    override fun onItemClick(vh: NetflixCategoryAdapter.CategoryViewHolder, pos: Int, itemView: View) {
                    // pos is used directly as an index into models to find the chosen category.
                    val selected = models.get(pos) as BaseModel
                    onModelSelected(selected,pos)
                    }

                    override fun onItemLongClick(vh: NetflixCategoryAdapter.CategoryViewHolder, position: Int) {}
                }, null)
                gridView?.adapter = adapter

            }

            override fun doInBackground(vararg params: Void?): Void? {
                // Each content type reads its own category query for this uid; any other type
                // leaves models empty, and the grid then shows no rows.
                when(mediaType){
                    HomeContentType.CHANNEL -> models.addAll(ContentRepository.init(mContext).getLiveCategoriesWithFavourites(uid))
                    HomeContentType.VOD -> models.addAll(ContentRepository.init(mContext).getVodCategoriesWithoutAll(uid))
                    HomeContentType.SHOW -> models.addAll(ContentRepository.init(mContext).getSeriesCategoriesWithoutAll(uid))
                    else -> {}
                }
                return null
            }

        }.execute()


    }

    private val uiStyle: Int
        private get() {
            // Returns STYLE_NONE both when there are no arguments and when ARG_UI_STYLE is absent.
            val args: Bundle = getArguments() ?: return STYLE_NONE
            return args.getInt(ARG_UI_STYLE, STYLE_NONE)
        }
    private var transitionStyle = 0

    /**
     * Chooses the enter and shared-element transitions from uiStyle, then always sets the same
     * exit slide.
     */
    private fun setupTransitions() {
        val uiStyle: Int = uiStyle
        var transition: Any? = null
        when (uiStyle) {
            STYLE_DEFAULT -> {
                // While transitionStyle is 0, the background fades in as the content and action
                // areas fade and slide together; otherwise only the background root slides up from
                // the bottom.
                if (transitionStyle == 0) {
                    transition = TransitionHelper.createFadeTransition(3)
                    TransitionHelper.include(transition, R.id.guidedstep_background)
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    TransitionHelper.include(slide, R.id.content_fragment)
                    TransitionHelper.include(slide, R.id.action_fragment_root)
                    val set = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(set, transition)
                    TransitionHelper.addTransition(set, slide)
                    setEnterTransition(set)
                } else {
                    transition = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(transition, R.id.guidedstep_background_view_root)
                    val set = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(set, transition)
                    setEnterTransition(set)
                }
                setSharedElementEnterTransition(null)
            }
            // Slides in from the end, leaving both backgrounds out. The shared element gets a fade
            // on the sub-list background combined with a bounds change.
            STYLE_ZERO -> {
                val slideL = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                TransitionHelper.exclude(slideL, R.id.guidedstep_background, true)
                TransitionHelper.exclude(
                    slideL,
                    R.id.guidedactions_sub_list_background,
                    true
                )

                setEnterTransition(slideL)
                var changeTransform = TransitionHelper.createFadeTransition(3)
                TransitionHelper.include(
                    changeTransform,
                    R.id.guidedactions_sub_list_background
                )
                val fade = TransitionHelper.createChangeBounds(false)

                val transition = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(transition, changeTransform)

                TransitionHelper.addTransition(transition, fade)
                setSharedElementEnterTransition(transition)
            }
            STYLE_NONE -> {
                // With no uiStyle argument this is the branch taken, so the dialog has no enter
                // animation.
                setEnterTransition(null)
                setSharedElementEnterTransition(null)
            }
            else -> {}
        }
        // Applies in every style branch: the panel fades and slides toward the start edge, and
        // both backgrounds stay out of it.
        val slideR = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        TransitionHelper.exclude(slideR, R.id.guidedstep_background, true)
        TransitionHelper.exclude(
            slideR,
            R.id.guidedactions_sub_list_background,
            true
        )
        setExitTransition(slideR)
    }

    /**
     * Writes the menu's visibility in the background, then calls refresh on the shared view model
     * once the write has returned, so observers reload the updated state.
     */
    fun updateMenu(menu: MenuModel) {
        object : BackgroundTask<Void, Void>() {


            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                mBrowserViewModel.refresh()

            }

            override fun doInBackground(vararg params: Void?): Void? {
                ContentRepository.init(mContext)
                    .updateMenuVisibility(menu)

                return null
            }
        }.execute()

    }

    /**
     * Always returns -1.
     */
    fun invalidPosition(): Int {
        return -1
    }

    private fun onModelSelected(baseModel: BaseModel, position: Int) {
        // Passes the chosen model, this fragment and the grid position to CategoryAddFragmentTask,
        // which is started at once.
        CategoryAddFragmentTask(
            baseModel,
            this,
            position
        ).execute()
    }


}
