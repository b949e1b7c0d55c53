/*
 * Builds and binds Leanback cards for live-channel items, sizing each card and swapping its
 * background as it gains or loses focus. onCreateViewHolder stores the context, creates a
 * ChannelCardView whose setSelected is routed through updateCardBackgroundColor, and turns focus
 * changes into selection. onBindViewHolder fills the card through setCardView, marks "+" cards and
 * resets the background. The context, card size and both background drawables are presenter fields
 * shared by every card, so each create, bind or selection overwrites them. onCreateViewHolder must
 * run before any method that reads mContext.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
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
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

class ChannelCardPresenter2(
    var onLongClickListener: OnItemLongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false,
) :
    Presenter() {
    private lateinit var mContext: Context
    /**
     * Card size in pixels, 0 until onCreateViewHolder sets it; shared by all cards and rewritten
     * on each create and bind, and updateCardBackgroundColor applies whatever value is current at
     * that moment.
     */
    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    /**
     * Current unselected and selected backgrounds; updateCardBackgroundColor replaces both on
     * every call, so they hold the pair for the last card it handled.
     */
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable

    /**
     * Sizes are in dp and are turned into pixels with DimensionHelper.toPx when a card is created
     * or bound.
     */
    companion object {
        const val DEFAULT_WIDTH_DP = 90
        const val SHOWS_CARD_WIDTH_DP = 90
        const val PLUS_CARD_WIDTH_DP = 76
        const val DEFAULT_HEIGHT_DP = 156
        const val TAG = "CardPresenterWO"
    }

    /**
     * Gives 76 dp only when selectedMenu is exactly "SHOWS"; null, empty or any other menu gives
     * 90 dp.
     */
    private fun getPreferredWidth(): Int {
        return if (isShowsSelected()) {
            PLUS_CARD_WIDTH_DP
        } else {
            DEFAULT_WIDTH_DP
        }
    }

    private fun isShowsSelected(): Boolean {
        return !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
    }

    /**
     * Splits the available width into six cards: with tempView measured at 1450 px, getWidth gives
     * 1200 and each card 200; without tempView, 600 / 6 = 100.
     */
    private fun computeCardWidth(): Int {
        val width = getWidth(mContext)
        return width / 6  // 6 Cards
    }

    private fun getWidth(ctx: Context): Int {
        val metrics = DisplayMetrics()
        // Throws ClassCastException if the context is not an Activity.
        val windowManager = (ctx as Activity).windowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(metrics)
        val width: Int = if (tempView != null) {
            val measuredWidth = tempView.measuredWidth - 250
            measuredWidth
        } else {
            600
        }
        return width
    }

    /**
     * Callback taking a card's view holder and its bound item.
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(viewHolder: Presenter.ViewHolder, item: Any)
    }

    /**
     * Scales the getCardWidth value by 231/154 (1.5) in integer steps: a base of 1917 px gives
     * 1917 / 9 = 213, then 213 * 231 / 154 = 319. Needs mContext, so call it only after
     * onCreateViewHolder.
     */
    fun getCardHeight(): Int {
        return (UtilMethods.screenWidth(mContext) - UtilMethods.dpToPx(2)) / 9 *231 / 154
    }

    /**
     * Fits nine cards across the screen after subtracting 2 dp.
     */
    fun getCardWidth(): Int {
        return (UtilMethods.screenWidth(mContext) - UtilMethods.dpToPx(2)) / 9
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        // Kept for later binds and background updates, which have no other context.
        this.mContext = parent.context

        val transparentColor = ContextCompat.getColor(context, R.color.transparent)
        mDefaultBackgroundColor = ColorDrawable(transparentColor)

        val selectedDrawable =
            ContextCompat.getDrawable(
                context,
                com.loottvpurple.main.purple.R.drawable.selected_item_background_new
            )
        // Falls back to the transparent drawable if the resource cannot be loaded.
        mSelectedBackgroundColor = selectedDrawable ?: mDefaultBackgroundColor

        // Each selection change, including those caused by focus, reloads and applies the
        // background before the view's own selected state changes.
        val cardView: ChannelCardView = object : ChannelCardView(context) {
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        // Gaining or losing focus becomes selection, so focus navigation drives the background
        // swap.
        cardView.onFocusChangeListener = View.OnFocusChangeListener { _, selected ->
            cardView.isSelected = selected
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        val marginPx = DimensionHelper.toPx(context, 8)
        val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) // Initial size
        // The left margin is 15 raw pixels, while the right one is 8 converted by
        // DimensionHelper.toPx.
        layoutParams.setMargins(15, 0, marginPx, 0)

        val resources: Resources = this.mContext.resources
        val innerBorderSize =
            resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_inner_border_size)
        val outerBorderSize =
            resources.getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_outer_border_size)

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        cardView.layoutParams = layoutParams
        cardView.setInfoVisibility(View.GONE)
        cardView.background = mDefaultBackgroundColor
        // The width at creation follows the menu; onBindViewHolder later resets it to the default.
        cardWidth = DimensionHelper.toPx(context, getPreferredWidth())
        cardHeight = DimensionHelper.toPx(context, DEFAULT_HEIGHT_DP)
        // Applies the unselected background and the size just computed before any item is bound.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }


    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        //nothing here
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ChannelCardView //casting view to CardView
        // Only LiveChannelWithEpgModel items are drawn; any other item leaves the card as created.
        if (item is LiveChannelWithEpgModel)
            run {
            // Bound cards always get the 90 dp default width, whatever the menu chose at creation.
            cardWidth = DimensionHelper.toPx(mContext, DEFAULT_WIDTH_DP)
            cardHeight = DimensionHelper.toPx(mContext, DEFAULT_HEIGHT_DP)
            val data: LiveChannelWithEpgModel = item
            // A null name or icon becomes an empty string, which setCardView treats as no image
            // and replaces with the TV icon.
            val name = data.liveTVModel.name ?: ""
            val bgImageUrl = data.liveTVModel.stream_icon ?: ""
            setCardView(cardView, name, bgImageUrl, item)
            // Only an exact "+" name marks a plus card; every other name clears the flag, so a
            // reused view does not keep it.
            if (data.liveTVModel.name == "+")
                cardView.setIsPlusCard(true)
            else
                cardView.setIsPlusCard(false)
            updateCardBackgroundColor(cardView, false)
        }
    }

    /**
     * Reloads both drawables on each call: cards whose getIsPlusTitle is true use the plain
     * selected/unselected pair, and others use the _new pair. A missing unselected drawable falls
     * back to transparent, and a missing selected one falls back to the unselected. The chosen
     * drawable goes on binding.cardLayout rather than on the card view itself, and the card is
     * resized to the current shared cardHeight and cardWidth.
     */
    protected  fun updateCardBackgroundColor(view: ChannelCardView, selected: Boolean) {
        val isPlus = view.getIsPlusTitle()
        if (view.getIsPlusTitle()) {
            val unselectedDrawable = ContextCompat.getDrawable(
                mContext, com.loottvpurple.main.purple.R.drawable.unselected_item_background
            )
            mDefaultBackgroundColor = unselectedDrawable
                ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            val selectedDrawable =
                ContextCompat.getDrawable(
                    mContext,
                    com.loottvpurple.main.purple.R.drawable.selected_item_background
                )
            mSelectedBackgroundColor = selectedDrawable ?: mDefaultBackgroundColor
        } else {
            val unselectedDrawable = ContextCompat.getDrawable(
                mContext, com.loottvpurple.main.purple.R.drawable.unselected_item_background_new
            )
            mDefaultBackgroundColor = unselectedDrawable
                ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            val selectedDrawable =
                ContextCompat.getDrawable(
                    mContext,
                    com.loottvpurple.main.purple.R.drawable.selected_item_background_new
                )
            mSelectedBackgroundColor = selectedDrawable ?: mDefaultBackgroundColor
        }

        val backgroundDrawable: Drawable = if (selected) mSelectedBackgroundColor
        else {
            mDefaultBackgroundColor
        }
        view.setCardSelected(selected)
        view.setCardSize(cardHeight, cardWidth)
        view.binding.cardLayout.background = backgroundDrawable
    }

    /**
     * Sizes and titles the card, then picks the image: a "+" name shows the plus card even when a
     * URL is given. For a LiveChannelWithEpgModel, a non-empty bgImageUrl is loaded with new_ic_tv
     * as the second argument, and an empty one uses new_ic_tv for both. Other item types get no
     * image call.
     */
    fun setCardView(
        cardView: ChannelCardView,
        name: String,
        bgImageUrl: Any,
        item: Any?,
        location: String = ""
    ) {
        cardView.setCardSize(cardHeight, cardWidth)
        cardView.setCardTitle(name, cardHeight)
        //for static + icon
        if (name == "+")
            cardView.showPlusCard()
        else if (bgImageUrl != "") {
            if (item is LiveChannelWithEpgModel) {
                cardView.setCardImage(bgImageUrl, com.loottvpurple.main.purple.R.drawable.new_ic_tv)
            }
        } else {
            if (item is LiveChannelWithEpgModel) {
                cardView.setCardImage(
                    com.loottvpurple.main.purple.R.drawable.new_ic_tv,
                    com.loottvpurple.main.purple.R.drawable.new_ic_tv
                )
            }
        }
        cardView.setInfoVisibility(View.GONE)
    }
}
