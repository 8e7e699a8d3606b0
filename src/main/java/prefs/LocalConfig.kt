package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import unnamed.DataStores

/** The app's local config store ("local_cfg"): DataStores.localConfigStore under the name Kotlin callers use. */
fun Context.dataStore(): DataStore<Preferences> = DataStores.localConfigStore(this)

/** The paywall variant the splash picked for this user (SubscribeType by name). */
val subscribeTypeKey: Preferences.Key<String> = DataStores.SUBSCRIBE_AB_TYPE_KEY
