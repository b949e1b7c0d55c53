package unnamed

enum class HomeContentType {
    CHANNEL,
    VOD,
    SHOW,
    EPISODE
}
