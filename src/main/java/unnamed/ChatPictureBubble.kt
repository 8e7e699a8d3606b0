/*
 * Builds a Glance box for the chat-picture bubble and composes the given content inside it. The
 * box's height and corner radius come from the place and are multiplied by scale. Its background
 * is a solid colour when one colour is given. With several colours it is a gradient bitmap made by
 * gradient and stretched over the box.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.height
import androidx.glance.unit.ColorProvider
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity

/**
 * Written (no first-commit body): the chat-picture place's bubble, the place's background
 * colours (one colour, or several from its start to its end point: leading to trailing) at its
 * background height, rounded by its corner radius, with the message's content in it.
 */
object ChatPictureBubble {
    @JvmStatic
    @Composable
    fun bubble(place: ChatPictureAttachmentPlaceEntity, scale: Double, backgroundColors: List<*>, text: Function2<Any?, Any?, Any?>) {
        // Only android.graphics.Color entries are kept, so an empty or foreign list leaves the box
        // without a background.
        val colors = backgroundColors.filterIsInstance<Color>().map { it.toArgb() }
        var modifier: GlanceModifier = GlanceModifier
        // A zero height leaves the height unset; height 40 at scale 1.5 gives 60 dp.
        if (place.backgroundHeight > 0) modifier = modifier.height((place.backgroundHeight * scale).dp)
        if (colors.size == 1) {
            modifier = modifier.background(ColorProvider(androidx.compose.ui.graphics.Color(colors[0])))
        } else if (colors.size > 1) {
            // The 64x1 bitmap is stretched by FillBounds, so the gradient spans the box's full
            // width at any size.
            modifier = modifier.background(ImageProvider(gradient(colors.toIntArray())), ContentScale.FillBounds)
        }
        Box(modifier.cornerRadius((place.cornerRadius * scale).dp), contentAlignment = Alignment.CenterStart) {
            text.invoke(currentComposer, 0)
        }
    }

    private fun gradient(colors: IntArray): Bitmap {
        val bitmap = Bitmap.createBitmap(64, 1, Bitmap.Config.ARGB_8888)
        // Null positions spread colours evenly: three colours stop at x 0, 32 and 64.
        val paint = Paint().apply { shader = LinearGradient(0f, 0f, 64f, 0f, colors, null, Shader.TileMode.CLAMP) }
        Canvas(bitmap).drawRect(0f, 0f, 64f, 1f, paint)
        return bitmap
    }
}
