/*
 * Shows a profile avatar from a URL in either a Lottie animation view or an ImageView. A URL
 * ending in ".json" is played as an animation; any other URL is loaded through Glide with a circle
 * crop and a placeholder. loadAvatar accepts nullable views and hides a progress view once loading
 * ends either way. setAvatarFromUrl ignores case in the suffix and clips the animation view to a
 * circle through clipToCircle. If an animation fails, both fall back to the placeholder in the
 * image view.
 */
package unnamed

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.loottvpurple.main.purple.R

/**
 * Plays the URL as a Lottie animation when it points to a `.json` file, otherwise loads it as an image.
 */
fun String?.loadAvatar(
    imageView: ImageView?,
    lottieParentView: View?,
    lottieAnimationView: LottieAnimationView?,
    progressParam: View?
) {
    // A null receiver is not treated as Lottie, so it takes the Glide branch. The check is
    // case-sensitive, so "a.JSON" also goes to Glide.
    val isLottie = this?.endsWith(".json") == true
    imageView?.visibility = if (isLottie) View.GONE else View.VISIBLE
    lottieParentView?.visibility = if (isLottie) View.VISIBLE else View.GONE
    if (isLottie) {
        lottieAnimationView?.apply {
            repeatCount = LottieDrawable.INFINITE
            // this@loadAvatar is the URL string, since a plain this inside apply would be the
            // animation view.
            setAnimationFromUrl(this@loadAvatar)
            // On failure the animation container is hidden and the image view shows the
            // placeholder instead.
            setFailureListener {
                progressParam?.visibility = View.GONE
                it.printStackTrace()
                lottieParentView?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
                imageView?.setImageResource(R.drawable.ic_profile_placeholder)
            }
            // Playback is requested again once the composition has loaded, because the
            // playAnimation call below may run before there is anything to play.
            addLottieOnCompositionLoadedListener {
                progressParam?.visibility = View.GONE
                playAnimation()
            }
            playAnimation()
        }
    } else if (imageView != null) {
        val requestOptionsSet = RequestOptions.circleCropTransform()
        Glide.with(imageView.context)
            .load(this)
            .placeholder(R.drawable.ic_profile_placeholder)
            .error(R.drawable.ic_profile_placeholder)
            .apply(requestOptionsSet)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressParam?.visibility = View.GONE
                    // Returning false lets Glide go on to put its error drawable into the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressParam?.visibility = View.GONE
                    // Returning false lets Glide set the loaded drawable into the image view as
                    // usual.
                    return false
                }
            })
            .into(imageView)
    }
}

/**
 * Clips the view to an oval sized to its current width and height, which is a circle only when the
 * view is square.
 */
fun View.clipToCircle() {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    this.clipToOutline = true

    // The oval depends on the view's size, so the outline is refreshed now if the view is already
    // laid out, or else after its first layout.
    if (this.isLaidOut) {
        this.invalidateOutline()
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so the outline is invalidated once, after the first
                // layout pass.
                v.removeOnLayoutChangeListener(this)
                this@clipToCircle.invalidateOutline()
            }
        })
    }
}


fun setAvatarFromUrl(
    url: String?,
    imageView: ImageView,
    lottieView: LottieAnimationView
) {
    // Unlike loadAvatar, this check ignores case, so "a.JSON" is played as an animation; a null
    // URL goes to Glide.
    val isLottie = url?.endsWith(".json", ignoreCase = true) == true

    // INVISIBLE keeps the image view's space in the layout while the animation shows, whereas GONE
    // in loadAvatar does not.
    imageView.visibility = if (isLottie) View.INVISIBLE else View.VISIBLE
    lottieView.visibility = if (isLottie) View.VISIBLE else View.GONE

    lottieView.clipToCircle()

    if (isLottie) {
        lottieView.apply {
            repeatCount = LottieDrawable.INFINITE
            setAnimationFromUrl(url)
            setFailureListener {
                showFallbackImage(lottieView, imageView, it)
            }
            playAnimation()
        }
    } else {
        // Stops any animation left over from an earlier Lottie URL on this view.
        lottieView.cancelAnimation()
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.ic_profile_placeholder)
            .error(R.drawable.ic_profile_placeholder)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}

/**
 * Swaps the animation view for the image view showing the placeholder.
 */
private fun showFallbackImage(
    lottieView: LottieAnimationView,
    fallbackImageView: ImageView,
    throwable: Throwable
) {
    lottieView.visibility = View.GONE
    fallbackImageView.visibility = View.VISIBLE
    fallbackImageView.setImageResource(R.drawable.ic_profile_placeholder)
}
