/*
 * Identifies an activity by an int id, its class name and its launch intent, and writes itself
 * into a Parcel as three numbered fields. fromActivity builds a key from a live Activity; equality
 * needs all three values to match, while the hash uses only the id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityKey extends BaseParcelable {

    public static final Parcelable.Creator<ActivityKey> CREATOR = new ParcelCreators(11);

    public final Intent intent;

    public final String className;
    public final int taskId;

    public ActivityKey(int taskId, String className, Intent intent) {
        super(0);
        this.taskId = taskId;
        this.className = className;
        this.intent = intent;
    }

    public static ActivityKey fromActivity(Activity activity) {
        // The Activity's own hashCode fills taskId, so keys built from one Activity object share
        // an id.
        return new ActivityKey(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityKey)) {
            return false;
        }
        ActivityKey activityKey = (ActivityKey) obj;
        return this.taskId == activityKey.taskId && Objects.equals(this.className, activityKey.className) && Objects.equals(this.intent, activityKey.intent);
    }

    @Override
    public final int hashCode() {
        // Equal keys always share taskId, so hashing on it alone stays consistent with equals.
        return this.taskId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the order 1, 2, 3 between writeHeader and finishSizedField, which
        // receives the position that writeHeader returned.
        int iWriteHeader = WidgetUtils2.writeHeader(parcel, 20293);
        WidgetUtils2.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.taskId);
        WidgetUtils2.writeStringField(parcel, 2, this.className);
        WidgetUtils2.writeParcelableField(parcel, 3, this.intent, flags);
        WidgetUtils2.finishSizedField(parcel, iWriteHeader);
    }
}
