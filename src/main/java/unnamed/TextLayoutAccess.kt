package unnamed

interface TextLayoutAccess {
    fun isWordAt(offset: Int): Boolean
    fun getOffsetAt(offset: Int): Int
    fun getWordEndAt(offset: Int): Int
    fun getNextWordStart(offset: Int): Int
    fun isPreviousWordAt(offset: Int): Boolean
    fun getOffsetBefore(offset: Int): Int
    fun getWordStartAt(offset: Int): Int
    fun getPreviousWordEnd(offset: Int): Int
}
