/*
 * Iterates chars from first toward last by step, stopping at the last value the step actually
 * reaches.
 */
package unnamed

import java.util.NoSuchElementException

class CharProgression(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = when {
        // Example: 'a' (97) to 'h' (104) with step 3 gives 104 - 7 % 3 = 103, so it yields a, d,
        // g.
        step > 0 && first < last -> last.code - (last.code - first.code) % step
        step < 0 && first > last -> last.code + (first.code - last.code) % -step
        else -> last.code
    }
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching the final value clears hasNext, so a further call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
