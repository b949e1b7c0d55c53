/*
 * Chains alpha fades, text changes and Glide image loads as RxJava Completables, which run only
 * when subscribed. animateAlpha underlies every fade. Stages joined with andThen start only after
 * the previous one completes. The image loaders call Glide only for a live Activity context, and
 * the dispatch steps complete their observer as soon as the request starts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.loottvpurple.main.purple.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Returns null when context is null. Otherwise it fades out over 500 ms, starts the load, then
 * fades in over 300 ms.
 */
fun ImageView.loadImageWithFade(image: Any, placeholder: Int = R.drawable.empty): Completable? {
    return context?.let {
        fadeOut()
            .andThen(CompletableSource { observer -> dispatchImageLoad(image, this, placeholder, observer) })
            .andThen(fadeIn(300))
    }
}

/**
 * Same chain as loadImageWithFade, but dispatches to the loaders without the extra builder step.
 */
fun ImageView.loadImageWithFadeAlt(image: Any, placeholder: Int = R.drawable.empty): Completable? {
    return context?.let {
        fadeOut()
            .andThen(CompletableSource { observer -> dispatchImageLoadAlt(image, this, placeholder, observer) })
            .andThen(fadeIn(300))
    }
}

fun View.fadeOut(duration: Long = 500): Completable {
    return animateAlpha(duration, 0f)
}

fun View.fadeIn(duration: Long = 500): Completable {
    return animateAlpha(duration, 1f)
}
// The animation starts when the returned Completable is subscribed and completes when it ends.
fun View.animateAlpha(duration: Long = 500, alpha: Float): Completable {
    // The subject only ever completes, so subscribers simply wait for the animation's end.
    val completableSubject = CompletableSubject.create()
    // The animation starts once per subscription, and withEndAction completes the subject. The end
    // action does not run if the animation is cancelled, so the subject then stays incomplete.
    return completableSubject.doOnSubscribe {
        ViewCompat.animate(this)
            .setDuration(duration)
            .alpha(alpha)
            .withEndAction { completableSubject.onComplete() }
    }
}
/**
 * Subscribes at once to start the fade and returns before the animation ends.
 */
fun View.animateAlphaAndAwait(duration: Long, alpha: Float): Disposable {
    return this.animateAlpha(duration, alpha).subscribe()
}
fun View.fadeInBlocking(duration: Long = 500): Disposable {
    return fadeIn(duration).subscribe()
}
/**
 * Splits the duration evenly with integer division. For example, 400 gives 200 ms out and 200 ms
 * in, and 401 also gives 200 each.
 */
fun View.fadeInOut(duration: Long = DEFAULT_DURATION): Disposable? {
    val newDuration = duration / 2
    return fadeOut(newDuration)
        .andThen(fadeIn(newDuration))
        .subscribe()
}
/**
 * The text is replaced only once the view is fully transparent, between two 200 ms fades.
 */
fun TextView.fadeTextChange(text: String): Completable {
    return fadeOut(200)
        .andThen(CompletableSource { observer -> setTextAsync(this, text, observer) })
        .andThen(fadeIn(200))
}
/**
 * Only a null context is guarded here; unlike the other loaders, the Activity state is not
 * checked.
 */
fun ImageView.loadImageWithCallbacks(url: Any, successCallback: () -> Unit = {}, errorCallback: () -> Unit = {}) {
    context?.let {
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
                errorCallback.invoke()
                // Returning false lets Glide still pass the failure on to the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                successCallback.invoke()
                // Returning false lets Glide set the drawable on this view.
                return false
            }
        }).into(this)
    }
}
private fun dispatchImageLoad(image: Any, imageView: ImageView, placeholder: Int, completableObserver: CompletableObserver) {
    // A String is loaded as a URL and an Int as a resource id. Any other type loads nothing but
    // still completes.
    when (image) {
        is String -> imageView.loadImageFromUrlAsDrawable(imageView.context, image, placeholder)
        is Int -> imageView.loadImageFromResourceAsDrawable(imageView.context, image, placeholder)
    }
    // Completes once the request is issued, not when the image is shown, so the next fadeIn can
    // begin before the image appears.
    completableObserver.onComplete()
}
private fun dispatchImageLoadAlt(image: Any, imageView: ImageView, placeholder: Int, completableObserver: CompletableObserver) {
    when (image) {
        is String -> imageView.loadImageFromUrl(imageView.context, image, placeholder)
        is Int -> imageView.loadImageFromResource(imageView.context, image, placeholder)
    }
    completableObserver.onComplete()
}
fun ImageView.loadImageFromUrl(context: Context, imageGui: String, placeholder: Int) {
    "loadImage: called 22: $imageGui"
    // Any context that is not an Activity, or an Activity that is destroyed, loads nothing.
    if (context is Activity) {
        if (!context.isDestroyed) {
            // The placeholder is loaded as a thumbnail request, shown until the main image is
            // ready.
            Glide.with(context)
                .load(imageGui)
                .thumbnail( Glide.with(context).load(placeholder) )
                .into(this)
        }
    }
}
fun ImageView.loadImageFromResource(context: Context, imageId: Int, placeholder: Int) {
    "loadImage: called 11:$imageId"
    // Same Activity guard as loadImageFromUrl, with a resource id as the source.
    if (context is Activity) {
        if (!context.isDestroyed) {
            Glide.with(context)
                .load(imageId)
                .thumbnail( Glide.with(context).load(placeholder) )
                .into(this)
        }
    }
}
/**
 * Identical to loadImageFromResource except for the extra builder step before the thumbnail.
 */
fun ImageView.loadImageFromResourceAsDrawable(context: Context, imageId: Int, placeholder: Int) {
    if (context is Activity) {
        if (!context.isDestroyed) {
            Glide.with(context)
                .load(imageId)
                .ᠪᠺᠣ()
                .thumbnail( Glide.with(context).load(placeholder) )
                .into(this)
        }
    }
}
/**
 * URL counterpart of loadImageFromResourceAsDrawable.
 */
fun ImageView.loadImageFromUrlAsDrawable(context: Context, imageGui: String, placeholder: Int) {
    if (context is Activity) {
        if (!context.isDestroyed) {
            Glide.with(context)
                .load(imageGui)
                .ᠪᠺᠣ()
                .thumbnail( Glide.with(context).load(placeholder) )
                .into(this)
        }
    }
}
private fun setTextAsync(textView: TextView, text: String, completableObserver: CompletableObserver) {
    // Runs while the view is transparent, then completes immediately so the fade-in can start.
    textView.text = text
    completableObserver.onComplete()
}
/**
 * Builds a new list of the direct children by index, so later changes to the children do not alter
 * it.
 */
val ViewGroup.views: List<View>
    get() = (0 until this.childCount).map {
        this.getChildAt(it)
    }
// Y position of the view on screen.
val View.absY: Int
    get() {
        // getLocationOnScreen writes x into index 0 and y into index 1.
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location[1]
    }
/**
 * Default total duration for fadeInOut, giving 200 ms for each half.
 */
const val DEFAULT_DURATION = 400L
