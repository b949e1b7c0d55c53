/*
 * Runs view fades, content swaps and image loads as Rx completables and adds their subscriptions
 * to one composite that is driven by fragment lifecycle callbacks. Pausing clears it and
 * destruction disposes it.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class RxAnimator : BaseAnimator() {
    private val disposables = CompositeDisposable()

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        // Clear cancels running animations but leaves the composite able to take new
        // subscriptions.
        disposables.clear()
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        // After dispose, anything added later is disposed at once.
        disposables.dispose()
    }

    override fun fadeIn(view: View?, duration: Long) {
        view ?: return
        disposables.add(view fadeInBlocking duration)
    }

    override fun fadeIn(views: Array<View?>, duration: Long) {
        // Null views are skipped, and each remaining fade is subscribed before all of them are
        // added in a single call.
        disposables.addAll(*views.mapNotNull { it?.fadeIn(duration)?.subscribe() }.toTypedArray())
    }

    override fun bindContents(views: List<Pair<View?, Any>>, hideEmptyViews: Boolean) {
        if (hideEmptyViews) {
            views.forEach { (view, content) ->
                if (view != null)
                    // Only Int 0 or an empty String hides a view: content 0 gives GONE, but "0"
                    // stays VISIBLE.
                    view.visibility = if (content == 0 || content == "") View.GONE else View.VISIBLE
            }
        }

        views.map { (first, second) ->
            when (first) {
                // A null view falls into this branch, and the safe cast makes it yield null, so
                // nothing is subscribed for it. Views that are neither text nor image get NO_OP.
                null, is TextView -> (first as? TextView)?.fadeTextChange(second.toString())
                is ImageView -> (first as? ImageView)?.loadImageWithPlaceholder(second)
                else -> RxAnimator.NO_OP
            }
        }.map { it?.subscribe() }
            .forEach { if (it != null) disposables.add(it) }
    }

    override fun fadeOut(views: Array<View?>, duration: Long) {
        views.forEach { view ->
            if (view != null) {
                disposables.add(view.fadeOut(duration).subscribe())
            }
        }
    }

    override fun fadeOut(view: View?) {
        // Uses the default fade duration
        if (view == null) return
        view.fadeOutDefault()?.let { disposables.add(it) }
    }

    override fun fadeInThenOut(view: View?, f: () -> Unit, fade: Long) {
        view ?: return
        // Fades in, runs f, then fades out, all in sequence under a single subscription.
        view.fadeIn(fade)
                .andThen(CompletableSource { it.runAndComplete(f) })
                ?.andThen(view.fadeOut(fade))
                ?.let { disposables.add(it.subscribe()) }
    }

    override fun loadImage(img: ImageView?, image: Any, placeholder: Int) {
        img ?: return
        img.loadImageWithFadeAlt(image, placeholder)?.let { disposables.add(it.subscribe()) }
    }

    override fun loadImageNow(img: ImageView?, image: Any, placeholder: Int) {
        img ?: return
        img.loadImageWithFade(image, placeholder)?.let { disposables.add(it.subscribe()) }
    }

    override fun fadeTo(views: Array<View?>, duration: Long, alpha: Float) {
        views.forEach { view ->
            if (view != null) {
                disposables.add(view.animateAlphaAndAwait(duration, alpha))
            }
        }
    }

    companion object {
        const val TAG = "RxAnimator"
        private val NO_OP = CompletableSubject.create()

        /**
         * The action runs before completion is signalled, so the fade-out starts only after f
         * returns.
         */
        private fun CompletableObserver.runAndComplete(o: () -> Unit) {
            o()
            onComplete()
        }
    }
}
