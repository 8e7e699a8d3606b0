/*
 * Copies one opt-out flag from a map of string values into SettingsStore, choosing the flag by
 * settingIndex: 0 for content_url_opted_out, any other value for content_vertical_opted_out. The
 * store is loaded first and changed under its lock, and nothing is written or announced when the
 * value is unchanged.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class SettingsChangeListener implements SettingsListener {
    public final int settingIndex;
    public final SettingsStore settings;

    public SettingsChangeListener(SettingsStore settingsStore, int i) {
        this.settingIndex = i;
        this.settings = settingsStore;
    }

    @Override // unnamed.SettingsListener
    public final void onMapChanged(HashMap hashMap) {
        switch (this.settingIndex) {
            case 0:
                // parseBoolean gives true only for "true" in any letter case, e.g. "TRUE"; a
                // missing key or any other text gives false, so a map without the key sets the
                // flag to false.
                boolean parseBoolean = Boolean.parseBoolean((String) hashMap.get("content_url_opted_out"));
                SettingsStore settingsStore = this.settings;
                settingsStore.ensureLoaded();
                synchronized (settingsStore.lock) {
                    if (settingsStore.contentUrlOptedOut != parseBoolean) {
                        settingsStore.contentUrlOptedOut = parseBoolean;
                        SharedPreferences.Editor editor = settingsStore.editor;
                        // Without an editor the in-memory value still changes and notifyChanged
                        // still runs; apply writes the preference asynchronously.
                        if (editor != null) {
                            editor.putBoolean("content_url_opted_out", parseBoolean);
                            settingsStore.editor.apply();
                        }
                        settingsStore.notifyChanged();
                    }
                }
                return;
            default:
                boolean parseBoolean2 = Boolean.parseBoolean((String) hashMap.get("content_vertical_opted_out"));
                SettingsStore settingsStore2 = this.settings;
                settingsStore2.ensureLoaded();
                synchronized (settingsStore2.lock) {
                    if (settingsStore2.contentVerticalOptedOut != parseBoolean2) {
                        settingsStore2.contentVerticalOptedOut = parseBoolean2;
                        SharedPreferences.Editor editor2 = settingsStore2.editor;
                        if (editor2 != null) {
                            editor2.putBoolean("content_vertical_opted_out", parseBoolean2);
                            settingsStore2.editor.apply();
                        }
                        settingsStore2.notifyChanged();
                    }
                }
                return;
        }
    }
}
