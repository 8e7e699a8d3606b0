package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import com.dalsaren.worldroid.widget.component.glance.GlanceStateKeys

// A home-screen widget's Glance state: the preferences CommonAppWidget renders from.

object GlanceStates {
    /** Changes this widget's Glance state; the widget shows it on its next update. */
    suspend fun updateState(context: Context, glanceId: GlanceId, block: suspend (MutablePreferences) -> Unit) {
        updateAppWidgetState(context, glanceId) { prefs -> block(prefs) }
    }
}

/**
 * Reads this widget's album state ("album_config") through block and stores what block returns
 * (null removes it).
 */
suspend fun Context.updateAppWidgetUnit(glanceId: GlanceId, block: (String?) -> String?) {
    updateAppWidgetState(this, glanceId) { prefs ->
        val value = block(prefs[GlanceStateKeys.albumConfig])
        if (value == null) prefs.remove(GlanceStateKeys.albumConfig) else prefs[GlanceStateKeys.albumConfig] = value
    }
}

/** The preference key of this name (a Glance state key; keys are equal by name). */
@Suppress("UNCHECKED_CAST")
fun <T> preferenceKey(name: String): Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>
