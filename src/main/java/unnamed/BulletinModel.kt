package unnamed

/**
 * Data class: equality and hashing cover id, imgUrl and color.
 */
data class BulletinModel(
    val id: Int,
    val imgUrl: String,
    val color: ColorValue
)
