/*
 * Holds an immutable token record (type, version, token, account name, expiry) and writes it to an
 * Android Parcel as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthTokenParcel extends ParcelableBase {
    public static final Parcelable.Creator<AuthTokenParcel> CREATOR = new ParcelCreator(24);
    public final String accountName;
    public final int expiry;
    public final int type;
    public final int version;
    public final String token;

    /**
     * Argument order differs from field order: the first string is the token and the last is the
     * account name, and the three ints are type, version and expiry.
     */
    public AuthTokenParcel(String str, int i, int i2, int i3, String str2) {
        super(0);
        this.type = i;
        this.version = i2;
        this.token = str;
        this.accountName = str2;
        this.expiry = i3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each int field gets a header with its field id and size 4 before its value, and strings
        // take ids 3 and 4 through writeString. finishObjectHeader needs the start position
        // returned here.
        int headerStart = DateUtils.beginObjectHeader(parcel, 20293);
        DateUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        DateUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        DateUtils.writeString(parcel, 3, this.token);
        DateUtils.writeString(parcel, 4, this.accountName);
        DateUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.expiry);
        DateUtils.finishObjectHeader(parcel, headerStart);
    }
}
