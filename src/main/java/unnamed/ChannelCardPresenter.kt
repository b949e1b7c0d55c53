/*
 * Builds and binds focusable channel cards for a Leanback row, for items that are live channel
 * models with or without programme guide data. onCreateViewHolder must run before any bind,
 * because it sets the lateinit context and drawables and wires focus changes into selection.
 * Binding fills title, category and image through setCardView, flags the "+" card, then redraws
 * the background. Every later selection change repeats that redraw through
 * updateCardBackgroundColor. Card width and height are presenter fields shared by all cards, not
 * stored per view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.fof.android.vlcplayer.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel

class ChannelCardPresenter(
    var longClickListener: OnItemLongClickListener,
    private val isHomeOrLiveSelected:Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String?=null,
    private val isHomeSelected:Boolean = false
) :
    Presenter() {

    companion object Companion {
        const val WIDTH_DP = 80
        const val HEIGHT_DP = 210


        const val SMALL_WIDTH_DP = 90
        const val  SMALL_HEIGHT_DP = 76


        const val TAG_NAME = "CardPresenterWO"
        private const val CARD_MARGIN = 8


        /**
         * Static hop from the anonymous card's setSelected override back to the owning presenter,
         * so selection redraws use its current drawables and sizes.
         */
        @JvmStatic
        private fun onCardSelected(
            presenter: ChannelCardPresenter,
            cardView: ChannelCardView,
            selected: Boolean
        ) {
            presenter.updateCardBackgroundColor(cardView,selected)
        }

    }

    /**
     * Pixel sizes applied on every redraw; a bind overwrites them for all cards built by this
     * presenter.
     */
    private var cardWidth: Int = 0
    private var cardHeight: Int = 0
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable
    private lateinit var mContext: Context

    /**
     * Width in dp used only at view creation: 76 when the menu is "SHOWS", otherwise 90; a bind of
     * either channel model resets the width to WIDTH_DP.
     */
    private val menuCardWidth: Int
        get() = if(isShowsSelected()){
            SMALL_HEIGHT_DP
        }else{
            SMALL_WIDTH_DP
        }

    private fun isShowsSelected(): Boolean {
        Log.d("ContinuePresenter", "isShowsSelected:selectedMenu: $selectedMenu ")
        // A null or empty menu counts as not shows; otherwise it needs an exact, case-sensitive
        // match with "SHOWS".
        return if(selectedMenu.isNullOrEmpty()){
            false
        }else{
            selectedMenu == "SHOWS"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        mContext = parent.context
        // Transparent default until the first redraw replaces it with a drawable picked by the
        // plus flag.
        mDefaultBackgroundColor = ColorDrawable(
            ContextCompat.getColor(mContext, R.color.transparent)
        )

        mSelectedBackgroundColor = ContextCompat.getDrawable(
            mContext,
            com.loottvpurple.main.purple.R.drawable.netflix_selected_item_background_new
        ) ?: mDefaultBackgroundColor


        // Overriding setSelected routes every selection change, including those from the focus
        // listener below, through the background redraw before the view stores its selected state.
        val cardView = object : ChannelCardView(parent.context) {
            override fun setSelected(selected: Boolean) {
                Log.d("Card>>>", "setSelected: called $selected")
                onCardSelected(this@ChannelCardPresenter, this, selected)
                super.setSelected(selected)
            }
        }

        // Focus is mapped onto selection, so D-pad focus moves redraw the card highlight.
        cardView.setOnFocusChangeListener { v, selected ->
            Log.d("Card>>>", "setSelected:  updateCardBackgroundColor focus change selected=$selected   v=$v")
            cardView.setSelected(selected)
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        DimensionHelper.dpToPx(mContext, CARD_MARGIN)

        // Set LayoutParams for card sizes
        val cardParams: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // These margins are raw pixels, not dp; setCardView later replaces these params for each
        // item.
        cardParams.setMargins(10, 0, 0, 0)

        // Border settings for selected card
        val innerBorder = parent.context.resources
            .getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_inner_border_size)
        val outerBorder = parent.context.resources
            .getDimension(com.loottvpurple.main.purple.R.dimen.selected_card_view_outer_border_size)
        // The padding leaves room for the selection border; for example, 2.5 px inner plus 3.0 px
        // outer gives 5.5, truncated to 5 px on every side.
        val totalBorder = (innerBorder + outerBorder).toInt()


        cardView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            layoutParams = cardParams



            setInfoVisibility(View.GONE)

            setBackground(mDefaultBackgroundColor)

            setPadding(totalBorder, totalBorder, totalBorder, totalBorder)
        }
        // Converted after the apply block so that the first redraw below uses the menu-dependent
        // width and HEIGHT_DP.
        cardWidth = DimensionHelper.dpToPx(mContext, menuCardWidth)
        cardHeight = DimensionHelper.dpToPx(mContext, HEIGHT_DP)


        // The card is drawn unselected once, so a new card shows its size and default background
        // before any item is bound.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    interface OnItemLongClickListener {
        fun onLongClick(viewHolder: ViewHolder, item: Any)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        Log.d(TAG_NAME, "onBindViewHolder: called:${item.javaClass}")


        // Relies on onCreateViewHolder, which always builds a ChannelCardView.
        val cardView = viewHolder.view as ChannelCardView

        // Items of any other type fall through, and the card stays as it was after its previous
        // bind.
        when (item) {
            is LiveChannelWithEpgModel -> {
                cardWidth = DimensionHelper.dpToPx(mContext, WIDTH_DP)
                cardHeight = DimensionHelper.dpToPx(mContext, HEIGHT_DP)

                setCardView(cardView,item.liveTVModel.name ?: "",item.liveTVModel.stream_icon ?: "",item)
                // The plus flag is set after setCardView and before the redraw, because
                // updateCardBackgroundColor reads it to choose which drawable pair to load.
                if(item.liveTVModel.name=="+"){
                    cardView.setIsPlusCard(true)
                }else{
                    cardView.setIsPlusCard(false)
                }
                updateCardBackgroundColor(cardView, false)
            }

            is LiveChannelModel -> {

                cardWidth = DimensionHelper.dpToPx(mContext, WIDTH_DP)
                cardHeight = DimensionHelper.dpToPx(mContext, HEIGHT_DP)
                setCardView(cardView,item.name ?: "",item.stream_icon ?: "",item)

                if(item.name=="+"){
                    cardView.setIsPlusCard(true)
                }else{
                    cardView.setIsPlusCard(false)
                }
                updateCardBackgroundColor(cardView, false)
            }

        }

    }

    fun getDimensionById(id:Int):Float{
        return mContext.resources.getDimension(id)
    }

    /**
     * Reloads both drawables on each call, picking the pair by the card's plus flag, then applies
     * the selected or default one along with the shared size. It must run after onCreateViewHolder
     * has set mContext. A missing default falls back to transparent, and a missing selected
     * drawable falls back to the newly loaded default.
     */
    fun updateCardBackgroundColor(view: ChannelCardView, isSelected: Boolean) {
        Log.d(
            "Card>>>",
            "updateCardBackgroundColor:   isPlus=${view.getIsPlusTitle()}"
        )
        if(view.getIsPlusTitle()){
            mDefaultBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.netflixunselected_item_background
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.netflix_selected_item_background
            ) ?: mDefaultBackgroundColor
        }else{
            mDefaultBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.netflix_unselected_item_background_new
            ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(
                mContext,
                com.loottvpurple.main.purple.R.drawable.netflix_selected_item_background_new
            ) ?: mDefaultBackgroundColor
        }
        val drawable = if (isSelected) {

            mSelectedBackgroundColor

        } else {

            mDefaultBackgroundColor
        }
        view.setCardSelected(isSelected)
        // The arguments are height first, then width.
        view.setCardSize(cardHeight, cardWidth)
        view.binding.cardLayout.setBackground(drawable)
    }

    /**
     * Sets text, layout and image for one card. Only the two channel model types get text or an
     * image.
     */
    fun setCardView(
        cardView: ChannelCardView,
        name: String,
        bgImageUrl: Any,
        item: Any,
        location:String = ""
    ) {
        cardView.setCardSize(cardHeight,cardWidth)
        Log.d("plus", "plus >> setCardView: name=$name")
        cardView.setCardTitle(name, cardHeight)
        // The "+" card has all its text cleared and gets a 50 px right margin instead of the
        // normal layout.
        if (name == "+") {
            cardView.binding.titleText.text = ""
            cardView.binding.subtitleText.text = ""
            cardView.binding.descriptionText.text = ""
            cardView.binding.categoryText.text = ""
            cardView.showPlusCard()
            val paramsPlus = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )


            paramsPlus.setMargins(10,0,50,0)
            cardView.layoutParams = paramsPlus
        } else {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 0, 0, 0)
            cardView.layoutParams = params
            if (item is LiveChannelWithEpgModel) {
                cardView.binding.titleText.text = item.liveTVModel.name
                cardView.binding.categoryText.text = item.liveTVModel.category_name
            } else if (item is LiveChannelModel) {
                cardView.binding.titleText.text = item.name
                cardView.binding.categoryText.text = item.category_name
            }
            // For an empty icon value, the logo resource is passed as both image arguments;
            // otherwise the given value goes first, with the logo as the second argument.
            if (bgImageUrl == "") {

                if (item is LiveChannelWithEpgModel || item is LiveChannelModel) {
                    cardView.setCardImage(
                        com.loottvpurple.main.purple.R.drawable.ic_smart_tv_new_logo,
                        com.loottvpurple.main.purple.R.drawable.ic_smart_tv_new_logo
                    )
                }


            } else {
                if (item is LiveChannelWithEpgModel || item is LiveChannelModel) {
                    cardView.setCardImage(
                        bgImageUrl,
                        com.loottvpurple.main.purple.R.drawable.ic_smart_tv_new_logo
                    )
                }
            }
        }
        // The info area is hidden again after every setup, whichever branch ran.
        cardView.setInfoVisibility(View.GONE)
    }
}
