/*
 * Parcelable holding a version number and a list of items. It is written as a sized header, with
 * field 1 carrying the version as an int and field 2 carrying the item list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public final class ParcelableItemList extends BaseParcelable {
    public final int version;
    public List items;

    @NonNull
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableCreators(23);

    public ParcelableItemList(int version, List items) {
        super(0);
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int i) {
        final int dataPosition = WidgetUtils2.writeHeader(parcel, 20293);
        WidgetUtils2.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.version);
        WidgetUtils2.writeParcelableList(parcel, 2, this.items);
        // Closes the header opened at dataPosition, so it must come after all the fields are
        // written.
        WidgetUtils2.finishSizedField(parcel, dataPosition);
    }
}
