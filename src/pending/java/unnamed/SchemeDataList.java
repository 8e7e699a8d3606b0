/*
 * Parcelable list of WidgetPayload entries with a scheme type string, kept sorted by the class's
 * own compare method. Equality uses the type and the array contents, and the hash is computed once
 * and then cached. The parcel constructor takes the array in the order writeToParcel wrote it and
 * does not sort again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class SchemeDataList implements Comparator, Parcelable {
    public static final Parcelable.Creator<SchemeDataList> CREATOR = new ParcelCreatorFactory(9);
    /**
     * Cached hash; 0 means not yet computed, so a true hash of 0 is recomputed on each call.
     */
    public int hashCode;
    public final int schemeDataCount;
    public final WidgetPayload[] schemeDatas;
    public final String schemeType;

    public SchemeDataList(Parcel parcel) {
        this.schemeType = parcel.readString();
        WidgetPayload[] datas = parcel.createTypedArray(WidgetPayload.CREATOR);
        String empty = EmptyStringHolder.empty;
        this.schemeDatas = datas;
        this.schemeDataCount = this.schemeDatas.length;
    }

    public final SchemeDataList withSchemeType(String s) {
        // A matching type returns this; otherwise a new list shares the same array without cloning
        // it, and that array is sorted again in place.
        return Objects.equals(this.schemeType, s) ? this : new SchemeDataList(s, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        WidgetPayload widgetPayload = (WidgetPayload) obj;
        WidgetPayload widgetPayload2 = (WidgetPayload) obj2;
        UUID uuid = UuidConstants.NIL;
        UUID uuid2 = widgetPayload.uuid;
        // A first uuid equal to UuidConstants.NIL yields 1, or 0 when the second uuid is NIL too;
        // otherwise UUID.compareTo decides.
        return uuid.equals(uuid2) ? !uuid.equals(widgetPayload2.uuid) ? 1 : 0 : uuid2.compareTo(widgetPayload2.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SchemeDataList.class != obj.getClass()) {
            return false;
        }
        SchemeDataList schemeDataList = (SchemeDataList) obj;
        return Objects.equals(this.schemeType, schemeDataList.schemeType) && Arrays.equals(this.schemeDatas, schemeDataList.schemeDatas);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            String str = this.schemeType;
            // With a null type the first term is 0, which leaves Arrays.hashCode of the entries.
            i = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public SchemeDataList(String schemeType, boolean z, WidgetPayload... schemeDatas) {
        this.schemeType = schemeType;
        // true clones the caller's array so the sort below does not reorder it; false sorts the
        // caller's array in place.
        if (z) {
            schemeDatas = schemeDatas.clone();
        }
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        Arrays.sort(schemeDatas, this);
    }
}
