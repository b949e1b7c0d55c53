/*
 * Runs a binary search over an index range with a caller-supplied comparison, and packs two
 * adjacent characters into one Int.
 */
package unnamed

inline fun binarySearch(position: Int, limit: Int, compare: (Int) -> Int): Int {
    var low = position
    var high = limit - 1

    while (low <= high) {
        val mid = (low + high) / 2
        val cmp = compare(mid)
        if (cmp < 0)
            high = mid - 1
        else if (cmp > 0)
            low = mid + 1
        else
            return mid // key found
    }
    // A miss returns the negated insertion point minus one, so if low ends at 3 the result is -4.
    return -(low + 1)  // key not found
}

/**
 * The first char is shifted left by 7 before the second is added, so "AB" gives 65*128+66 = 8386.
 */
fun String.charPairAt(index: Int): Int = (this[index].code shl 7) + this[index + 1].code
