package unnamed

/** One ConnectionInfoModel row as the legacy data migration reads it. */
internal class ConnectionInfo(
    val uid: Long,
    val name: String?,
    val type: String?,
    val isSubProfile: Boolean,
    val parentProfileId: Long,
    val subProfileName: String?,
    val subProfileIconName: String?,
    val isDefaultSubLoginProfile: Boolean,
    val isOneStream: Boolean,
    val isMacKey: Boolean,
    val deviceActiveCode: String?,
)
