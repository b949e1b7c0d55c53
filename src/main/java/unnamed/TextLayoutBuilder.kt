/*
 * Declares building a StaticLayout from parameters and checking whether a built layout is
 * acceptable.
 */
package unnamed

import android.text.StaticLayout

interface TextLayoutBuilder {
    fun isLayoutAcceptable(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean
    fun buildLayout(params: TextLayoutParams): StaticLayout
}
