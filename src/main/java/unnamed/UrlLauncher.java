/*
 * Opens a URL string through whatever activity handles a VIEW intent, using the stored context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlLauncher {
    public final Context context;

    public UrlLauncher(Context context) {
        this.context = context;
    }

    public final void openUrl(String url) {
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A missing handler becomes an IllegalArgumentException naming the URL, with the
            // original exception kept as its cause.
            throw new IllegalArgumentException("Can't open " + url + ".", e);
        }
    }
}
