/*
 * Presents the entry screen's login and playlist choices, building the list off the main thread
 * and then binding it to one of two list views depending on whether the device is detected as a
 * television. onCreate schedules a delayed loading dialog, runs populateOptions on a single
 * background thread, then posts updateOptionsView back to the main looper. updateOptionsView
 * cancels or hides that dialog, picks the layout, and creates the adapter whose focus and click
 * callbacks drive the label text and the navigation in onOptionClicked. The options list is
 * written only by the background task and read on the main thread only after that post.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.NewLoginOptionModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.ActivityNewTvLoginOptionBinding
import androidx.activity.OnBackPressedCallback
import unnamed.CommonMethods
import unnamed.ConfigChecker
import unnamed.DialogUtils
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.LoginOptionAdapter
import unnamed.configureHorizontalGrid
import unnamed.configureHorizontalLayout
import unnamed.notifyItemChangedDelayed
import unnamed.openPlaylistLoginOption

/**
 * Shows login and playlist provider options for TV/mobile adaptive layouts.
 */
class NewTVLoginOptionActivity : BaseActivity() {

    private lateinit var binding: ActivityNewTvLoginOptionBinding
    private lateinit var newTvLoginOptionAdapter: LoginOptionAdapter
    /**
     * Filled by populateOptions on the executor thread, then handed to the adapter on the main
     * thread, so it must not be read before the posted updateOptionsView runs.
     */
    private var options: ArrayList<NewLoginOptionModel> = ArrayList()
    /**
     * A single thread keeps populateOptions running exactly once, in order, before its follow-up
     * post.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept as one instance so updateOptionsView and onDestroy can remove the same callback.
     */
    private val showWaitRunnable = Runnable { showPleaseWait() }

    companion object {
        private const val POST_DELAY_MS = 200L // slight delay to show "Please wait"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTvLoginOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        CommonMethods.loadImageFromDb(
            this@NewTVLoginOptionActivity,
            "app_logo",
            binding.appLogo,
            R.drawable.logo_wide,
        )
        UtilMethods.configureWindow(this)

        // The dialog appears only if loading outlasts the delay; for example, if the options are
        // ready after 50 ms, updateOptionsView removes this runnable before it fires.
        mainHandler.postDelayed(showWaitRunnable, POST_DELAY_MS)

        // The post must follow populateOptions inside the same task, so the view is built only
        // after every option has been added.
        executor.execute {
            populateOptions()
            mainHandler.post { updateOptionsView() }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // ExitHelper decides whether back opens the exit dialog or simply closes this
                // screen.
                if (ExitHelper.shouldShowExitDialog(this@NewTVLoginOptionActivity)) {
                    DialogUtils.showExitDialog(this@NewTVLoginOptionActivity, null)
                } else {
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        // remove pending callback on destroy
        mainHandler.removeCallbacks(showWaitRunnable)
        // shutdown stops new tasks but lets an already queued or running populateOptions finish.
        executor.shutdown()
        super.onDestroy()
    }

    private fun showPleaseWait() {
        DialogUtils.showLoadingDialog(this@NewTVLoginOptionActivity, getString(R.string.please_wait))
    }

    private fun populateOptions() {
        // A non-null current user counts as logged in, which hides the loginType 1 entry below.
        val currentUser = ContentRepository.init(this@NewTVLoginOptionActivity).getCurrentUser()

        val isLoggedIn = currentUser != null

        // Added unconditionally, so the list always has at least one entry, which the
        // default-position fallback in updateOptionsView depends on.
        options.add(
            NewLoginOptionModel(
                R.drawable.ic_add_playlist,
                8,
                getString(R.string.add_playlist)
            )
        )

        // Login options depend on configuration and login state
        if (ConfigChecker.isLoginWithCodeEnabled()) {
            // Insertion order sets the on-screen order; logged out with code login enabled gives
            // loginTypes [8, 1, 10].
            if (!isLoggedIn) {
                options.add(
                    NewLoginOptionModel(
                        R.drawable.ic_option_purple_login,
                        1,
                        getString(R.string.purple_login)
                    )
                )
            }
            options.add(
                NewLoginOptionModel(
                    R.drawable.ic_option_with_code,
                    10,
                    getString(R.string.login_with_code)
                )
            )
        }

    }

    private fun updateOptionsView() {
        // Cancel the "please wait" message if it hasn't been shown yet
        mainHandler.removeCallbacks(showWaitRunnable)
        // Closes the dialog in case the delayed runnable already fired.
        DialogUtils.hideLoadingDialog()

        val isTv = CommonMethods.detectTelevision(this@NewTVLoginOptionActivity)
        if (!isTv) {
            binding.rvChooseOption.visibility = View.VISIBLE
            binding.hgvChooseOption.visibility = View.GONE
            // On non-TV devices only the plain RecyclerView is used, and the TV label, selector
            // and divider views are hidden.
            val layoutManager = NewTVLoginOptionLayoutManager(this)
            // Runs on every global layout pass, so the left padding is recomputed after each
            // resize or child change.
            binding.rvChooseOption.viewTreeObserver.addOnGlobalLayoutListener {
                centerOptionsPadding(layoutManager)
            }
            binding.rvChooseOption.layoutManager = layoutManager
            binding.view.visibility = View.GONE
            binding.txtLabel.visibility = View.GONE
            binding.imgSelector.visibility = View.GONE
        } else {
            binding.rvChooseOption.visibility = View.GONE
            binding.hgvChooseOption.visibility = View.VISIBLE
            binding.hgvChooseOption.configureHorizontalGrid()
            binding.hgvChooseOption.configureHorizontalLayout(
                !CommonMethods.detectTelevision(this@NewTVLoginOptionActivity),
                1
            )
        }

        newTvLoginOptionAdapter = LoginOptionAdapter(
            onFocus = { option ->
                showOptionLabel(option)
            },
            onClick = { option ->
                onOptionClicked(option)
            }
        )

        if (CommonMethods.detectTelevision(this@NewTVLoginOptionActivity)) {
            binding.hgvChooseOption.adapter = newTvLoginOptionAdapter
            // With [8, 1, 10] the default is index 1; logged in gives [8, 10], no match, so
            // minOf(1, 1) = 1; with code login disabled, [8] gives minOf(1, 0) = 0.
            var defaultOptionPosition = options.indexOfFirst { it.loginType == 1 }
            // fall back to the second item (or the only one) when there is no purple login option
            if (defaultOptionPosition == RecyclerView.NO_POSITION) {
                defaultOptionPosition = minOf(1, options.size - 1)
            }
            binding.hgvChooseOption.layoutManager?.scrollToPosition(defaultOptionPosition)
            newTvLoginOptionAdapter.submitList(options)
            if (CommonMethods.detectTelevision(this@NewTVLoginOptionActivity)) {
                // Re-notifies the default item after a short delay, passed as 20.
                binding.hgvChooseOption.adapter.notifyItemChangedDelayed(defaultOptionPosition, 20)
            }
        } else {
            binding.rvChooseOption.adapter = newTvLoginOptionAdapter
            // submit options to adapter
            newTvLoginOptionAdapter.submitList(options)
        }

    }


    private fun showOptionLabel(loginOptionModel: NewLoginOptionModel) {
        binding.txtLabel.text = loginOptionModel.label
    }

    private fun onOptionClicked(loginOptionModel: NewLoginOptionModel) {
        // Types 3, 4 and 5 close this screen after opening the custom login; all other branches
        // leave it on the back stack; an unmatched type does nothing.
        when (loginOptionModel.loginType) {
            1 -> {
                LoginNavigator.openPurpleLoginWithType(
                    this, true, loginOptionModel.loginType
                )

            }
            2, 10 ->
                LoginNavigator.openCustomLogin(
                    this, false, false, loginOptionModel.loginType, ""
                )


            3, 4, 5 -> {
                LoginNavigator.openCustomLogin(
                    this, false, true, loginOptionModel.loginType, ""
                )
                finish()
            }


            6 -> LoginNavigator.openPurpleLogin(
                this, true
            )

            7 -> LoginNavigator.openUnlockMethod(
                this
            )
            8 -> openPlaylistLoginOption()
        }
    }

    /**
     * Shifts the row right so its middle attached child sits at the horizontal centre. Example:
     * width 1000, three children, child 1 at left 300 with width 200 and padding 0 gives centre
     * 400 and required padding 500 - 400 = 100. After relayout the child sits at 400, centre 500
     * minus padding 100 is 400 again, so the value stays 100. Only positive padding is applied, so
     * it never shifts the row left.
     */
    private fun centerOptionsPadding(layoutManager: NewTVLoginOptionLayoutManager) {
        val parentWidth = binding.rvChooseOption.width
        val itemCount = binding.rvChooseOption.childCount
        if (parentWidth <= 0 || itemCount <= 0) return

        val centerPosition = itemCount / 2
        val centerChild = layoutManager.findViewByPosition(centerPosition) ?: return
        val childCenter = centerChild.left + (centerChild.width / 2)

        val currentLeftPadding = binding.rvChooseOption.paddingLeft
        val childCenterWithoutPadding = childCenter - currentLeftPadding

        val recyclerCenter = parentWidth / 2
        val requiredPadding = recyclerCenter - childCenterWithoutPadding

        if (requiredPadding > 0) {
            // The 2 px tolerance avoids calling setPadding for tiny differences, since each call
            // triggers another layout pass and another run of this listener.
            if (Math.abs(requiredPadding - binding.rvChooseOption.paddingLeft) > 2) {
                binding.rvChooseOption.setPadding(requiredPadding, 0, 0, 0)
            }
        }
    }
}
