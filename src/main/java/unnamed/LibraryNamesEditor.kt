package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/*
 * The app's remote-config store in the call form the editor's files use.
 */

/** The remote-config DataStore (DataStores.remoteConfigStore) of this context's application. */
fun Context.remoteConfigStore(): DataStore<Preferences> =
    DataStores.remoteConfigStore(applicationContext as android.app.Application)
