/*
 * Parcelable snapshot of a Sheet holding its entry tag, destination id, arguments and a
 * saved-state Bundle. It is built from a live Sheet or read from a Parcel, written by
 * writeToParcel in the same field order, and turned back into a Sheet by instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ItemState implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    public final String tag;
    public final int id;
    public final Bundle arguments;
    public final Bundle savedState;

    public ItemState(Parcel parcel) {
        String tag = parcel.readString();
        // getClass() serves as a null check, so a missing tag fails while unparceling.
        tag.getClass();
        this.tag = tag;
        this.id = parcel.readInt();
        this.arguments = parcel.readBundle(ItemState.class.getClassLoader());
        Bundle savedState = parcel.readBundle(ItemState.class.getClassLoader());
        // Unlike arguments, which may be null, the saved state must be present.
        savedState.getClass();
        this.savedState = savedState;
    }


    public ItemState(Sheet fragment) {
        fragment.getClass();
        this.tag = fragment.entryId;
        this.id = fragment.destination.id;
        this.arguments = fragment.getArguments();
        this.savedState = new Bundle();
        fragment.stateController.saveState(savedState);
    }

    public final Sheet instantiate(Context context, SheetDestination destination, HostState hostState, StoreProvider storeProvider) {
        context.getClass();
        hostState.getClass();
        Bundle arguments;
        if (this.arguments != null) {
            // The bundle gets the context's class loader before the Sheet reads it, so custom
            // Parcelable values inside can be unparceled.
            this.arguments.setClassLoader(context.getClassLoader());
            arguments = this.arguments;
        } else {
            arguments = null;
        }
        // The stored id is not used here; the caller's destination is passed instead.
        return new Sheet(context, destination, arguments, hostState, storeProvider, this.tag, this.savedState);
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel arguments, int savedState) {
        arguments.getClass();
        arguments.writeString(this.tag);
        arguments.writeInt(this.id);
        arguments.writeBundle(this.arguments);
        arguments.writeBundle(this.savedState);
    }


    static {
        CREATOR = new IndexedCreator(8);
    }
}
