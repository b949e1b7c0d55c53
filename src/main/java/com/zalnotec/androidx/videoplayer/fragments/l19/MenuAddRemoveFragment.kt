/*
 * A dialog fragment docked to the bottom-right of the screen that shows a single-column grid for
 * choosing menus, using the BrowserViewModel shared with its host activity. onCreate stores the
 * context and the two string arguments, onCreateDialog and onStart shape the window, and
 * onViewCreated gets the view model, configures the grid and starts MenuLoader with an empty list
 * holder and this fragment. saveMenuModel writes a menu's visibility through ContentRepository on
 * a background task and then refreshes the view model. For that reason, both mContext and
 * mBrowserViewModel must be set before saveMenuModel runs. setupTransitions picks the enter,
 * shared-element and exit transitions from the ui style stored in the arguments.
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
import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProviders
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlin.jvm.internal.Ref
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.MenuAddRemoveBinding
import unnamed.MenuListener
import unnamed.ViewModelFactory

@SuppressLint("RestrictedApi")
class MenuAddRemoveFragment : DialogFragment() {

    private var _binding: MenuAddRemoveBinding? = null

    /**
     * Non-null accessor for _binding, which is assigned in onCreateView; reading it earlier fails
     * on the !! assertion.
     */
    val binding: MenuAddRemoveBinding get() = _binding!!
    var gridView: VerticalGridView? = null
    /**
     * Set in onCreate from requireContext; onViewCreated and the background work in saveMenuModel
     * both read it.
     */
    lateinit var mContext: Context
    /**
     * Assigned only in onViewCreated; the refresh in saveMenuModel's onPostExecute needs it set by
     * then.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    private var param2: String? = null
    private var param1: String? = null
    private var themeWrapper: ContextThemeWrapper? = null
    private var transitionType: Int = 0
    var menuListener: MenuListener? = null
    val invalidId: Int get() = -1

    /**
     * Each call creates and runs a new BackgroundTask: the repository update happens in
     * doInBackground, and only after it finishes does onPostExecute call refresh on the view
     * model.
     */
    fun saveMenuModel(menu: MenuModel) {
        object : BackgroundTask<Void?, Void?>() {
            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                mBrowserViewModel.refresh()
            }

            override fun doInBackground(vararg params: Void?): Void? {
                val repository = ContentRepository.init(mContext)
                repository.updateMenuVisibility(menu)
                return null
            }
        }.execute()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // Both parameters stay null when there are no arguments; newInstance always supplies a
        // bundle, though the strings in it may be null.
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar; Android requires window features to be requested before content
        // is attached, which is why this happens while the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val params = window!!.attributes
        params.windowAnimations = R.style.WindowsAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuAddRemoveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {

            // The width is 35 percent of the screen, for example 1920 * 35 / 100 = 672 pixels.
            // Multiplying before dividing keeps integer division from truncating the fraction to
            // zero.
            val width = UtilMethods
                .getScreenWidth(context)
            dialog.window!!
                .setLayout(width * 35 / 100, ViewGroup.LayoutParams.MATCH_PARENT)
            // Anchors the panel to the end and bottom edges, with full height from MATCH_PARENT
            // above.
            dialog.window!!.setGravity(Gravity.END or Gravity.BOTTOM)
            val layoutParams = dialog.window!!.attributes
            // Dims the activity behind the panel to half; the attributes are assigned back so the
            // window applies the change.
            layoutParams.dimAmount = 0.5f
            dialog.window!!.attributes = layoutParams
            dialog.window!!.setWindowAnimations(R.style.WindowsAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both failure paths throw a plain Exception, so view setup stops when there is no
        // activity.
        val activity = activity ?: throw Exception("Invalid Activity")
        // Scoping the view model to the activity gives this dialog the same instance as other
        // activity-scoped callers, so refresh acts on shared state.
        val vm = ViewModelProviders.of(
            activity,
            ViewModelFactory.getInstance(activity)
        )[BrowserViewModel::class.java]
            ?: throw Exception("Invalid Activity")
        mBrowserViewModel = vm
        binding.title?.text =
            mContext.resources.getString(R.string.select_menu)
        // The grid is found by id rather than through the binding.
        gridView = view.findViewById(R.id.recycler_sf)
        gridView?.setNumColumns(1)
        gridView?.setHorizontalSpacing(10)
        gridView?.setVerticalSpacing(10)
        // The holder starts with an empty list and is passed to MenuLoader together with this
        // fragment.
        val menuList = Ref.ObjectRef<ArrayList<MenuModel>>()
        menuList.element = ArrayList()
        MenuLoader(menuList, this).execute()
    }

    // Enter and exit transitions depend on the ui style given in the arguments.
    fun setupTransitions() {
        when (getUiStyle()) {
            // With transitionType 0, the background fades while content and action views slide in
            // from either side; any other value slides the background root up from the bottom.
            // Both cases clear the shared-element transition.
            UI_STYLE_1 -> {
                if (transitionType == 0) {
                    val background = TransitionHelper.createFadeTransition(3)
                    TransitionHelper.include(background, R.id.guidedstep_background)
                    val content = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    TransitionHelper.include(content, R.id.content_fragment)
                    TransitionHelper.include(content, R.id.action_fragment_root)
                    val transitionSet = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(transitionSet, background)
                    TransitionHelper.addTransition(transitionSet, content)
                    enterTransition = transitionSet
                } else {
                    val root = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(root, R.id.guidedstep_background_view_root)
                    val transitionSet = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(transitionSet, root)
                    enterTransition = transitionSet
                }
                sharedElementEnterTransition = null
            }
            // Content slides in from the end, excluding both background views; the sub-list
            // background instead fades as part of the shared-element transition, together with a
            // bounds change.
            UI_STYLE_0 -> {
                val enter = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                TransitionHelper.exclude(
                    enter,
                    R.id.guidedstep_background,
                    true
                )
                TransitionHelper.exclude(
                    enter,
                    R.id.guidedactions_sub_list_background,
                    true
                )
                enterTransition = enter
                val listBackground = TransitionHelper.createFadeTransition(3)
                TransitionHelper.include(listBackground, R.id.guidedactions_sub_list_background)
                val shared = TransitionHelper.createChangeBounds(false)
                val transitionSet = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(transitionSet, listBackground)
                TransitionHelper.addTransition(transitionSet, shared)
                sharedElementEnterTransition = transitionSet
            }
            // Style 2, which is also the default, turns off both enter transitions.
            UI_STYLE_2 -> {
                enterTransition = null
                sharedElementEnterTransition = null
            }
        }
        // Every style uses the same exit: a slide toward the start that excludes both background
        // views.
        val exit = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        TransitionHelper.exclude(exit, R.id.guidedstep_background, true)
        TransitionHelper.exclude(exit, R.id.guidedactions_sub_list_background, true)
        exitTransition = exit
    }

    /**
     * Falls back to UI_STYLE_2 when there are no arguments or no ARG_UI_STYLE entry; newInstance
     * never writes that key, so fragments it creates get style 2.
     */
    fun getUiStyle(): Int {
        val arguments: Bundle? = arguments
        return if (arguments == null) UI_STYLE_2 else arguments.getInt(ARG_UI_STYLE, UI_STYLE_2)
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        const val TAG = "MenuAddRemoveFragment"
        const val ARG_UI_STYLE = "uiStyle"
        const val UI_STYLE_0 = 0
        const val UI_STYLE_1 = 1
        const val UI_STYLE_2 = 2

        /**
         * Puts both strings into the arguments bundle, which onCreate reads back, including after
         * the fragment is recreated.
         */
        fun newInstance(param1: String?, param2: String?): MenuAddRemoveFragment {
            val fragment = MenuAddRemoveFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
