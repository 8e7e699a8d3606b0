/*
 * Each time any shared preference changes, rebuilds a bundle from context and the stored key and
 * stores it in reader.c. The rebuild ignores which key changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final StringCombiner reader;
    public final Context context;
    public final String key;

    public PreferenceChangeListener(StringCombiner starlingPropertyReader, Context context, String str) {
        this.reader = starlingPropertyReader;
        this.context = context;
        this.key = str;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The changed key str is not compared with key, so every change, including unrelated ones,
        // triggers a rebuild.
        this.reader.c.set(SharedHelpers.buildBundleFromJson(this.context, this.key));
    }
}
