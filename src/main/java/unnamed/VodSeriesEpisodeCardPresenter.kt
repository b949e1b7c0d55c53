/*
 * Builds and fills Leanback cards for VOD, series and episode items. onCreateViewHolder makes a
 * focusable card whose focus changes flip its selected state, and onBindViewHolder sizes each card
 * from the screen width and hands the title, image and placeholder to setCardView.
 * onCreateViewHolder must run first, because it sets mContext, which every later size and drawable
 * lookup reads. cardWidth and cardHeight are shared fields that each bind rewrites and setCardView
 * reads, so the sizing step has to come before it. updateSelectedBackground swaps the card
 * container's background whenever the selection changes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.fof.android.vlcplayer.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

class VodSeriesEpisodeCardPresenter(
    var onLongClickListener: OnItemLongClickListener, private val isHomeOrLiveSelected: Boolean, private val tempView: View? = null,
    private val selectedMenu: String? = null, private val isHomeSelected: Boolean = false, var onFocusChangeListener: OnCardFocusListener? = null,
    var isEpisodeList: Boolean = false
) :
    Presenter() {
    /**
     * Pixel size read by the next setCardView call; each bind overwrites both fields, so they hold
     * the size of the card bound last.
     */
    private var cardWidth: Int = 0
    private var cardHeight: Int = 0
    /**
     * Set in onCreateViewHolder; any helper that measures or loads drawables before a view holder
     * exists throws on this uninitialized lateinit.
     */
    private lateinit var mContext: Context

    /**
     * Both start transparent and are reassigned in updateSelectedBackground, so they reflect
     * whichever card was updated last.
     */
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable

    /**
     * Gives 76 dp in SHOWS mode and 90 dp otherwise; onCreateViewHolder converts it to pixels for
     * the initial card width.
     */
    private fun getTargetHeight(): Int {
        return when {
            isShowsSelected() -> CARD_HEIGHT_SHORT
            else -> CARD_HEIGHT_NARROW
        }
    }


    /**
     * ctx must be an Activity or the cast throws. Returns tempView's measured width minus 250 px,
     * so 1000 gives 750, or 600 when tempView is null; a view not yet measured reports 0 and gives
     * -250.
     */
    private fun getWidth(ctx: Context): Int {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION") (ctx as Activity).windowManager.defaultDisplay.getMetrics(
            displayMetrics
        )
        val width = tempView?.let { it.measuredWidth - 250 } ?: 600
        Log.d(TAG, "getWidth: measuredWidth:${tempView?.measuredWidth}")
        Log.d(TAG, "getWidth: width:$width")
        return width
    }


    /**
     * True only for the exact string SHOWS; null, empty or any other value gives false.
     */
    private fun isShowsSelected(): Boolean {
        Log.d(TAG, "isShowsSelected:selectedMenu: ${selectedMenu} ")
        return !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
    }

    /**
     * A sixth of getWidth: 750 gives 125, and the 600 default used with no tempView gives 100.
     */
    private fun getPaddingWidth(): Int {
        return getWidth(mContext) / 6
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        mContext = parent.context
        mDefaultBackgroundColor = ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
        mSelectedBackgroundColor = ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))

        // Overriding setSelected routes every selection change, including the one made by the
        // focus listener, through updateSelectedBackground before the view's own handling.
        val cardView = object : VodSeriesCardView(mContext) {
            override fun setSelected(selected: Boolean) {
                updateSelectedBackground(this, selected)
                super.setSelected(selected)
            }
        }

        // Focus drives selection: gaining focus notifies onFocusChangeListener, and both gaining
        // and losing focus set isSelected, which triggers the background swap above.
        cardView.setOnFocusChangeListener { v, selected ->
            if (selected) onFocusChangeListener?.onCardFocused()
            Log.d(TAG, "setSelected:  updateCardBackgroundColor focus change selected=$selected   v=${v}")
            cardView.isSelected = selected
        }
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        val outerHalfMargin= DimensionHelper.dpToPx(mContext, 8)
        // setMargins takes raw pixels, so the 10 px left margin does not scale with screen
        // density.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(10, 0, 0, 0)
        }
        val resources = mContext.resources
        // The inner and outer border sizes are summed, truncated to whole pixels and applied as
        // padding on all four sides, which insets the content by both border widths.
        val borderInnerWidth = resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_inner_border_size) + resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_outer_border_size)
        val tenDpDimension =borderInnerWidth.toInt()
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.layoutParams = params
        cardView.setInfoVisibility(View.GONE)
        cardView.background = mDefaultBackgroundColor
        cardView.setPadding( tenDpDimension , tenDpDimension , tenDpDimension , tenDpDimension)

        // Initial size only: binding any of the three handled item types replaces both values
        // before setCardView reads them.
        cardWidth =  DimensionHelper.dpToPx(mContext, getTargetHeight())
        cardHeight = DimensionHelper.dpToPx(mContext, CARD_HEIGHT_REGULAR)
        updateSelectedBackground(cardView, false)
        return Presenter.ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}

    /**
     * Each supported type recomputes the size before calling setCardView, which reads cardWidth
     * and cardHeight; items of any other type leave the recycled card unchanged.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        Log.d(TAG, "onBindViewHolder: called:${item::class.java}")
        val cardView = viewHolder.view as VodSeriesCardView
        if (item is VodModel) {
            cardWidth = getCardWidth()
            cardHeight = getCardHeight()
            // In SHOWS mode a VOD card's height becomes getPaddingWidth, a sixth of the
            // tempView-based width, instead of the screen-based height.
            if (isShowsSelected()) cardHeight = getPaddingWidth()
            setCardView(cardView, item.name ?: "", item.stream_icon ?: "", item)
            Log.d(TAG, "onBindViewHolder: called  vod name:${item.name}")
            // Passes true only for a name of exactly +, and false for any other name on a reused
            // view.
            cardView.setIsPlusCard(item.name == "+")
            // Resets to the unselected background, so a reused card that was selected comes back
            // with the default look.
            updateSelectedBackground(cardView, false)
        } else if (item is SeriesModel) {
            cardWidth = getCardWidth()
            cardHeight = getCardHeight()
            setCardView(cardView, item.name ?: "", item.stream_icon ?: "", item)
            Log.d(TAG, "onBindViewHolder: called  series name:${item.name}")
            cardView.setIsPlusCard(item.name == "+")
            updateSelectedBackground(cardView, false)
        } else if (item is SeriesInfoModel.Episodes) {
            // Episode cards are narrower and taller: a 318 px base width and 212 px base height
            // become 188 wide and 362 high.
            cardWidth = getCardWidth() - 130
            cardHeight = getCardHeight() + 150
            // Episodes use title and movie_image instead of name and stream_icon; a null field
            // becomes an empty string, which sends the card to the placeholder branch of
            // setCardView.
            setCardView(cardView, item.title ?: "", item.movie_image ?: "", item)
            Log.d(TAG, "onBindViewHolder: called  series name:${item.name}")
            Log.d(TAG, "onBindViewHolder: called  series e img:${item.movie_image}")
            cardView.setIsPlusCard(item.name == "+")
            updateSelectedBackground(cardView, false)
        }
    }




    /**
     * Splits the screen width, minus dpToPx(2), into nine columns and scales by 231/154 (1.5).
     * With a 1920 px screen and dpToPx(2) equal to 4, 1916/9 gives 212 by integer division,
     * 212*231 is 48972, and dividing by 154 gives 318.
     */
    private fun getCardWidth(): Int {
        return (UtilMethods.getScreenWidth(mContext) - UtilMethods.dpToPx(2)) / 9 * 231 / 154
    }
    /**
     * The same nine-column share without the scale factor, 212 in the example above, so a default
     * card is wider than it is tall.
     */
    private fun getCardHeight(): Int {
        return (UtilMethods.getScreenWidth(mContext) - UtilMethods.dpToPx(2)) / 9
    }

    /**
     * Applies the size and title from the shared fields, then picks the cover. A + name gets the
     * plus card, a non-empty URL is loaded with a placeholder chosen by item type, and an empty
     * URL shows that placeholder directly. A live-channel item with an empty URL, or an item of an
     * unlisted type, gets no cover call.
     */
    private fun setCardView(
        cardView: VodSeriesCardView,
        name: String,
        bgImageUrl: Any,
        item: Any,
        location: String = ""
    ) {
        cardView.setCardSize(cardHeight, cardWidth)
        cardView.setTitle(name, cardHeight)
        Log.d(TAG, "plus >> setCardView: name VodSeries=$name")
        Log.d(TAG, "plus >> setCardView: name bgImageUrl=$bgImageUrl")
        if (name == "+") {
                cardView.setPlusCard()
        } else if (bgImageUrl != "")
            when (item) {
                is LiveChannelWithEpgModel -> cardView.setCoverImage(
                    bgImageUrl,
                    com.loottvpurple.main.purple.R.drawable.ic_smart_tv_svg
                )
                is VodModel, is SeriesModel ->  cardView.setCoverImage(bgImageUrl,
                    com.loottvpurple.main.purple.R.drawable.ic_placeholder_port)
                is SeriesInfoModel.Episodes ->cardView.setCoverImage(bgImageUrl,
                    com.loottvpurple.main.purple.R.drawable.ic_placeholder)
            }
        else when (item) {
            is VodModel, is SeriesModel -> cardView.setCoverImage(
                com.loottvpurple.main.purple.R.drawable.ic_placeholder_port,
                com.loottvpurple.main.purple.R.drawable.ic_placeholder_port
            )
            is SeriesInfoModel.Episodes -> cardView.setCoverImage(
                com.loottvpurple.main.purple.R.drawable.ic_placeholder,
                com.loottvpurple.main.purple.R.drawable.ic_placeholder
            )
        }
        // Hides the info area again after the cover is set, keeping the hidden state set at
        // creation.
        cardView.setInfoVisibility(View.GONE)
    }



    /**
     * Reloads the default and selected backgrounds for the card
     * and applies the one matching [selected]
     */
    private fun updateSelectedBackground(view: VodSeriesCardView, selected: Boolean) {

        // Plus-title cards take the netflix unselected and selected pair; other cards take new_vod
        // unselected with new_netflix selected. A missing default drawable falls back to
        // transparent, and a missing selected one reuses the default, so neither is null.
        if (view.getIsPlusTitle()) {
            mDefaultBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.unselected_item_background_netflix
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_netflix
            ) ?: mDefaultBackgroundColor
        } else {
            mDefaultBackgroundColor =
                ContextCompat.getDrawable(mContext, com.loottvpurple.main.purple.R.drawable.unselected_item_background_new_vod)
                    ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_new_netflix
            ) ?: mDefaultBackgroundColor
        }

        val color = if (selected) mSelectedBackgroundColor else mDefaultBackgroundColor
        view.setCardSelected(selected)
        view.getIsPlusTitle()

        // The drawable goes on binding.cardContainer, not the card view, whose own background
        // keeps the transparent drawable set at creation.
        view.binding.cardContainer.background = color
    }

    /**
     * The SHORT, NARROW and REGULAR values are passed through DimensionHelper.dpToPx, so they are
     * in dp.
     */
    companion object {
        private const val TAG = "CardPresenterWO"
        private const val CARD_WIDTH_SMALL: Int = 80
        private const val CARD_WIDTH_WIDE: Int = 288
        private const val CARD_WIDTH_LARGE: Int = 288
        private const val CARD_HEIGHT_SHORT: Int = 76

        private const val CARD_HEIGHT_NARROW: Int = 90
        private const val CARD_HEIGHT_TALL: Int = 140
        private const val CARD_HEIGHT_TV: Int = 125

        private const val CARD_HEIGHT_REGULAR: Int = 156
        private const val CARD_HEIGHT_SMALL: Int = 90
        private const val CARD_HEIGHT_MINI: Int = 90
        private const val CARD_HEIGHT_LARGE: Int = 165
        private const val CARD_HEIGHT_MEDIUM: Int = 156
    }
    interface OnItemLongClickListener {
        fun onLongClick(viewHolder: Presenter.ViewHolder, item: Any)
    }
    /**
     * Called only when a card gains focus, not when it loses it.
     */
    interface OnCardFocusListener {
        fun onCardFocused()
    }
}
