/*
 * Bundles a map from widget size to layout into a single RemoteViews through the shared instance,
 * so the platform can pick a layout per size.
 */
package unnamed;

import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RemoteViewsFactory {
    public static final RemoteViewsFactory instance = new RemoteViewsFactory();

    @NotNull
    public final RemoteViews createRemoteViews(Map<SizeF, ? extends RemoteViews> map) {
        return new RemoteViews((Map) map);
    }
}
