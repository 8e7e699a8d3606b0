/*
 * Immutable pair of a RemoteViews and its WidgetViewNode, with value equality on both fields.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsInfo {
    public final RemoteViews remoteViews;
    public final WidgetViewNode view;

    public RemoteViewsInfo(RemoteViews remoteViews, WidgetViewNode view) {
        this.remoteViews = remoteViews;
        this.view = view;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof RemoteViewsInfo) && this.remoteViews.equals(((RemoteViewsInfo)obj).remoteViews) && this.view.equals(((RemoteViewsInfo)obj).view)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Both fields must be non-null, since equals and hashCode dereference them; the hash is 31
     * times the remoteViews hash plus the view hash.
     */
    public final int hashCode() {
        return this.view.hashCode() + (this.remoteViews.hashCode() * 31);
    }

    public final String toString() {
        return "RemoteViewsInfo(remoteViews=" + this.remoteViews + ", view=" + this.view + ")";
    }
}
