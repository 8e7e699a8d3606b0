package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource as a Typeface (androidx ResourcesCompat.getFont); null when it fails. */
object FontLoader {
    @JvmStatic
    fun loadFont(context: Context, fontResId: Int): Typeface? =
        runCatching { ResourcesCompat.getFont(context, fontResId) }.getOrNull()
}
