package unnamed

/**
 * The variant is never read; only request.userId and tag reach the download.
 */
internal class ScheduledActionJob(
    val request: FriendInfoResource,
    val tag: String,
    val variant: Int,
) {
    // Every variant performs the same call.
    suspend fun run() {
        FriendManager.downloadAvatar(request.userId, tag)
    }
}
