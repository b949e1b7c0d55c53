/*
 * A Leanback presenter that builds focusable image cards and binds menu entries to them.
 * onCreateViewHolder creates the card, loads the selected and unselected backgrounds and sets a
 * first size. Each focus change sets the card's selection, and onSelectedChanged then swaps the
 * root background. onBindViewHolder handles only MenuModel items: it rewrites the shared cardWidth
 * and cardHeight fields, then calls bindCard, which sizes the card and picks between a title and
 * an add icon. When selectedMenu is "SHOWS", the width comes from tempView's measured width.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.fof.android.vlcplayer.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.ImageCardViewWoFav
import java.util.Locale

class CardPresenter(
    var onLongClickListener: LongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false
) : Presenter() {

    /**
     * Pixel sizes shared by onCreateViewHolder, onBindViewHolder and bindCard; each bind
     * overwrites them before bindCard reads them.
     */
    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    /**
     * Reassigned on every selection change in onSelectedChanged, not only on creation.
     */
    lateinit var mDefaultBackgroundColor: Drawable
    lateinit var mSelectedBackgroundColor: Drawable
    /**
     * Set in onCreateViewHolder, so binding before any view holder exists would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        mContext = parent.context
        val unselectedDefaultColor =
            ContextCompat.getColor(mContext, R.color.transparent) // Use as fallback
        mDefaultBackgroundColor = ColorDrawable(unselectedDefaultColor)
        mSelectedBackgroundColor =
            ContextCompat.getDrawable(
                context,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_new
            ) ?: mDefaultBackgroundColor

        // The anonymous subclass routes every setSelected call through onSelectedChanged before
        // the base class handles the selection.
        val cardView: ImageCardViewWoFav = object : ImageCardViewWoFav(context) {
            override fun setSelected(selected: Boolean) {
                onSelectedChanged(this, selected)
                super.setSelected(selected)
            }
        }

        // Focus listener
        cardView.onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
            cardView.isSelected = hasFocus
        }
        // Focus is enabled for both key and touch navigation so that the focus listener can toggle
        // selection.
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val spacing = DimensionHelper.dpToPx(context, 8)
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The left margin is 15 raw pixels, while the right margin is 8dp converted to pixels.
        params.setMargins(15, 0, spacing, 0)
        val resources = mContext.resources
        val selectedInnerBorder = resources.getDimension(
            com.loottvpurple.main.purple.R.dimen.selected_card_view_inner_border_size
        ) // selected card view inner border size
        val selectedOuterBorder = resources.getDimension(
            com.loottvpurple.main.purple.R.dimen.selected_card_view_outer_border_size
        )
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.layoutParams = params
        cardView.setInfoVisibility(8) // visibility GONE
        cardView.background = mDefaultBackgroundColor
        // The height is 76dp in the SHOWS menu and 90dp otherwise, converted to pixels for this
        // context.
        cardHeight = DimensionHelper.dpToPx(context, computeCardHeight())
        cardWidth = DimensionHelper.dpToPx(context, DEFAULT_CARD_WIDTH)
        // Applies the unselected background at once, so a new card never starts with the selected
        // look.
        onSelectedChanged(cardView, false)
        return Presenter.ViewHolder(cardView)
    }

    private fun computeCardHeight(): Int {
        return if (isShowsMenu) SHOWS_CARD_HEIGHT else SHORT_CARD_HEIGHT
    }

    /**
     * Reloads both drawables on each call. The unselected one falls back to transparent, and the
     * selected one falls back to whatever the unselected one resolved to.
     */
    private fun onSelectedChanged(view: ImageCardViewWoFav, selected: Boolean) {
        mDefaultBackgroundColor =
            ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.unselected_item_background_new
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)) // Use as fallback

        mSelectedBackgroundColor =
            ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_new
            ) ?: mDefaultBackgroundColor // if selected drawable not found, keep it as default background

        // The background goes on the binding root, which is separate from the card's own
        // background set at creation.
        view.binding.root.background =
            if (selected) mSelectedBackgroundColor else mDefaultBackgroundColor
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // The cast assumes the holder was made by this presenter's onCreateViewHolder.
        val cardView = viewHolder.view as ImageCardViewWoFav

        // Items of any other type leave the card unchanged.
        if (item is MenuModel) {
            // Every menu item resets the height to 90dp, even in SHOWS mode, overriding the 76dp
            // set at creation.
            cardHeight = DimensionHelper.dpToPx(mContext, MENU_ICON_SIZE)
            cardWidth = DimensionHelper.dpToPx(mContext, DEFAULT_CARD_WIDTH)
            if (isShowsMenu) {
                // In SHOWS mode the width is a sixth of the available width: a tempView measuring
                // 1450 px gives (1450-250)/6 = 200 px.
                cardWidth = computeShowCardWidth()
            }

            // Passing "" as the image URL takes the title path in bindCard, and a null menuName
            // becomes an empty title.
            bindCard(cardView, item.menuName ?: "", "", item)
        }
    }

    /**
     * True only for an exact, case-sensitive match with "SHOWS"; null or empty gives false.
     */
    private val isShowsMenu: Boolean
        get() = !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        //NOP
    }

    private fun computeCardWidth(): Int {
        val screenWidth: Int = UtilMethods.getScreenWidth(mContext)
        val margin: Int = UtilMethods.dpToPx(2)
        val available: Int = screenWidth - margin
        var columnWidth: Int = available / 9

        return columnWidth * 231 / 154
    }

    private fun computeShowCardWidth(): Int {
        return getAvailableWidth(mContext) / 6
    }

    /**
     * The order matters: size first, then clear content, then title, then overlays and icons, and
     * finally the info area is hidden.
     */
    private fun bindCard(
        cardView: ImageCardViewWoFav, name: String, bgImageUrl: Any, item: Any, location: String = ""
    ) {
        cardView.setCardSize(cardWidth, cardHeight)

        cardView.clearContent()

        // bgImageUrl is typed Any, so this is an equals check against the empty string.
        if (bgImageUrl == "") {
            cardView.setTitle(name.uppercase(Locale.ROOT))
        } else {
            cardView.hideTitle()
        }

        cardView.resetOverlays()
        // Only the "+" entry hides its title and shows the add icon. Any other name calls
        // showTitle, which undoes the hideTitle above when an image is present.
        if (name == "+") {
            cardView.hideTitle()
            cardView.showAddIcon()
        } else {
            cardView.showTitle()
            cardView.showMenuIcon()
        }

        if (bgImageUrl != "") {
            if (item is LiveChannelWithEpgModel) {
                cardView.loadImage(bgImageUrl, com.loottvpurple.main.purple.R.drawable.ic_smart_tv_svg)
            } else if (item is VodModel || item is SeriesModel) {
                cardView.loadImage(bgImageUrl, com.loottvpurple.main.purple.R.drawable.cover_vod)
            }
        }
        cardView.setInfoVisibility(8) // 8 -> is GONE
    }

    /**
     * A callback that receives the view holder and the bound item for a long click.
     */
    interface LongClickListener {
        fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any)
    }

    private fun computeCellWidth(): Int {
        val screenWidth: Int = UtilMethods.getScreenWidth(mContext)
        val margin: Int = UtilMethods.dpToPx(2)
        val availableWidth: Int = screenWidth - margin
        return availableWidth / 9
    }

    /**
     * Width of the temp view minus a horizontal margin, or 600 when there is no temp view.
     */
    fun getAvailableWidth(ctx: Context): Int {
        // ctx must be an Activity, because the cast below throws ClassCastException otherwise.
        val displayMetrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val horizontalMargin = 250

        val availableWidth = when {
            // Before tempView has been measured, measuredWidth is 0, so this yields -250.
            tempView != null -> tempView.measuredWidth - horizontalMargin
            else -> 600
        }
        return availableWidth
    }

    /**
     * Sizes here are in dp and are turned into pixels through DimensionHelper.dpToPx.
     */
    companion object {
        private const val TAG = "CardPresenterWO"
        const val DEFAULT_CARD_WIDTH: Int = 156
        private const val DEFAULT_CARD_HEIGHT_ALT: Int = 90
        private const val WIDE_CARD_WIDTH: Int = 156
        private const val SHOWS_CARD_HEIGHT: Int = 76
        const val MENU_ICON_SIZE: Int = 90
        private const val SHORT_CARD_HEIGHT: Int = 90
    }
}
