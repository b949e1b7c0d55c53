/*
 * Shows a screen of playlist login choices and opens the login screen that matches the chosen
 * option's type. onCreate fills loginOptions, then shows either a horizontal grid (television) or
 * a non-scrolling RecyclerView (other devices) and hides the other. Both views are fed by one
 * LoginOptionAdapter. Its focus callback updates the label text and its click callback goes to
 * onLoginOptionSelected. On mobile, a layout listener keeps the row centred through
 * centerChooseOptions, and a back-press callback chooses between an exit dialog and default back
 * handling.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.models.NewLoginOptionModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import unnamed.CommonMethods
import unnamed.DialogUtils
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.LoginOptionAdapter
import unnamed.PlaylistOptionBinding
import unnamed.configureHorizontalGrid
import unnamed.configureHorizontalLayout
import unnamed.notifyItemChangedDelayed

class PlaylistLoginOptionActivity : BaseActivity() {

    /**
     * Insertion order is display order; the list is filled once in onCreate and handed to the
     * adapter unchanged.
     */
    var loginOptions = ArrayList<NewLoginOptionModel>()
    lateinit var newTvLoginOptionAdapter: LoginOptionAdapter

    lateinit var binding: PlaylistOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonMethods.loadImageFromDb(this, "app_logo", binding.imgHeaderAppIcon, R.drawable.logo_wide)
        UtilMethods.configureActivity(this)
            val label3 = getString(R.string.login_with_m3u)
            // Only types 3, 4 and 5 are added here, so the type-1 lookup below never finds a
            // match.
            loginOptions.add(NewLoginOptionModel(R.drawable.ic_option_m3u, 3, label3))
            val label = getString(R.string.login_with_xstream)
            loginOptions.add(NewLoginOptionModel(R.drawable.ic_option_xstream, 4, label))
            val label2 = getString(R.string.login_with_one_stream)
            loginOptions.add(NewLoginOptionModel(R.drawable.ic_cube, 5, label2))

        when {
            !CommonMethods.detectTelevision(this@PlaylistLoginOptionActivity) -> {
                /*
                 * Configure Mobile
                 * */
                binding.rvChooseOption.visibility = View.VISIBLE
                binding.hgvChooseOption.visibility = View.GONE
                // Horizontal scrolling is turned off, so the row cannot be scrolled into the
                // middle; centerChooseOptions uses left padding instead.
                val layoutManager = object : LinearLayoutManager(
                    this@PlaylistLoginOptionActivity,
                    HORIZONTAL,
                    false
                ) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
                // This listener runs on every layout pass. Each padding change triggers another
                // pass, which settles once centerChooseOptions finds the padding within its
                // 2-pixel tolerance.
                binding.rvChooseOption.viewTreeObserver.addOnGlobalLayoutListener {
                    centerChooseOptions(layoutManager)
                }
                binding.rvChooseOption.layoutManager = layoutManager
                binding.view.visibility = View.GONE
                binding.txtLabel.visibility = View.GONE
                binding.imgSelector.visibility = View.GONE
            }
            else -> {
                binding.rvChooseOption.visibility = View.GONE
                binding.hgvChooseOption.visibility = View.VISIBLE
                binding.hgvChooseOption.configureHorizontalGrid()
                // The first argument is the negation of the television check that chose this
                // branch.
                binding.hgvChooseOption.configureHorizontalLayout(
                    !CommonMethods.detectTelevision(this@PlaylistLoginOptionActivity),
                    1
                )
            }
        }
        // One adapter instance serves whichever list view is visible; the focus label only matters
        // on television, where txtLabel stays visible.
        newTvLoginOptionAdapter = LoginOptionAdapter(
            onFocus = { optionModel ->
                binding.txtLabel.text = optionModel.label
            },
            onClick = { optionModel ->
               onLoginOptionSelected(optionModel)
            }
        )
        when {
            /*
            * Configure Television Devices
            * */
            CommonMethods.detectTelevision(this@PlaylistLoginOptionActivity) -> {
                binding.hgvChooseOption.adapter = newTvLoginOptionAdapter

                // indexOfFirst gives -1 when no option has type 1, and coerceIn turns that into 0,
                // the first option. The list is non-empty here, which coerceIn needs because an
                // empty list would give the range 0..-1.
                val defaultIndex = loginOptions.indexOfFirst {
                    it.loginType == 1
                }
                    .coerceIn(0, loginOptions.lastIndex)
                // Sets the label before any focus event arrives, so the screen opens with the
                // default option's text.
                loginOptions.getOrNull(defaultIndex)?.let {
                    binding.txtLabel.text = it.label
                }
                binding.hgvChooseOption.layoutManager?.scrollToPosition(defaultIndex)
                newTvLoginOptionAdapter.submitList(loginOptions)
                if (CommonMethods.detectTelevision(this@PlaylistLoginOptionActivity)) {
                    // Re-notifies the default item after a delay argument of 20.
                    binding.hgvChooseOption.adapter.notifyItemChangedDelayed(defaultIndex, 20)
                }
            }
            else -> {
                /*
                * Configure Mobile Devices
                * */
                binding.rvChooseOption.adapter = newTvLoginOptionAdapter
                newTvLoginOptionAdapter.submitList(loginOptions)
            }
        }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (ExitHelper.isExitDialogNeeded(this@PlaylistLoginOptionActivity)) {
                        DialogUtils.showExitDialog(this@PlaylistLoginOptionActivity, null)
                    } else {
                        // Disabling the callback makes the dispatcher call skip it and fall
                        // through to the next handler or the default finish. Re-enabling it
                        // afterwards routes later back presses here again.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )

    }


        /**
         * Handles what happens when a user selects one of the login options.
         * Each [NewLoginOptionModel] has a type that determines which screen to open.
         */
        private fun onLoginOptionSelected(optionModel: NewLoginOptionModel) {
            // The branches also cover types 1, 2, 6, 7 and 10, which this screen never creates. A
            // type with no branch does nothing.
            when (optionModel.loginType) {

                1 -> LoginNavigator.openPurpleLoginWithType(
                    this, true, optionModel.loginType
                )

                2 -> LoginNavigator.openCustomLogin(
                    this, startProcess = false, isloadingShow = false, optionModel.loginType, source = ""
                )

                // Options 3, 4, 5 → Custom login screens (M3U, Xtream, OneStream)
                3, 4, 5 -> LoginNavigator.openCustomLogin(
                    this, false, false, optionModel.loginType, source = ""
                )

                6 -> LoginNavigator.openPurpleLogin(
                    this, true
                )
                // Same call as types 3 to 5 except for source "2".
                7 -> LoginNavigator.openCustomLogin(
                    this, false, false, optionModel.loginType, source = "2"
                )
                10 -> LoginNavigator.openCustomLogin(
                    this, false, false, optionModel.loginType, source = ""
                )
            }
        }

        /**
         * Pads the mobile option row on the left so that its middle item sits at the horizontal centre.
         */
        private fun centerChooseOptions(linearLayoutManager: LinearLayoutManager) {
            val viewWidth = binding.rvChooseOption.width
            // childCount counts only attached views. Because the row cannot scroll, these are the
            // items laid out on screen.
            val itemCount = binding.rvChooseOption.childCount   // attached child views only

            if (viewWidth <= 0 || itemCount <= 0) return
            // The middle index: 3 children give 1, 4 children give 2.
            val lastPos = itemCount / 2

            val view = linearLayoutManager.findViewByPosition(lastPos) ?: return

            val targetCenterX = viewWidth / 2
            val itemCenterX = view.left + (view.width / 2)
            // Example: width 1000, padding 0, middle child at left 300 and width 200. itemCenterX
            // is 400, so the needed padding is 500 - 400 = 100. After relayout the child sits at
            // left 400, the computed value is 100 again, and nothing changes.
            val scrollNeeded = itemCenterX - binding.rvChooseOption.paddingLeft
            val desiredPadding = targetCenterX - scrollNeeded

            // A non-positive result means the middle item is already at or right of centre; the
            // padding is never reduced here.
            if (desiredPadding > 0) {
                if (kotlin.math.abs(desiredPadding - binding.rvChooseOption.paddingLeft) > 2) {
                    binding.rvChooseOption.setPadding(desiredPadding, 0, 0, 0)
                }
            }
        }

    }
