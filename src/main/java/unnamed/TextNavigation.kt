package unnamed

/**
 * Returns the word boundary following [offset], or [offset] itself when there is none.
 */
internal fun TextLayoutAccess.findNextWordBoundary(offset: Int): Int {
    return when {
        // Inside a word, this moves to the word's end, otherwise to the next word's start.
        isWordAt(getOffsetAt(offset)) -> getWordEndAt(offset)
        else -> getNextWordStart(offset)
    }.takeIf { it != -1 } ?: offset
}

/**
 * Returns the word boundary preceding [offset], or [offset] itself when there is none.
 */
internal fun TextLayoutAccess.findPreviousWordBoundary(offset: Int): Int {
    return when {
        // A -1 from either lookup falls back to offset, like the forward case.
        isPreviousWordAt(getOffsetBefore(offset)) -> getWordStartAt(offset)
        else -> getPreviousWordEnd(offset)
    }.takeIf { it != -1 } ?: offset
}
