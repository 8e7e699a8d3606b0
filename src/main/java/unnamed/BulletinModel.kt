/*
 * Holds an id, an image URL and a Compose color as immutable value data.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class BulletinModel(
    val id: Int,
    val imgUrl: String,
    val color: Color
)
