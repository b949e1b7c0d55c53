package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/** Poster card of a movie or series in the Leanback rows, or the add card ("+"). */
open class VodSeriesCardView(context: Context) : FrameLayout(context) {

    class Binding(
        val cardContainer: FrameLayout,
        val coverImage: ImageView,
        val titleText: TextView,
        val plusText: TextView
    )

    val binding: Binding
    private var isPlusCard = false

    init {
        val cardContainer = FrameLayout(context)
        val coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val titleText = TextView(context).apply {
            setSingleLine()
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
        }
        val plusText = TextView(context).apply {
            text = "+"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTextColor(0xFFFFFFFF.toInt())
            visibility = View.GONE
        }
        cardContainer.addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cardContainer.addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        cardContainer.addView(plusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(cardContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(cardContainer, coverImage, titleText, plusText)
    }

    fun setIsPlusCard(plus: Boolean) {
        isPlusCard = plus
        binding.plusText.visibility = if (plus) View.VISIBLE else View.GONE
    }

    fun getIsPlusTitle(): Boolean = isPlusCard

    fun setCardSize(width: Int, height: Int) {
        binding.cardContainer.layoutParams = LayoutParams(width, height)
    }

    fun setCardSelected(selected: Boolean) {
        binding.titleText.isSelected = selected
    }

    fun setTitle(name: String, width: Int) {
        binding.titleText.text = if (name == "+") "" else name
        binding.titleText.visibility = if (name == "+") View.GONE else View.VISIBLE
    }

    fun setPlusCard() {
        setIsPlusCard(true)
        Glide.with(this).clear(binding.coverImage)
        binding.coverImage.setImageDrawable(null)
    }

    /** [image] is a URL or a drawable id; [placeholder] shows while it loads or if it fails. */
    fun setCoverImage(image: Any, placeholder: Int) {
        Glide.with(this).load(image).placeholder(placeholder).error(placeholder).into(binding.coverImage)
    }

    /** The title under the poster. */
    fun setInfoVisibility(visibility: Int) {
        binding.titleText.visibility = visibility
    }
}
