package com.dalsaren.worldroid.widget.component.glance

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of a widget's Glance state that the click actions write. */
object GlanceStateKeys {
    /** The album carousel state (AlbumConfig JSON). */
    @JvmField
    val albumConfig: Preferences.Key<String> = stringPreferencesKey("album_config")

    /** The saved widget's customize JSON. */
    @JvmField
    val customize: Preferences.Key<String> = stringPreferencesKey("customize")
}
