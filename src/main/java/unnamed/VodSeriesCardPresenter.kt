/*
 * Creates and binds Leanback cards for movie and series items, sizing each card from the screen
 * width and switching its container background between selected and unselected drawables.
 * onCreateViewHolder must run first, because it stores the context and the first drawables that
 * binding and the focus-driven updates read later. Card width and height are presenter fields
 * rather than per-card values. Each bind overwrites them before setCardView reads them, so cards
 * from one presenter see whatever was computed last. Focus changes set the card's selected state,
 * and the overridden setSelected reloads the drawable pair that matches whether the card is the
 * plus card.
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
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

/**
 * tempView, when given, supplies the measured width used for shows-menu cards, and a selectedMenu
 * of "SHOWS" switches to that sizing.
 */
class VodSeriesCardPresenter(
    var onLongClickListener: OnItemLongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false,
    ) : Presenter() {
    /**
     * updateCardBackgroundColor replaces these on every call, so afterwards they hold the
     * drawables for the card updated last, not for any one card.
     */
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable

    /**
     * Set in onCreateViewHolder; every size and drawable lookup reads it, so calling them before a
     * view holder exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Returns a height in dp, 76 for the shows menu and 90 otherwise; onCreateViewHolder converts
     * it to px.
     */
    private fun getCardHeight(): Int {
        return if (isShowsSelected())
            SELECTED_HEIGHT
        else
            DEFAULT_HEIGHT
    }

    private fun isShowsSelected(): Boolean {
        println("isShowsSelected:selectedMenu: $selectedMenu ")
        // Only the exact string "SHOWS" matches; null, empty or differently cased values give
        // false.
        if (!selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS")
            return true
        return false
    }

    /**
     * For example, a tempView measuring 1450 px gives (1450 - 250) / 6 = 200 px, and with no
     * tempView it gives 600 / 6 = 100 px.
     */
    private fun getSelectedCardWidth(): Int {
        return getMeasuredCardWidth(mContext) / 6
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. If tempView has not
     * been measured yet, its width reads 0 and the result is -250.
     */
    private fun getMeasuredCardWidth(context: Context): Int {
        val displaymetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Check if tempView is not null before using it
        var width: Int = 600  // default value if tempView is null
        if (tempView != null)
            width = tempView!!.measuredWidth - 250
        println("getWidth: measuredWidth:${tempView?.measuredWidth}")
        println("getWidth: width:$width")
        return width
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        mContext = parent.context

        // These are transparent placeholders; the updateCardBackgroundColor call at the end of
        // this method replaces both.
        var color = ContextCompat.getColor(mContext, R.color.transparent)
        mDefaultBackgroundColor = ColorDrawable(color)
        color = ContextCompat.getColor(mContext, R.color.transparent)
        mSelectedBackgroundColor = ColorDrawable(color)

        // Overriding setSelected sends every selection change, including those driven by focus
        // below, through updateCardBackgroundColor before the view's own handling.
        val cardView = object : VodSeriesCardView(parent.context) {
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        // Copies focus into the selected state, so moving D-pad focus is what turns the highlight
        // on and off.
        cardView.setOnFocusChangeListener { v, hasFocus ->
            println("setSelected:  updateCardBackgroundColor focus change selected=$hasFocus   v=$v")
            cardView.isSelected = hasFocus
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val padding = DimensionHelper.dpToPx(mContext, 8)
        var marginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The left margin is a fixed 15 px, while the right margin is 8 dp converted to px.
        marginLayoutParams.setMargins(15, 0, padding, 0)

        val resources = mContext.resources

        val selectedCardViewBorderSize =
            resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_inner_border_size).toInt()
        val selectedCardViewOutlineWidth =
            resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_outer_border_size).toInt()
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.layoutParams = marginLayoutParams
        cardView.setInfoVisibility(View.GONE)
        cardView.background = mDefaultBackgroundColor
        // These presenter-wide sizes hold only until the first bind, which overwrites both from
        // the screen width.
        cardHeight = DimensionHelper.dpToPx(mContext, getCardHeight())
        cardWidth = DimensionHelper.dpToPx(mContext, SHOWS_CARD_WIDTH)
        updateCardBackgroundColor(cardView, false)

        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val view = viewHolder.view as VodSeriesCardView
        println("onBindViewHolder: called:${item::class.java}")

        when (item) {
            is VodModel -> {
                // Height comes from the nine-column width scaled to the poster ratio. The shows
                // menu narrows only the width, to a sixth of the measured width, and keeps the
                // poster height.
                cardHeight = getPosterWidth()
                cardWidth = getPosterColumnWidth()
                if (isShowsSelected())
                    cardWidth = getSelectedCardWidth()
                setCardView(
                    view,
                    item.name ?: "",
                    item.stream_icon ?: "",
                    item
                )
                println("onBindViewHolder: called  vod name:${item.name}")
                // An item named exactly "+" is shown as the plus card instead of a poster.
                if (item.name == "+")
                    view.setIsPlusCard(true)
                else
                    view.setIsPlusCard(false)

                // Resets the background to unselected, since a recycled view may still carry the
                // highlight of a previously focused card.
                updateCardBackgroundColor(view, false)
            }

            is SeriesModel -> {
                cardHeight = getPosterWidth()
                cardWidth = getPosterColumnWidth()
                if (isShowsSelected())
                    cardWidth = getSelectedCardWidth()
                setCardView(
                    view,
                    item.name ?: "",
                    item.stream_icon ?: "",
                    item
                )
                println("onBindViewHolder: called  series name:${item.name}")
                if (item.name == "+")
                    view.setIsPlusCard(true)
                else
                    view.setIsPlusCard(false)

                updateCardBackgroundColor(view, false)
            }
        }
    }

    /**
     * Called from both bind branches with the stream icon string as image.
     */
    private fun setCardView(
        view: VodSeriesCardView,
        name: String,
        image: Any,
        channel: Any,
        category: String = ""
    ) {
        view.setCardSize(cardWidth, cardHeight)
        view.setTitle(name, cardWidth)
        println("plus >> setCardView: name VodSeries=${name}")
        // The plus card gets its own layout and no cover image.
        if (name == "+") {
            view.setPlusCard()

        } else {
            // A movie or series card with an empty image shows the placeholder drawable as the image.
            if (image != "") {
                // Live channels get the TV icon as the second drawable, movies and series the VOD
                // cover, and any other type sets no image.
                when (channel) {
                    is LiveChannelWithEpgModel -> {
                        view.setCoverImage(
                            image,
                            com.loottvpurple.main.purple.R.drawable.ic_smart_tv_svg,
                        )
                    }

                    is VodModel, is SeriesModel -> {
                        view.setCoverImage(image, com.loottvpurple.main.purple.R.drawable.cover_vod)
                    }
                }
            } else if (channel is VodModel || channel is SeriesModel) {
                view.setCoverImage(
                    com.loottvpurple.main.purple.R.drawable.cover_vod,
                    com.loottvpurple.main.purple.R.drawable.cover_vod
                )
            }
        }
        view.setInfoVisibility(View.GONE)
    }


    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }

    private fun updateCardBackgroundColor(view: VodSeriesCardView, selected: Boolean) {
        val drawable: Drawable
        // Plus cards and normal cards use different drawable pairs. A missing unselected drawable
        // falls back to transparent, and a missing selected one falls back to the unselected
        // drawable.
        if (view.getIsPlusTitle()) {
            mDefaultBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.unselected_item_background,
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.selected_item_background
            ) ?: mDefaultBackgroundColor
        } else {
            mDefaultBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.unselected_item_background_new_vod,
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_new
            ) ?: mDefaultBackgroundColor
        }

        drawable = if (selected) {
            mSelectedBackgroundColor
        } else {
            mDefaultBackgroundColor
        }


        // The view's selected flag is set before its container background changes.
        view.apply {
            setCardSelected(selected)
            if (getIsPlusTitle()) {
                binding.cardContainer.background = drawable
                return
            }
            binding.cardContainer.background = drawable
        }
    }


    /**
     * Shared by every card this presenter binds, in px once set.
     */
    private var cardWidth = 0
    private var cardHeight = 0

    // one of nine columns, scaled to a 154:231 poster ratio
    private fun getPosterWidth(): Int {
        val minimumColNeeded = 9
        // If the screen is 1920 px and getPaddingPx(2) returns 40, then 1880 / 9 = 208 by integer
        // division, 208 * 231 = 48048, and 48048 / 154 = 312 px.
        return ((UtilMethods.getScreenWidth(mContext) - UtilMethods.getPaddingPx(2)) / minimumColNeeded * 231) / 154
    }

    // width of one of nine columns
    private fun getPosterColumnWidth(): Int {
        val minimumColNeeded = 9
        // This is the same column width getPosterWidth starts from, so the example gives cards of
        // 208 x 312 px.
        return (UtilMethods.getScreenWidth(mContext) - UtilMethods.getPaddingPx(2)) / minimumColNeeded
    }

    /**
     * Implemented by the caller and handed in through the constructor, receiving the holder and
     * item of a long-pressed card.
     */
    interface OnItemLongClickListener {
        fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any)
    }

    /**
     * Sizes here are in dp; the presenter converts the ones it reads with DimensionHelper.dpToPx.
     */
    companion object {
        // Logging Tag
        private const val TAG = "CardPresenterWO"

        // card dimensions
        private const val SHOWS_CARD_WIDTH = 156
        private const val ITEM_WIDTH = 156
        private const val BASE_HEIGHT = 90
        private const val SELECTED_HEIGHT = 76
        private const val MIN_HEIGHT = 80
        private const val DEFAULT_HEIGHT = 90
        private const val WIDE_CARD_HEIGHT = 165
        private const val POSTER_HEIGHT = 288
        private const val SMALL_CARD_HEIGHT = 125
        private const val LIVE_CARD_HEIGHT = 90
        private const val CHANNEL_CARD_HEIGHT = 140
        private const val LARGE_POSTER_HEIGHT = 288
    }

}
