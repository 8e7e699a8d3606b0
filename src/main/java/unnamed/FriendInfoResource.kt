package unnamed

/**
 * Only userId and identityCode are required; every other field may be null.
 */
data class FriendInfoResource(
    val userId: Int,
    val identityCode: String,
    val nickname: String?,
    val avatar: String?,
    val friendAddTime: Long?,
    val lastChatTime: Long?,
    val avatarLocalPath: String?
) {
    /** The friend's downloaded avatar, as the chum widget reads it. */
    val imagePath: String? = avatarLocalPath
}
