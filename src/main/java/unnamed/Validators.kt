package unnamed

import android.util.Patterns

/**
 * Checks of what a user types into the cloud account forms.
 */
object Validators {
    /**
     * Letters, spaces, apostrophes and hyphens, starting with a letter.
     */
    @JvmStatic
    fun isValidName(name: String): Boolean = name.matches(Regex("\\p{L}[\\p{L} '\\-]*"))

    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
