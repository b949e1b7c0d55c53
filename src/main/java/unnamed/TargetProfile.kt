package unnamed

/**
 * The playlist a legacy connection's user data moves to, and the profile of it (null: rows with no
 * profile).
 */
internal class TargetProfile(
    val connectionUid: Long,
    val profileId: Long?,
)
