package unnamed

/**
 * Stand-in: ThemeResourceViewModel.loadCoverImg (which nothing in the first commit calls) loads a
 * cover by channel type and name through this loader, whose source the first commit does not have.
 * It finds no cover, so loadCoverImg reports onError and leaves the cover unchanged.
 */
object CoverImageLoader {
    @Suppress("UNUSED_PARAMETER")
    fun load(channelType: String, vnName: String): Any? = null
}
