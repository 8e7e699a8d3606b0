/*
 * Supplies one key/value entry as a Kotlin Pair, plus the application. Kind 1 prefixes the key
 * with "theme_icon/", so key "a" becomes "theme_icon/a"; other kinds keep the key as it is.
 */
package unnamed;

import android.app.Application;

import kotlin.Pair;

public final class ThemeEntryProvider implements DownloadDirectory {
    public final int kind;
    public final String key;
    public final String value;

    public ThemeEntryProvider(final int kind, final String key, final String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public Pair toPair() {
        switch(this.kind){
            case 1: {
                return new Pair("theme_icon/".concat(this.key), this.value);
            }
            default: {
                return new Pair(this.key, this.value);
            }
        }
    }

    @Override
    public Application getContext() {
        // Both branches return the same application, so kind has no effect on getContext.
        switch(kind) {
            case 1:
                return WidgetUtils3.getApplication();
            default:
                return WidgetUtils3.getApplication();
        }
    }
}
