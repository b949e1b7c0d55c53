package unnamed

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide

/**
 * Card of a live channel in the Leanback rows: logo, name and category, an add card ("+"), and a
 * muted preview of the channel while the card stays selected.
 */
open class ChannelCardView(context: Context) : FrameLayout(context) {

    class Binding(
        val cardLayout: FrameLayout,
        val logoImage: ImageView,
        val infoLayout: LinearLayout,
        val titleText: TextView,
        val subtitleText: TextView,
        val descriptionText: TextView,
        val categoryText: TextView,
        val plusText: TextView
    )

    val binding: Binding
    private var isPlusCard = false
    private var previewPlayer: ExoPlayer? = null
    private var previewView: PlayerView? = null

    init {
        val cardLayout = FrameLayout(context)
        val logoImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val titleText = TextView(context).apply { setSingleLine(); setTextColor(0xFFFFFFFF.toInt()) }
        val subtitleText = TextView(context).apply { setTextColor(0xFFB8B0C8.toInt()) }
        val descriptionText = TextView(context).apply { setTextColor(0xFFB8B0C8.toInt()) }
        val categoryText = TextView(context).apply { setSingleLine(); setTextColor(0xFFB8B0C8.toInt()) }
        val infoLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(subtitleText)
            addView(descriptionText)
        }
        val plusText = TextView(context).apply {
            text = "+"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTextColor(0xFFFFFFFF.toInt())
            visibility = View.GONE
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(categoryText)
            addView(infoLayout)
        }
        cardLayout.addView(logoImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cardLayout.addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        cardLayout.addView(plusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(cardLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(cardLayout, logoImage, infoLayout, titleText, subtitleText, descriptionText, categoryText, plusText)
    }

    fun setIsPlusCard(plus: Boolean) {
        isPlusCard = plus
        binding.plusText.visibility = if (plus) View.VISIBLE else View.GONE
    }

    fun getIsPlusTitle(): Boolean = isPlusCard

    fun setCardSize(height: Int, width: Int) {
        binding.cardLayout.layoutParams = LayoutParams(width, height)
    }

    fun setCardTitle(name: String, height: Int) {
        binding.titleText.text = if (name == "+") "" else name
    }

    fun setInfoVisibility(visibility: Int) {
        binding.infoLayout.visibility = visibility
    }

    fun setCardSelected(selected: Boolean) {
        binding.titleText.isSelected = selected
    }

    fun showPlusCard() {
        setIsPlusCard(true)
        Glide.with(this).clear(binding.logoImage)
        binding.logoImage.setImageDrawable(null)
    }

    /** [image] is a URL or a drawable id; [placeholder] shows while it loads or if it fails. */
    fun setCardImage(image: Any, placeholder: Int) {
        Glide.with(this).load(image).placeholder(placeholder).error(placeholder).into(binding.logoImage)
    }

    /** Plays the channel muted over the logo until [stopPreview]. */
    fun startPreview(uri: Uri) {
        stopPreview()
        val player = ExoPlayer.Builder(context).build().apply {
            volume = 0f
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            playWhenReady = true
        }
        val view = PlayerView(context).apply {
            useController = false
            this.player = player
        }
        binding.cardLayout.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        previewPlayer = player
        previewView = view
    }

    fun stopPreview() {
        previewView?.let { binding.cardLayout.removeView(it) }
        previewPlayer?.release()
        previewPlayer = null
        previewView = null
    }

    override fun onDetachedFromWindow() {
        stopPreview()
        super.onDetachedFromWindow()
    }
}
