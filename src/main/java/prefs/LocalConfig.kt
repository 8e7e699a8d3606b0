package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private val Context.localConfigStore: DataStore<Preferences> by preferencesDataStore(name = "local_cfg")

/**
 * The app's local config store ("local_cfg", DataStores.localConfigStore in the Java code: one
 * DataStore per file, so both names must lead to this one).
 */
fun Context.dataStore(): DataStore<Preferences> = applicationContext.localConfigStore

/** The paywall variant the splash picked for this user (SubscribeType by name). */
val subscribeTypeKey = stringPreferencesKey("subscribeAbType")
