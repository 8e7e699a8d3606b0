package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.datastore.preferences.core.Preferences
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.content.TodoDataContent

// The pieces of a home-screen widget's Glance content and of its ids, under the names the widget,
// its click actions and workers use.

/** Maps Glance ids and the system's appWidgetIds of this app's widgets. */
class ReceiverRegistry(context: Context) {
    private val manager = GlanceAppWidgetManager(context)

    fun getAppWidgetId(glanceId: GlanceId): Int = manager.getAppWidgetId(glanceId)

    /** The placed widgets of this kind of widget. */
    suspend fun findReceivers(widget: Class<out GlanceAppWidget>): List<GlanceId> = manager.getGlanceIds(widget)

    companion object {
        @JvmStatic
        fun widgetIdOf(glanceId: GlanceId): Int = GlanceAppWidgetManager(AppContextHolder.application).getAppWidgetId(glanceId)

        @JvmStatic
        fun appWidgetIdOf(glanceId: GlanceId): Int = widgetIdOf(glanceId)
    }
}

/** The Glance id of a placed widget, or null when the id is no widget of this app. */
suspend fun validateAppWidgetId(context: Context, appWidgetId: Int): GlanceId? =
    runCatching { GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId) }.getOrNull()

object HashHelper {
    /** A per-widget preference or work name: the prefix followed by the widget id. */
    @JvmStatic
    fun withId(id: Int, prefix: String): String = prefix + id

    /**
     * A compiled `when` over a sealed type that met none of its cases: the branch's replace group is
     * opened and closed (key, as the compiled code passes it) and the no-branch error is handed back
     * to throw.
     */
    @JvmStatic
    fun composeRuntimeError(composer: androidx.compose.runtime.Composer, key: Int, inserting: Boolean): RuntimeException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

/** The to-do settings of a to-do widget: its appendant content (category, how many to show). */
fun WidgetModel.todoContent(): TodoDataContent? =
    appendant?.get(AppendantKey.content)?.let { JsonUtils.parse(TodoDataContent::class.java, Gson(), it) }

object BitmapLoader2 {
    /** foundation's Image of a painter / an ImageBitmap (the cutout editor's icons and preview). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ShowIconWithLabel(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String? = null,
        modifier: androidx.compose.ui.Modifier? = null, alignment: androidx.compose.ui.Alignment? = null,
        contentScale: androidx.compose.ui.layout.ContentScale? = null, alpha: Float = 1f,
        colorFilter: androidx.compose.ui.graphics.ColorFilter? = null,
    ) = androidx.compose.foundation.Image(
        painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, alpha, colorFilter,
    )

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showBitmap(
        bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String? = null,
        modifier: androidx.compose.ui.Modifier? = null, alignment: androidx.compose.ui.Alignment? = null,
        contentScale: androidx.compose.ui.layout.ContentScale? = null,
    ) = androidx.compose.foundation.Image(
        bitmap.drawable(), contentDescription, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
    )

    /** Writes the bitmap as PNG to the app's files (sticker/<name>.png) and returns that file. */
    @JvmStatic
    fun saveBitmap(bitmap: android.graphics.Bitmap, name: String): java.io.File = StickerBitmaps.save(bitmap, name)

    /** The sound a desktop-audio widget plays when its audio has no file of its own. */
    @JvmStatic
    fun defaultAudioRes(): Int = R.raw.widget_default_audio

    /**
     * A widget not yet set up: a rounded box of its size class with a hint; a tap calls onClick
     * with the size (the widget then opens its configure screen).
     */
    @Composable
    fun renderPlaceholder(sizeType: WidgetSizeType, scalingFactor: Double, onClick: (WidgetSizeType) -> Unit) {
        val size = BitmapUtils.sizeOf(sizeType)
        Box(
            modifier = GlanceModifier
                .size((size.width * scalingFactor).toFloat().dp, (size.height * scalingFactor).toFloat().dp)
                .background(ImageProvider(R.drawable.bg_widget_placeholder))
                .cornerRadius((21.0 * scalingFactor).toFloat().dp)
                .clickable { onClick(sizeType) },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = LocalContext.current.getString(R.string.widget_tap_to_choose),
                style = TextStyle(fontSize = (14 * scalingFactor).toFloat().sp, textAlign = TextAlign.Center),
            )
        }
    }
}

/** Rewrites a widget's Glance state (its preferences) with update, as a refresh fills it. */
suspend fun updateAppWidget(context: Context, glanceId: GlanceId, update: suspend (Preferences) -> Preferences) {
    updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId, update)
}

/** The widgets placed on the home screen (app_widget_entity), as the refresh reads them. */
object AppWidgetRepository {
    suspend fun db(appWidgetId: Int): AppWidgetEntity? = AppWidgetDao.findWidgetById(appWidgetId)
}

/** The saved widgets, as the refresh reads them. */
object SavedWidgetRepository {
    suspend fun findById(id: String): SavedWidgetEntity? = SavedWidgets.loadSession(id)
}

/** The app's local config store and the holiday table key the countdown widgets read. */
object AppDataStore {
    fun dataStore(context: Context): androidx.datastore.core.DataStore<Preferences> = AppContextProvider.get().remoteSubConfigStore

    val HOLIDAY: Preferences.Key<String> = HOLIDAY_CONFIGURE_KEY
}
