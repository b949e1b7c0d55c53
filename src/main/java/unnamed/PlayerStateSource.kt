package unnamed

interface PlayerStateSource {
    val index: Int
    val isFlagged: Boolean
}
