/*
 * Exposes a locale's layout direction as reported by TextUtils.getLayoutDirectionFromLocale.
 */
package unnamed

import android.text.TextUtils
import java.util.Locale

internal val Locale.layoutDirection: Int
    get() {
        return TextUtils.getLayoutDirectionFromLocale(this)
    }
