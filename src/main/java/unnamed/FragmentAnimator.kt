package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/**
 * Animations of the Leanback dashboards: rows fading in, preview pictures and texts changing.
 * Registered as fragment lifecycle callbacks, so an animation still running when its fragment's
 * view goes away is stopped.
 */
class FragmentAnimator : FragmentManager.FragmentLifecycleCallbacks() {

    /** Fades [view] in after [delay] ms and then runs [onEnd]; without a view it runs at once. */
    fun animateIn(view: View?, onEnd: () -> Unit, delay: Long) {
        if (view == null) {
            onEnd()
            return
        }
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay).setDuration(FADE_DURATION)
            .withEndAction { onEnd() }.start()
    }

    fun fadeIn(views: Array<out View?>, duration: Long) {
        views.filterNotNull().forEach { view ->
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        }
    }

    fun fadeOut(views: Array<out View?>, duration: Long) {
        views.filterNotNull().forEach { view ->
            view.animate().alpha(0f).setDuration(duration).start()
        }
    }

    /** Sets each text, fading it in. */
    fun animateText(texts: List<Pair<TextView?, String?>>) {
        texts.forEach { (view, text) ->
            if (view != null) {
                view.alpha = 0f
                view.text = text ?: ""
                view.animate().alpha(1f).setDuration(FADE_DURATION).start()
            }
        }
    }

    /** Loads a picture from [url], showing [placeholder] while it loads or when there is none. */
    fun loadImage(view: ImageView?, url: String?, placeholder: Int) {
        if (view == null) return
        if (url.isNullOrEmpty()) {
            Glide.with(view).clear(view)
            view.setImageResource(placeholder)
        } else {
            Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
        }
    }

    fun loadImage(view: ImageView?, image: Int, placeholder: Int) {
        if (view == null) return
        Glide.with(view).load(image).placeholder(placeholder).into(view)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        f.view?.let { cancelAll(it) }
    }

    private fun cancelAll(view: View) {
        view.animate().cancel()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) cancelAll(view.getChildAt(i))
        }
    }

    companion object {
        const val FADE_DURATION = 300L

        @JvmStatic
        fun create(): FragmentAnimator = FragmentAnimator()
    }
}
