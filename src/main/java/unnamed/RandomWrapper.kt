/*
 * Adapts a java.util.Random to RandomBase; the random property always returns that same instance.
 */
package unnamed

import java.io.Serializable
import java.util.Random

internal class RandomWrapper(private val impl: Random) : RandomBase(), Serializable {

    override val random: Random
        get() = impl

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
