package unnamed

/**
 * Data class representing a theme material resource.
 * Contains information about a resource's ID, resource ID, and storage paths.
 */
data class ThemeMaterialResource(
    val id: String,
    val resourceId: Long,
    val downloadPath: String,
    val storagePath: String
)
