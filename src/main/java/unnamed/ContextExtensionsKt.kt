/*
 * Context helpers: a typed system-service lookup through ContextCompat, and two wrappers that
 * obtain a TypedArray, run the caller's block on it with the array as receiver, then recycle it.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * The service class comes from the reified type argument, so callers name only the type; the
 * result is null when no service matches that class.
 */
internal inline fun <reified T : Any> Context.systemService(): T? = ContextCompat.getSystemService(this, T::class.java)

internal inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) {
    val traylist = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    traylist.block()
    // The array is recycled only after the block returns, so the block must not keep the
    // TypedArray for later use.
    traylist.recycle()
}

internal inline fun Context.withStyledAttributes(
    @StyleRes resourceId: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit,
) {
    // This overload reads attributes from a style resource only, with no AttributeSet or default
    // style.
    val traylist = obtainStyledAttributes(resourceId, attrs)
    traylist.block()
    traylist.recycle()
}
