package com.zalnotec.androidx.videoplayer.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.loottvpurple.main.purple.R
import unnamed.BrowserViewModel
import unnamed.TopNavigateType
import unnamed.ViewModelFactory

/**
 * The left menu of the Netflix dashboard: home, live TV, shows, movies, search, settings and
 * logout. Collapsed it shows each entry's first letter, expanded the whole name.
 */
class LeftMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface MenuListener {
        fun onMenuSelected(menuId: Int)
    }

    class Binding(val firstMenuItem: TextView, val menuItems: List<TextView>)

    val binding: Binding
    private val titles = ArrayList<String>()
    private var menuListener: MenuListener? = null
    private var selectedIndex = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        val items = ArrayList<TextView>()
        for ((id, title) in MENU_IDS.zip(MENU_TITLES)) {
            val item = TextView(context)
            item.id = View.generateViewId()
            item.setPadding(24, 16, 24, 16)
            item.setBackgroundResource(R.drawable.left_menu_item_background)
            item.setTextColor(0xFFFFFFFF.toInt())
            item.setOnClickListener { menuListener?.onMenuSelected(id) }
            titles.add(context.getString(title))
            items.add(item)
            addView(item, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        binding = Binding(items[0], items)
        setupCollapsedUI()
    }

    fun setMenuListener(listener: MenuListener) {
        menuListener = listener
    }

    fun setAllFocusable(focusable: Boolean) {
        for (item in binding.menuItems) {
            item.isFocusable = focusable
            item.isFocusableInTouchMode = focusable
        }
    }

    /** Marks the entry of [type] and, when [notify] is set, opens its page. */
    fun selectMenu(view: View?, notify: Boolean, type: TopNavigateType) {
        val index = MENU_TYPES.indexOf(type)
        if (index >= 0) {
            selectedIndex = index
            binding.menuItems.forEachIndexed { i, item -> item.isSelected = i == index }
        }
        if (notify) {
            val activity = context as FragmentActivity
            ViewModelProvider(activity, ViewModelFactory.getInstance(activity))
                .get(BrowserViewModel::class.java).setNavigation(type)
        }
    }

    fun setupMenuExpandedUI(index: Int) {
        binding.menuItems.forEachIndexed { i, item -> item.text = titles[i] }
        binding.menuItems[index].isSelected = true
    }

    fun setupCollapsedUI() {
        binding.menuItems.forEachIndexed { i, item -> item.text = titles[i].take(1) }
    }

    fun collapseMenu() {
        setAllFocusable(false)
        clearFocus()
    }

    /** Expands the menu and, when [focus] is set, puts the focus on the selected entry. */
    fun showMenu(index: Int, focus: Boolean) {
        setupMenuExpandedUI(index)
        if (focus) binding.menuItems[selectedIndex].requestFocus()
    }

    companion object {
        private val MENU_IDS = listOf(11, 12, 13, 14, 16, 17, 18)
        private val MENU_TITLES = listOf(
            R.string.str_dashboard_home, R.string.str_dashboard_live_tv, R.string.str_dashboard_series,
            R.string.str_dashboard_movie, R.string.str_search, R.string.str_dashboard_settings,
            R.string.str_dashboard_logout
        )
        private val MENU_TYPES = listOf(
            TopNavigateType.HOME, TopNavigateType.LIVE_TV, TopNavigateType.SHOWS, TopNavigateType.MOVIES,
            TopNavigateType.SEARCH, TopNavigateType.SETTINGS, TopNavigateType.LOGOUT
        )
        private var animating = false

        /** Runs [animator] over the width of [view]. */
        @JvmStatic
        fun animateMenu(view: View, animator: ValueAnimator) {
            animator.addUpdateListener {
                view.layoutParams.width = it.animatedValue as Int
                view.requestLayout()
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }
            })
            animator.duration = 200
            animator.start()
        }

        @JvmStatic
        fun isAnimating(): Boolean = animating
    }
}
